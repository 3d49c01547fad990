/*
 * Runs the account sign-off screen. A 60-second countdown keeps the sign-off button inactive, and
 * once it ends a tap opens a confirm dialog whose confirm action appends the current user to a
 * locally stored sign-off list and logs out. The counting flag is shared between the timer and the
 * click handler. onDestroy cancels the timer so it cannot update views after the screen is gone.
 */
package com.spring.happy.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.AccountOffLocalBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseActivity;
import app.dialog.ActionListener;
import app.fans.ui.ViewContracts;
import app.fans.ui.HobbyPresenter;
import app.core.common.utils.FooterCreator;

/**
 * 账号注销
 */

public class AccountOffActivity extends BaseActivity<HobbyPresenter> implements ViewContracts.PoemView {
    private TextView secondsView,tipOneView,tipTwoView;
    private LinearLayout offAccountLayout;

    private CountDownTimer countDownTimer;

    /**
     * True while the countdown runs; taps on the sign-off button are ignored until onFinish sets
     * it false.
     */
    private boolean counting = true;

    private List<AccountOffLocalBean.DataBean> localAccounts;

    private StringBuilder messageBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_off;
    }

    @Override
    public void initView() {
        String USERID = getStringValue("USERID","");
        String MOBILE = getStringValue("MOBILE","");

        titleView.setText("账号注销");
        secondsView = findViewById(R.id.tvSeconds);
        offAccountLayout = findViewById(R.id.llOffAccount);
        tipOneView = findViewById(R.id.tvOne);
        tipTwoView = findViewById(R.id.tvTwo);
        // Both tip strings are format templates whose placeholder is filled with the footer text
        // from FooterCreator.
        tipOneView.setText(String.format(getText(R.string.account_off_tip_2).toString(),FooterCreator.getFooterText(this)));
        tipTwoView.setText(String.format(getText(R.string.account_off_tip_4).toString(),FooterCreator.getFooterText(this)));

        // The button starts with the disabled background, and onFinish swaps in the enabled one.
        offAccountLayout.setBackground(getDrawable(R.drawable.ic_btn_bg_click_disable));
        offAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting){
                    showNoticeDialog("账号注销结果", "您的账号将不再会被任何人看到，并且所有信息将会被删除", new ActionListener() {
                        @Override
                        public void onConfirm() {
                            deleteAccount();
                        }
                        @Override
                        public void onCancel() {}
                    }).setHeadTitle("账号注销提示");
                }
            }
        });

        startCountdown();
    }


    @Override
    public HobbyPresenter createPresenter() {
        return new HobbyPresenter(this);
    }

    public void startCountdown() {
        counting = true;
        secondsView.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left shows as 59s.
                secondsView.setText(millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                // Clearing counting is what lets the click handler above open the dialog.
                counting = false;
                secondsView.setVisibility(View.GONE);
                offAccountLayout.setClickable(true);
                offAccountLayout.setBackground(getDrawable(R.drawable.ic_btn_bg_click_enable));
            }
        };
        countDownTimer.start();
    }



    /**
     * AppApi has no deletion endpoint: the account is recorded as signed off on this device
     * (user id, mobile, time), then the session ends as at logout.
     */
    public void deleteAccount() {
        Gson gson = new Gson();
        // With nothing stored, the default "{}" parses to a record with no data, so a fresh list
        // is made. Otherwise earlier entries are kept and this one is appended, giving one entry
        // per sign-off on this device.
        AccountOffLocalBean record = gson.fromJson(getStringValue("ACCOUNT_OFF_LOCAL", "{}"), AccountOffLocalBean.class);
        localAccounts = record.getData() == null ? new ArrayList<>() : record.getData();
        AccountOffLocalBean.DataBean account = new AccountOffLocalBean.DataBean();
        account.setUserID(getStringValue("USERID", ""));
        account.setMobileNum(getStringValue("MOBILE", ""));
        // The time is stored as a string of epoch milliseconds.
        account.setTimeMillis(String.valueOf(System.currentTimeMillis()));
        localAccounts.add(account);
        record.setData(localAccounts);
        saveString("ACCOUNT_OFF_LOCAL", gson.toJson(record));
        // This runs only after the record is saved, so the entry is already written when the
        // session ends.
        logoutUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before startCountdown ran, and nulling the field
        // afterwards keeps a second destroy from cancelling again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
