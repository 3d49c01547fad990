package app.login;

import app.model.BaseView;

/**
 * PhoneLoginView declares nothing beyond BaseView; AuthCodeLoginView adds the login answers.
 */
public class DisplayUtils {

    public interface PhoneLoginView extends BaseView {

    }

    public interface AuthCodeLoginView extends BaseView {

        // The login answers LoginPresenter reports. Errors are already shown through showError,
        // so by default the screens only react to the ones they override.
        default void onLoginSuccess(String type) {
        }

        default void onLoginError(String message) {
        }

        default void onRequestError(int errorCode, String message) {
        }

        default void openAuthCodeLogin() {
        }

        default void onNoVersionInfo() {
        }
    }
}
