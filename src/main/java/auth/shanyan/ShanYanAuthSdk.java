/*
 * Singleton entry point for the one-tap authentication SDK. Most methods forward unchanged to the
 * AuthCore singleton. The log, legacy and timeout setters instead write static fields of
 * SdkSettings, and setDebugMode also switches logging in three bundled carrier SDKs. None of the
 * methods hold state of their own beyond the singleton reference.
 */
package auth.shanyan;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import auth.shanyan.sdk.config.UiConfig;
import auth.shanyan.sdk.listener.DisplayUtils;
import auth.shanyan.sdk.listener.EventCallback;
import auth.shanyan.sdk.listener.LoginConfig;
import auth.shanyan.sdk.listener.LoginListener;
import auth.shanyan.sdk.listener.PhoneResultListener;
import auth.shanyan.sdk.listener.PreLoginListener;
import auth.shanyan.sdk.listener.TokenCallback;
import app.lib.common.utils.Logger;
import app.device.network.PermissionUtil;

public class ShanYanAuthSdk {

    /**
     * volatile is required for the double-checked locking in getInstance: without it another
     * thread could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile ShanYanAuthSdk sInstance;

    private ShanYanAuthSdk() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ShanYanAuthSdk getInstance() {
        if (sInstance == null) {
            synchronized (ShanYanAuthSdk.class) {
                if (sInstance == null) {
                    sInstance = new ShanYanAuthSdk();
                }
            }
        }
        return sInstance;
    }

    public void setNetworkEnabled(boolean enabled) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .setNetworkEnabled(enabled);
    }

    public void setCacheEnabled(boolean enabled) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .setCacheEnabled(enabled);
    }

    /**
     * Updates the shared SdkSettings flag and the debug or log switch of each bundled helper SDK,
     * keeping them in step. setLogEnabled is a separate flag and is not changed here.
     */
    public void setDebugMode(boolean enabled) {
        SdkSettings.debugEnabled = enabled;
        SDKManager.setDebug(enabled);
        UniAccountHelper.getInstance().setLogEnable(enabled);
        AuthnHelper.setDebugMode(enabled);
    }

    public void initSdk(Context context) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .init(context);
    }

    /**
     * Passes the config as the third argument of AuthCore.configure with the portrait and
     * landscape slots null, whereas configureUi fills the first two slots.
     */
    public void setUiConfig(UiConfig uiConfig) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .configure(null, null, uiConfig);
    }

    public void setEventCallback(EventCallback callback) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .setCallback(callback);
    }

    @Deprecated
    public void setLegacyFlag(boolean enabled) {
        SdkSettings.legacyEnabled = enabled;
    }

    /**
     * The value is stored without range checks, so zero or negative timeouts reach SdkSettings
     * unchanged.
     */
    public void setTimeoutMillis(int timeout) {
        SdkSettings.timeoutMillis = timeout;
    }

    public void setLoginConfig(LoginConfig loginConfig) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .setLoginConfig(loginConfig);
    }

    public void setLogEnabled(boolean enabled) {
        SdkSettings.logEnabled = enabled;
    }

    public void configureUi(UiConfig portraitConfig, UiConfig landscapeConfig) {
        // A landscape config is only applied together with a portrait one
        if (portraitConfig == null) {
            // With no portrait config, the call only logs and nothing is passed to AuthCore.
            Logger.log("UIShanYanTask", "shanPortraitYanUIConfig is not found");
        } else if (landscapeConfig != null && portraitConfig != null) {
            auth.shanyan.sdk.core.AuthCore.getInstance()
                    .configure(portraitConfig, landscapeConfig, null);
        } else {
            // Landscape is null here, so only the portrait slot is set.
            auth.shanyan.sdk.core.AuthCore.getInstance()
                    .configure(portraitConfig, null, null);
        }
    }

    /**
     * Calls AuthCore.preLogin with mode 0 and the application context derived from the caller's
     * context. A null context throws NullPointerException before AuthCore is reached.
     */
    public void preLogin(Context context,
                         String appId,
                         PreLoginListener listener) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .preLogin(0, context.getApplicationContext(), appId, listener);
    }

    public boolean isInitialized() {
        return auth.shanyan.sdk.core.AuthCore.getInstance()
                .isReady();
    }

    public void prefetchNumber() {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .prefetch();
    }

    /**
     * The timeout is passed per call and is independent of SdkSettings.timeoutMillis.
     */
    public void requestLogin(int timeoutMillis,
                             LoginListener listener) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .login(timeoutMillis, listener);
    }

    @Deprecated
    public void requestTokenLegacy(TokenCallback callback) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .requestToken(callback);
    }

    public void releaseResources() {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .release();
    }

    /**
     * Reads the SIM operator through PermissionUtil directly, bypassing AuthCore.
     */
    public String getOperatorType(Context context) {
        return PermissionUtil.getSimOperator(context);
    }

    public void preGetPhone(boolean fullPhone,
                            DisplayUtils helper,
                            PhoneResultListener listener) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .getPhoneNumber(fullPhone, helper, listener);
    }

    /**
     * Identical to preLogin except that it passes mode 1 instead of 0.
     */
    public void requestPreLogin(Context context,
                                String appId,
                                PreLoginListener listener) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .preLogin(1, context.getApplicationContext(), appId, listener);
    }

    public void finishAuth() {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .finish();
    }

    /**
     * Same as requestLogin with a timeout of 0.
     */
    public void requestAuthWithCallback(LoginListener listener) {
        auth.shanyan.sdk.core.AuthCore.getInstance()
                .login(0, listener);
    }
}
