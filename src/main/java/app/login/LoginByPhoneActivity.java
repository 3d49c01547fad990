/*
 * Runs the phone-number step of login: the user types a number, ticks the agreement box and taps
 * next, and the activity checks the input and asks LoginPresenter to send a verification code.
 * When the presenter reports that the code request succeeded, it calls back openAuthCodeLogin,
 * which opens LoginByAuthCodeActivity with the trimmed number. The two agreement links open
 * WebViewActivity with a title and a server URL. A text watcher on the number field changes the
 * next button's text color by length.
 */
package app.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.WebViewActivity;
import com.spring.happy.login.LoginByAuthCodeActivity;

import app.message.FooterCreator;
import app.model.BaseActivity;

public class LoginByPhoneActivity extends BaseActivity<LoginPresenter>
        implements View.OnClickListener, DisplayUtils.AuthCodeLoginView {
    /**
     * tvNext only has its text color changed; taps are handled by the ll_next_step_container view
     * instead.
     */
    private TextView agreementText,tvNext;
    private LinearLayout ll_next_step_container;
    private EditText etPhoneNum;
    private CheckBox checkBox;
    private TextView privateAgreementText;

    /**
     * Static accessor that the anonymous TextWatcher uses to reach tvNext through the outer
     * activity.
     */
    public static TextView getNextButton(LoginByPhoneActivity activity){
        return activity.tvNext;
    }

    /**
     * Called by LoginPresenter once the code request succeeds; it reads the number from the field
     * again at that moment, so whatever the field holds then is what goes out under the "phoneNum"
     * extra.
     */
    @Override
    public void openAuthCodeLogin() {
        DisplayUtils.AuthCodeLoginView.super.openAuthCodeLogin();
        Intent intent = new Intent(this, LoginByAuthCodeActivity.class);
        String phoneNum = etPhoneNum.getText().toString().trim();
        intent.putExtra("phoneNum", phoneNum);
        startActivity(intent);
    }

    @Override
    public void openUserAgreement() {
        // Builds the URL from ApiService.BASE_URL with type=register and passes it with the
        // user-agreement title under the webView_title and webView_url extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        String ss = "用户协议";
        intent.putExtra("webView_title", ss);
        String mTitle = app.api.ApiService.BASE_URL + "agreement?appId=com.example.app&type=register";
        intent.putExtra("webView_url", mTitle);
        startActivity(intent);
    }

    @Override
    public void openPrivacyPolicy() {
        // Same as openUserAgreement, but with the privacy title and type=privacy in the URL.
        Intent intent = new Intent(this, WebViewActivity.class);
        String ss = "隐私协议";
        intent.putExtra("webView_title", ss);
        String mTitle = app.api.ApiService.BASE_URL + "agreement?appId=com.example.app&type=privacy";
        intent.putExtra("webView_url", mTitle);
        startActivity(intent);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void initView() {
        ll_next_step_container=findViewById(R.id.ll_next_step_container);
        ll_next_step_container.setOnClickListener(this);
        tvNext=findViewById(R.id.tvNext);
        etPhoneNum=findViewById(R.id.etPhoneNum);
        checkBox=findViewById(R.id.checkBox);
        agreementText = findViewById(R.id.tvAgreement);
        privateAgreementText = findViewById(R.id.tvPrivateAgreement);
        agreementText.setOnClickListener(this::onClick);
        privateAgreementText.setOnClickListener(this::onClick);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logVerbose("s="+s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                logVerbose("sss="+s.toString());
                // 输入满11位时高亮下一步按钮
                if (s.toString().length() == 11){
                    getNextButton(LoginByPhoneActivity.this).setTextColor(resolveColor(R.color.white));
                }else {
                    getNextButton(LoginByPhoneActivity.this).setTextColor(resolveColor(R.color.white_alpha_50));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (isDebuggable()) return;
        switch (v.getId()) {
            case R.id.tvAgreement:
                openUserAgreement();
                break;
            case R.id.tvPrivateAgreement:
                openPrivacyPolicy();
                break;
            case R.id.ll_next_step_container:
                // The checks run in order: empty number, unticked agreement, then exactly 11
                // characters that pass FooterCreator.isMobileNumber; each failure shows its own
                // toast and stops there.
                String phoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showLongToast("手机号不能为空");
                    return;
                }
                if(!checkBox.isChecked()){
                    showLongToast("请勾选同意协议");
                    return;
                }
                if (phoneNum.length()==11&& FooterCreator.isMobileNumber(phoneNum)) {
                    // The code is sent first; openAuthCodeLogin then opens the code screen.
                    presenter.requestAuthCode(phoneNum, "0");
                } else {
                    showLongToast("请输入正确手机号");
                }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone_2;
    }

}
