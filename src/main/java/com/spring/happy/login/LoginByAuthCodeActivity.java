/*
 * Handles the SMS-code step of phone login: the number arrives as the phoneNum extra, and a
 * completed entry in CodeEditText is sent with it to loginByAuthCode. A 60-second countdown starts
 * in initView; once it runs out, tapping the next-step area requests a new code and restarts it.
 * onDestroy cancels any running timer.
 */
package com.spring.happy.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.userinfo.GenderSelectActivity;
import com.spring.happy.widget.CodeEditText;

import app.login.DisplayUtils;
import app.login.LoginPresenter;
import app.model.BaseActivity;

public class LoginByAuthCodeActivity extends BaseActivity<LoginPresenter> implements DisplayUtils.AuthCodeLoginView, CodeEditText.OnTextFinishListener, View.OnClickListener {

    private String phoneNum;
    private CodeEditText authCodeEditText;
    private TextView reSendText;
    private TextView secondsText;

    private LinearLayout nextStepLayout;
    private CountDownTimer countDownTimer;
    /**
     * Set true when a countdown starts and false when it ends; onClick resends only while it is
     * false, that is, after the countdown has run out.
     */
    private boolean canResend = true;

    @Override
    public void onLoginSuccess(String data) {
        // Only the MainActivity route finishes this screen; on "0" GenderSelectActivity opens on
        // top and this activity stays in the back stack.
        DisplayUtils.AuthCodeLoginView.super.onLoginSuccess(data);
        if ("0".equals(data)) {
            startActivity(new Intent(LoginByAuthCodeActivity.this, GenderSelectActivity.class));
        } else {
            startActivity(new Intent(LoginByAuthCodeActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void initView() {
        authCodeEditText = (CodeEditText) findViewById(R.id.cet_authCode);
        authCodeEditText.setOnTextFinishListener(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        reSendText = (TextView) findViewById(R.id.tvReSendSMS);
        secondsText = (TextView) findViewById(R.id.tvSeconds);
        nextStepLayout = (LinearLayout) findViewById(R.id.ll_next_step_container);
        nextStepLayout.setOnClickListener(this);
        startCountDown();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_auth_code;
    }

    /**
     * 开始倒计时
     */
    public void startCountDown()
    {
        canResend = true;
        secondsText.setVisibility(View.VISIBLE);
        reSendText.setTextColor(resolveColor(R.color.white_alpha_50));
        // Ticks every 1000 ms for 60000 ms; onTick shows whole seconds by integer division, so
        // 59400 ms left reads 59s. No earlier timer is cancelled here because a restart only
        // follows onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                secondsText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish()
            {
                canResend = false;
                secondsText.setVisibility(View.GONE);
                reSendText.setTextColor(Color.WHITE);
            }
        }.start();
    }

    /**
     * 点击事件
     * @param v {@link View}
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_next_step_container:
                if(!canResend){
                    // The "0" argument goes to the presenter unchanged, and the countdown restarts
                    // at once so further taps are ignored until it ends.
                    presenter.requestAuthCode(phoneNum, "0");
                    startCountDown();
                }
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != countDownTimer)
        {
            // Cancelling stops onTick and onFinish from touching views after the screen is gone.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTextFinish(CharSequence input, int lastInputLength) {
        // Fires when CodeEditText reports the code complete; each such report makes one login
        // request.
        presenter.loginByAuthCode(phoneNum, input.toString());
    }
}
