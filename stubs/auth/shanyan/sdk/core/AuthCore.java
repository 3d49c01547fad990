// Stand-in for the ShanYan one-key login SDK's core (com.chuanglan.shanyan_sdk, renamed here), not served (a sign-in service): no network; the pre-fetch succeeds and the login answers a token local-token-<n>, on the main looper.
package auth.shanyan.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

import auth.shanyan.sdk.config.UiConfig;
import auth.shanyan.sdk.listener.DisplayUtils;
import auth.shanyan.sdk.listener.EventCallback;
import auth.shanyan.sdk.listener.LoginConfig;
import auth.shanyan.sdk.listener.LoginListener;
import auth.shanyan.sdk.listener.PhoneResultListener;
import auth.shanyan.sdk.listener.PreLoginListener;
import auth.shanyan.sdk.listener.TokenCallback;

public class AuthCore {
    // ShanYan's result codes: 1022 for a successful init / pre-fetch, 1000 for a successful auth page and login
    private static final int CODE_PREFETCH_OK = 1022;
    private static final int CODE_OK = 1000;

    private static AuthCore instance;
    private static final AtomicInteger tokenCount = new AtomicInteger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean networkEnabled = true;
    private boolean cacheEnabled = true;
    private UiConfig portraitConfig;
    private UiConfig landscapeConfig;
    private UiConfig uiConfig;
    private EventCallback callback;
    private LoginConfig loginConfig;
    private boolean ready;
    private boolean prefetched;

    public static synchronized AuthCore getInstance() {
        if (instance == null) {
            instance = new AuthCore();
        }
        return instance;
    }

    public void setNetworkEnabled(boolean enabled) {
        networkEnabled = enabled;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        ready = true;
    }

    public void configure(UiConfig portrait, UiConfig landscape, UiConfig config) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
        uiConfig = config;
    }

    public void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void setLoginConfig(LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    /**
     * appId and flag are never checked here, so any app id gets 1022. The SDK checks the app id
     * with its server during init.
     */
    public void preLogin(int flag, Context context, String appId, final PreLoginListener listener) {
        this.context = context;
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_PREFETCH_OK, desc("init ok"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void prefetch() {
        prefetched = true;
    }

    public void login(int timeoutMillis, final LoginListener listener) {
        prefetched = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_PREFETCH_OK, desc("prefetch ok"));
            }
        });
    }

    /**
     * Both answers are posted together as soon as this is called, with no auth page shown. The SDK
     * instead sends the login answer only after the user presses the login button on its page.
     */
    public void getPhoneNumber(boolean finishPage, final DisplayUtils pageListener, final PhoneResultListener resultListener) {
        post(new Runnable() {
            @Override
            public void run() {
                pageListener.onResult(CODE_OK, desc("auth page opened"));
                resultListener.onResult(CODE_OK, newToken());
            }
        });
    }

    public void requestToken(final TokenCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_OK, newToken());
            }
        });
    }

    public void release() {
        callback = null;
    }

    public void finish() {
        prefetched = false;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String newToken() {
        return json("token", "local-token-" + tokenCount.incrementAndGet());
    }

    private static String desc(String text) {
        return json("innerDesc", text);
    }

    private static String json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
