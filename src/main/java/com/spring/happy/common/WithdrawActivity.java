/*
 * Works in three steps through MoneyPresenter. First, loadAccountMoney fills in the withdrawable
 * amount, the target mobile and the saved account and name. Next, the code button asks for an SMS
 * code to that mobile. Finally, submit only checks the code, and the form map is built and sent
 * through submitInfo in showToneDetail, which runs once the check passes. showSubmitResult closes
 * the screen on success.
 */
package com.spring.happy.common;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.AccountMoneyBean;

import java.util.HashMap;
import java.util.Map;

import app.fans.ui.MoneyPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;

/**
 * Withdraws income to an Alipay account: the amount that can be withdrawn, an SMS code to the
 * bound mobile, and the request, sent only once the code has been checked.
 */
public class WithdrawActivity extends BaseActivity<MoneyPresenter> implements ViewContracts.MoneyView {

    private TextView integralView;
    private TextView mobileView;
    private EditText amountEdit;
    private EditText accountEdit;
    private EditText realNameEdit;
    private EditText codeEdit;
    /**
     * Empty until showAccountMoney fills it; getAuthCode and checkAuthCode both send whatever it
     * holds at the moment they are called.
     */
    private String mobile = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public MoneyPresenter createPresenter() {
        return new MoneyPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("提现");
        integralView = findViewById(R.id.tvIntegral);
        mobileView = findViewById(R.id.tvMobile);
        amountEdit = findViewById(R.id.etAmount);
        accountEdit = findViewById(R.id.etAccount);
        realNameEdit = findViewById(R.id.etRealName);
        codeEdit = findViewById(R.id.etCode);
        findViewById(R.id.tvGetCode).setOnClickListener(v -> presenter.getAuthCode(mobile, "withdraw"));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            // These fields are checked only for being empty, not for their value or format.
            if (TextUtils.isEmpty(amountEdit.getText()) || TextUtils.isEmpty(accountEdit.getText())
                    || TextUtils.isEmpty(codeEdit.getText())) {
                showToast("请填写完整");
                return;
            }
            // The code is sent exactly as typed, without trimming.
            presenter.checkAuthCode(mobile, codeEdit.getText().toString());
        });
        presenter.loadAccountMoney(getStringValue("USERID", ""));
    }

    @Override
    public void showAccountMoney(AccountMoneyBean.DatasBean datasBean) {
        mobile = datasBean.getMobile();
        // Both values are printed as the server sent them, with no conversion here; for example,
        // amount 12.5 and integral 1250 show as 可提现 12.5 元（1250 钻石）.
        integralView.setText("可提现 " + datasBean.getAmount() + " 元（" + datasBean.getIntegral() + " 钻石）");
        mobileView.setText("验证码将发送至 " + mobile);
        // Saved details fill only fields that are still empty, so anything the user typed before
        // the reply arrived is kept.
        if (TextUtils.isEmpty(accountEdit.getText())) accountEdit.setText(datasBean.getAccount());
        if (TextUtils.isEmpty(realNameEdit.getText())) realNameEdit.setText(datasBean.getRealName());
    }

    /**
     * The code was right: the request goes out.
     */
    @Override
    public void showToneDetail() {
        Map<String, String> params = new HashMap<>();
        // The fields are read at this moment, so edits made between tapping submit and the
        // code-check reply are what gets sent.
        params.put("amount", amountEdit.getText().toString());
        params.put("account", accountEdit.getText().toString());
        params.put("realName", realNameEdit.getText().toString());
        presenter.submitInfo(params);
    }

    @Override
    public void showSubmitResult() {
        showToast("提现申请已提交");
        // Finishing returns to the caller; WalletActivity re-reads the balance in its onResume.
        finish();
    }
}
