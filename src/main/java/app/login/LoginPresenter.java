/*
 * Sends login, auto-login, version and verification-code requests through the inherited repository
 * and subscribe, and reports each result to the AuthCodeLoginView. The four login requests pass
 * their response through saveUserInfo, which writes the user fields under fixed keys with
 * putString and returns the account type that onLoginSuccess receives. Login failures go to
 * onRequestError, except in loginByAuthCode, which reports onLoginError with the message only. The
 * two version requests ignore failures and report either showVersion or onNoVersionInfo. A
 * successful code request only tells the view to open the code screen.
 */
package app.login;

import com.spring.happy.bean.AuthCodeBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.VersionBean;

import java.util.Map;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * Drives the login screens. Each request saves the returned user data and reports to the view.
 * onFailure receives failures and onSuccess receives successes.
 */
public class LoginPresenter extends BasePresenter<DisplayUtils.AuthCodeLoginView> {
    private String tag = "LoginByAuthCodePresenter";
    private DisplayUtils.AuthCodeLoginView IS_FROM_HELP_KEY;

    public LoginPresenter(DisplayUtils.AuthCodeLoginView view) {
        super(view);
    }

    /**
     * 使用 token 登录
     */
    public void loginByToken(String userID, String token) {
        // A failure passes both the code and the message to onRequestError; a success hides
        // loading, stores the returned user data and hands the stored type to onLoginSuccess.
        subscribe(
                repository.loginByToken(userID, token),
                new DataCallback<LoginByAuthCodeBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.onRequestError(errorCode, message);
                    }

                    @Override
                    public void onSuccess(LoginByAuthCodeBean loginByAuthCodeBean) {
                        view.hideLoading();
                        LoginByAuthCodeBean.DatasBean userInfo = loginByAuthCodeBean.getDatas();
                        String s = saveUserInfo(userInfo);
                        view.onLoginSuccess(s);
                    }
                }
        );
    }

    /**
     * Writes each user field under a fixed key and returns the account type. userInfo must be
     * non-null, or the first getter call throws.
     */
    public String saveUserInfo(LoginByAuthCodeBean.DatasBean userInfo){
        String token = userInfo.getToken();
        String sex = userInfo.getSex();
        String sig = userInfo.getSig(); //签名
        // Logs only whether a signature exists, "***" when it is non-empty and an empty string
        // otherwise, so the value itself never reaches the log.
        Logger.logger.debug("MainActivity","sig========"+(sig == null || sig.isEmpty() ? "" : "***"));
        String nickname = userInfo.getNickname();
        String type = userInfo.getType();
        String id = userInfo.getId();
        String photo = userInfo.getPhoto();
        userInfo.getIsVip();
        String mobile = userInfo.getMobile();
        String wealth = userInfo.getWealth();
        String todayRegister = userInfo.getTodayRegister();  //新用户
        putString("TOKEN", token);
        putString("GENDER", sex);
        putString("SIGNATURE", sig);
        putString("NICKNAME", nickname);
        putString("TYPE", type);
        // id.toString() throws if the response has no id, while the other fields are passed to
        // putString as they are, even when null.
        putString("USERID", id.toString());
        putString("PHOTO", photo);
        putString("MOBILE", mobile);
        putString("WEALTH", wealth);
        putString("NEW_USER",todayRegister);
        // Each login caller passes this type straight to onLoginSuccess.
        return type;
    }
    /**
     * 自动登录
     */
    public void autoLogin(String userID, String token){
        // Handled exactly like loginByToken, but the request goes to repository.checkToken.
        subscribe(
                repository.checkToken(userID, token),
                new DataCallback<LoginByAuthCodeBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.onRequestError(errorCode, message);
                    }

                    @Override
                    public void onSuccess(LoginByAuthCodeBean loginByAuthCodeBean) {
                        view.hideLoading();
                        LoginByAuthCodeBean.DatasBean userInfo = loginByAuthCodeBean.getDatas();
                        String s = saveUserInfo(userInfo);
                        view.onLoginSuccess(s);
                    }
                }
        );
    }

    /**
     * 获取更新版本号
     */
    public void getVersion() {
        // A response whose datas is null calls onNoVersionInfo instead of showVersion; the
        // onFailure override is empty, so this method sends the view no failure report.
        subscribe(repository.getVersion(),
                new DataCallback<VersionBean>(view) {
                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        VersionBean.DatasBean data = versionBean.getDatas();
                        if (data != null)
                            view.showVersion(data);
                        else
                            view.onNoVersionInfo();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        // Identical to getVersion except that it queries repository.checkVersion.
        subscribe(
                repository.checkVersion(),
                new DataCallback<VersionBean>(view) {
                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        VersionBean.DatasBean data = versionBean.getDatas();
                        if (data != null)
                            view.showVersion(data);
                        else
                            view.onNoVersionInfo();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void requestAuthCode(String phoneNum,String phoneType) {
        // phoneType is forwarded unchanged. A success passes no data back, so the view's
        // openAuthCodeLogin must find the number itself, as LoginByPhoneActivity does by reading
        // its field.
        subscribe(
                repository.getAuthCode(phoneNum,phoneType),
                new DataCallback<AuthCodeBean>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.onRequestError(errorCode, message);
                    }

                    @Override
                    public void onSuccess(AuthCodeBean AuthCodeBean) {
                        view.hideLoading();
                        view.openAuthCodeLogin();
                    }
                }
        );
    }

    public void loginWithParams(Map<String, String> map) {
        // The map is sent as-is as the request parameters; results are handled exactly as in
        // loginByToken.
        subscribe(
                repository.loginWithParams(map),
                new DataCallback<LoginByAuthCodeBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.onRequestError(errorCode, message);
                    }

                    @Override
                    public void onSuccess(LoginByAuthCodeBean loginByAuthCodeBean) {
                        view.hideLoading();
                        LoginByAuthCodeBean.DatasBean userInfo = loginByAuthCodeBean.getDatas();
                        String s = saveUserInfo(userInfo);
                        view.onLoginSuccess(s);
                    }
                }
        );
    }

    /**
     * 使用手机号,验证码登录
     */
    public void loginByAuthCode(String phoneNum, String authCode) {
        // Unlike the other logins, a failure calls onLoginError with the message only and drops
        // the error code.
        subscribe(
                repository.loginByAuthCode(phoneNum, authCode),
                new DataCallback<LoginByAuthCodeBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.onLoginError(message);
                    }

                    @Override
                    public void onSuccess(LoginByAuthCodeBean loginByAuthCodeBean) {
                        view.hideLoading();
                        LoginByAuthCodeBean.DatasBean userInfo = loginByAuthCodeBean.getDatas();
                        // Both registration nicknames are stored before saveUserInfo runs, and
                        // saveUserInfo then also writes nickname under NICKNAME.
                        String nickname = userInfo.getNickname();
                        String nicknameWomen = userInfo.getNicknameWomen();
                        putString("REGISTER_NICKNAME",nickname);
                        putString("REGISTER_NICKNAME_FEMALE",nicknameWomen);
                        String s = saveUserInfo(userInfo);
                        view.onLoginSuccess(s);
                    }
                }
        );
    }
}
