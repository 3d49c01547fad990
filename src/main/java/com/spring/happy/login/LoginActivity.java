/*
 * Drives the login screen: it offers three sign-in routes, each gated on the agreement checkbox,
 * and hands every result to the LoginPresenter. One-key login fetches a token through
 * ShanYanAuthSdk and passes it with the stored USERID to loginByToken. Phone login opens
 * LoginByPhoneActivity, and the SHARE_MEDIA.WEIXIN route collects profile fields in authListener
 * for loginWithParams. The presenter reports back through onLoginSuccess, which picks the next
 * screen and closes this one. A hidden tap counter on the logo opens a dialog that rewrites
 * ApiService.BASE_URL and saves the choice in preferences.
 */
package com.spring.happy.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.dialog.EnvironmentChoiceDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.spring.happy.userinfo.GenderSelectActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import auth.shanyan.ShanYanAuthSdk;
import auth.shanyan.sdk.config.UiConfig;
import auth.shanyan.sdk.listener.DisplayUtils;
import auth.shanyan.sdk.listener.PhoneResultListener;
import auth.shanyan.sdk.listener.LoginListener;
import app.api.ApiService;
import app.login.LoginByPhoneActivity;
import app.login.LoginPresenter;
import app.model.BaseActivity;
import app.message.PopupHelper;
import app.message.StatusBarUtils;
import app.message.ThemeUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements app.login.DisplayUtils.AuthCodeLoginView, View.OnClickListener {

    private CheckBox agreeCheckBox;

    private TextView agreementText;

    private TextView privateAgreementText;

    private TextView phoneLoginText;
    private LinearLayout phoneLoginLayout;

    private TextView oneKeyLoginText;

    private TextView weChatLoginText;

    private LinearLayout oneKeyLayout;

    private LinearLayout weChatLayout;

    private ImageView iconView;

    private ImageView logoView;

    /**
     * Counts taps on the logo since the last dialog confirm or cancel; only those two dialog
     * callbacks reset it to 0.
     */
    private int clickCount = 0;

    private EnvironmentChoiceDialog environmentDialog;

    /**
     * Read from the stored USERID preference in initView, empty when none is saved, and sent along
     * with the one-key token.
     */
    private String userId;

    /**
     * Stored KEY_ENVIRONMENT value, falling back to ENVIRONMENT_PRODUCT when nothing is saved, and
     * applied at the end of initView.
     */
    private String environment;

    /**
     * Receives the platform profile after getPlatformInfo in onClick; only onComplete reaches the
     * presenter, while errors and cancels just show a toast.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Map<String, String> param = new HashMap<>();
            String city = data.get("city");
            String openid = data.get("openid");
            String iconurl = data.get("iconurl");
            String nickName = data.get("name");
            String unionid = data.get("unionid");
            String gender = data.get("gender");
            // Only city is normalised: a null or empty city becomes an empty string, while the
            // other fields are passed through as they come, null included. Keys are also renamed
            // on the way, so iconurl becomes photo, name becomes nickname and gender becomes sex.
            param.put("city", TextUtils.isEmpty(city) ? "" : city);
            param.put("openid", openid);
            param.put("photo", iconurl);
            param.put("nickname", nickName);
            param.put("unionid", unionid);
            param.put("sex", gender);
            presenter.loginWithParams(param);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showLongToast("登录失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showLongToast("登录取消");
        }
    };

    /**
     * Builds the styling for the SDK's authorization page; initView installs it with setUiConfig
     * before any one-key request can be clicked.
     */
    private UiConfig buildAuthPageConfig() {
        // 自定义授权页UI控件
        UiConfig.DialogBuilder dialogBuilder = new UiConfig.DialogBuilder();

        // The privacy box on that page starts unticked through setPrivacyChecked(false), so the
        // user has to tick it there as well as on this screen.
        dialogBuilder
                .setLoginButtonBackground(getResources().getDrawable(R.drawable.ic_btn_bg_click_enable_shanyan))
                // 设置协议栏选框样式
                .setCheckedImage(getResources().getDrawable(R.drawable.ic_checkbox_checked_colorprimary))
                .setUncheckedImage(getResources().getDrawable(R.drawable.ic_checkbox_unchecked_colorprimary))
                .setCheckBoxSize(20, 20)
                .setCheckBoxOffset(10, -1)
                .setCheckBoxMargin(0, 0, 0, 2)
                .setBackImage(getResources().getDrawable(R.drawable.ic_back_material_dark))
                .setBackImageOffset(10)
                .setStatusBarColor(resolveColor(R.color.white))
                .setNavigationBarColor(resolveColor(R.color.white))
                .setNavigationTextColor(resolveColor(R.color.colorPrimary))
                .setNavigationBackImage(getResources().getDrawable(R.drawable.ic_back_material_dark))
                .setNavigationBackOffset(10)
                .setPrivacyColors(resolveColor(R.color.gray_4), resolveColor(R.color.mainColor))
                .setPrivacyChecked(false);

        return dialogBuilder.build();
    }

    private void showEnvironmentDialog() {
        // Both confirm and cancel reset clickCount, so another 25 taps are needed to open the
        // dialog again.
        environmentDialog = new EnvironmentChoiceDialog(this, new EnvironmentChoiceDialog.ApiService() {
            @Override
            public void onConfirm(String environment) {
                ApiService.release();
                clickCount = 0;
                // ENVIRONMENT_PRODUCT and ENVIRONMENT_TEST map to fixed base URLs; any other
                // string is taken as the base URL itself, saved under KEY_ENVIRONMENT_LOCAL, and
                // KEY_ENVIRONMENT is set to the ENVIRONMENT_LOCAL_TEST marker. For example,
                // confirming a typed address leaves BASE_URL equal to exactly that text.
                if (environment.equals("ENVIRONMENT_PRODUCT")) {
                    ApiService.BASE_URL = "http://app.example/";
                    saveString("KEY_ENVIRONMENT", environment);
                } else if (environment.equals("ENVIRONMENT_TEST")) {
                    ApiService.BASE_URL = "http://203.0.113.10:8088/";
                    saveString("KEY_ENVIRONMENT", environment);
                } else {
                    ApiService.BASE_URL = environment;
                    saveString("KEY_ENVIRONMENT_LOCAL", environment);
                    saveString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
                }
            }

            @Override
            public void onShow() {
                // Relabels the confirm button each time the popup is shown.
                TextView tvOk = environmentDialog.findViewById(R.id.tvOK);
                tvOk.setText("选择好了");
            }

            @Override
            public void onCancel() {
                clickCount = 0;
            }
        });
        // With dismissOnBackPressed(false) the back key does not close the popup.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .asCustom(environmentDialog)
                .show();
    }

    @Override
    public void onLoginSuccess(String data) {
        // The interface's default handling runs first. A data value of "0" opens
        // GenderSelectActivity, any other value including null opens MainActivity, and in both
        // cases this screen finishes so back does not return to login.
        app.login.DisplayUtils.AuthCodeLoginView.super.onLoginSuccess(data);
        if ("0".equals(data)) {
            startActivity(new Intent(LoginActivity.this, GenderSelectActivity.class));
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void initView() {
        userId = getStringValue("USERID", "");
        environment = getStringValue("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");

        iconView = (ImageView) findViewById(R.id.ivIcon);
        logoView = (ImageView) findViewById(R.id.ivLogo);
        phoneLoginText = (TextView) findViewById(R.id.tvLoginByPhone);
        phoneLoginLayout = (LinearLayout) findViewById(R.id.llLoginByPhone);
        oneKeyLoginText = (TextView) findViewById(R.id.tvOneKeyLogin);
        weChatLoginText = (TextView) findViewById(R.id.tvWeChatLogin);
        oneKeyLayout = (LinearLayout) findViewById(R.id.llLoginOneKey);
        weChatLayout = (LinearLayout) findViewById(R.id.llLoginWeChat);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkBox);
        agreementText = (TextView) findViewById(R.id.tvAgreement);
        privateAgreementText = (TextView) findViewById(R.id.tvPrivateAgreement);
        StatusBarUtils.setStatusBar(this);
        agreementText.setOnClickListener(this::onClick);
        privateAgreementText.setOnClickListener(this::onClick);
        phoneLoginText.setOnClickListener(this);
        oneKeyLoginText.setOnClickListener(this);
        phoneLoginLayout.setOnClickListener(this);
        weChatLoginText.setOnClickListener(this);
        oneKeyLayout.setOnClickListener(this::onClick);
        weChatLayout.setOnClickListener(this::onClick);
        // The channel name only chooses the logo: one listed value gets ic_launcher_qq, three
        // others share ic_launcher_oppo, and every other channel falls back to ic_launcher.
        String packName = PopupHelper.getChannel(this);
        boolean isHappyGame = packName.startsWith("happy");
        boolean isTest = packName.equals("appTest");
        boolean isQQGame = packName.equals("tctmal_QQ");
        boolean isOppo = packName.equals("tctmal_oppo") || packName.equals("tctmal_vivo") || packName.equals("tctmal_xiaomi");

        logoView.setVisibility(View.VISIBLE);

        if (isQQGame) {
            logoView.setImageResource(R.mipmap.ic_launcher_qq);
        } else if (isOppo) {
            logoView.setImageResource(R.mipmap.ic_launcher_oppo);
        } else {
            logoView.setImageResource(R.mipmap.ic_launcher);
        }

        // 连续点击 25 次打开环境切换对话框
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Equality rather than a range test means the dialog opens on exactly the 25th
                // tap; further taps without a reset keep counting past 25 and do not reopen it.
                if (clickCount == 25) {
                    showEnvironmentDialog();
                }
            }
        });

        ThemeUtils.applyTheme(this);
        ThemeUtils.applyWindowStyle(this);

        ShanYanAuthSdk.getInstance().requestAuthWithCallback(new LoginListener() {
            @Override
            public void onResult(int code, String result) {
            }
        });

        // 设置授权页UI
        ShanYanAuthSdk.getInstance().setUiConfig(buildAuthPageConfig());

        // Runs last, after views, theme and SDK are set up, with the stored or default
        // environment.
        applyEnvironment(environment);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {

        if (isDebuggable()) {
            return;
        }

        // The three login routes each stop with a toast until the agreement box is ticked; the two
        // agreement texts open without that check.
        switch (v.getId()) {
            case R.id.llLoginOneKey:
            case R.id.tvOneKeyLogin: {
                if (!agreeCheckBox.isChecked()) {
                    showLongToast("请勾选同意协议");
                    return;
                }
                // preGetPhone takes two listeners: the first reports the pre-fetch status, the
                // second the final login result. Code 1000 is treated as success in both, and any
                // other code shows the result's innerDesc.
                ShanYanAuthSdk.getInstance().preGetPhone(true, new DisplayUtils() {
                    @Override
                    public void onResult(int code, String result) {
                        logVerbose("getOpenLoginAuthStatuscode=" + code + ",result=" + result);
                        if (1000 != code) {
                            showInnerDesc(result);
                        }
                    }
                }, new PhoneResultListener() {
                    @Override
                    public void onResult(int code, String result) {
                        logVerbose("getOneKeyLoginStatuscode=" + code + ",result=" + result);
                        if (1000 != code) {
                            showInnerDesc(result);
                        } else {
                            try {
                                // On success the result is parsed as JSON and only a token field
                                // triggers loginByToken with the stored userId; a missing token or
                                // unparsable result ends with nothing shown to the user.
                                JSONObject objResult = new JSONObject(result);
                                if (objResult.has("token")) {
                                    String token = objResult.getString("token");
                                    presenter.loginByToken(userId, token);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            }

            case R.id.llLoginByPhone:
            case R.id.tvLoginByPhone:
                if (!agreeCheckBox.isChecked()) {
                    showLongToast("请勾选同意协议");
                    return;
                }
                openActivity(LoginByPhoneActivity.class);
                break;
            case R.id.llLoginWeChat:
            case R.id.tvWeChatLogin:
                if (!agreeCheckBox.isChecked()) {
                    showLongToast("请勾选同意协议");
                    return;
                }
                // getPlatformInfo reports back through authListener rather than returning a value.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvAgreement:
                openUserAgreement();
                break;
            case R.id.tvPrivateAgreement:
                openPrivacyPolicy();
                break;
        }
    }

    /**
     * Shows the SDK's innerDesc text as a toast; a result without that key, or one that is not
     * valid JSON, shows nothing.
     */
    private void showInnerDesc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("innerDesc")) {
                String desc = jsonObject.getString("innerDesc");
                showLongToast(desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
