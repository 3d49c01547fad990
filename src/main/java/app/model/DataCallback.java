package app.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import app.lib.common.utils.Logger;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 网络请求回调基类：按返回的status分发成功、失败、登录失效及余额不足等结果。
 */
public abstract class DataCallback<T> extends DisposableObserver<T> {
    //连接超时
    public static final int NEWER_GIFT_KEY = 1005;

    //原样返回错误信息
    public static final int REGISTER_NICKNAME_KEY = 1004;

    //HTTP异常，提示网络超时
    public static final int BEAUTY_CONFIG_KEY = 1007;

    //连接错误
    public static final int SAY_HELLO_KEY = 1006;

    public static final int isAgreementChecked = 100000;

    //数据解析失败
    public static final int cachedToken = 1008;

    /**
     * Optional view. Every call on it is null-checked, so the no-arg constructor is usable.
     */
    public BaseView REGISTER_NICKNAME_FEMALE_KEY;

    public DataCallback(BaseView view) {
        REGISTER_NICKNAME_FEMALE_KEY = view;
    }

    public DataCallback() {
    }

    @Override
    public void onComplete() {
        if (REGISTER_NICKNAME_FEMALE_KEY != null) {
            REGISTER_NICKNAME_FEMALE_KEY.onFinish();
        }
    }


    @Override
    public void onError(Throwable e) {
        // The view is finished before any failure is reported.
        if (REGISTER_NICKNAME_FEMALE_KEY != null) {
            REGISTER_NICKNAME_FEMALE_KEY.onFinish();
        }
        // Order matters. SocketTimeoutException is an InterruptedIOException, so timeouts land in
        // the third branch.
        if (e instanceof HttpException) {
            handleError(BEAUTY_CONFIG_KEY, e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleError(SAY_HELLO_KEY, e.getMessage());
        } else if (e instanceof InterruptedIOException) {
            handleError(NEWER_GIFT_KEY, e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleError(cachedToken, e.getMessage());
            e.printStackTrace();
        } else {
            if (e != null) {
                // Unmatched errors use code -100 and go to onFailure only; showError is not
                // called.
                onFailure(-100, e.toString());
            } else {
                onFailure(-100, "未知错误");
            }
        }
    }

    @Override
    public void onNext(T json) {
        // The response is re-serialized so status can be read the same way whatever T is.
        Gson gson = new Gson();
        String josnString = gson.toJson(json);
        Logger.isDebugMode.verbose("BasePresenter", "json=" + josnString);
        try {
            JSONObject jsonObject = new JSONObject(josnString);

            // Without a status key, no callback runs.
            if (jsonObject.has("status")) {
                // getString also returns numeric values as text, so 1 and "1" both match below.
                String status = jsonObject.getString("status");
                //说明后台数据返回正常
                if (status.equals("1")) {
                    onSuccess(json);
                } else if (status.equals("0")) {
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        onFailure(0, message);
                        dispatchError(0, message);
                    } else {
                        onFailure(0, "请求失败");
                        dispatchError(0, "请求失败");
                    }

                } else if (status.equals("-1")) {
                    // Token expiry reaches only the view; neither onFailure nor showError runs.
                    if (REGISTER_NICKNAME_FEMALE_KEY != null) {
                        REGISTER_NICKNAME_FEMALE_KEY.onTokenExpired();
                    }
                } else if (status.equals("-2")) {
                    onFailure(-2, "余额不足");
                    dispatchError(-2, "余额不足");
                    if (REGISTER_NICKNAME_FEMALE_KEY != null) {
                        REGISTER_NICKNAME_FEMALE_KEY.showRechargeDialog();
                    }
                } else {
                    // Other statuses are reported only when a message is present.
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        onFailure(Integer.valueOf(status), message);
                        dispatchError(Integer.valueOf(status), message);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * onFailure gets fixed text for known codes, while showError always gets the raw message.
     */
    private void handleError(int unknownError, String errorMsg) {
        switch (unknownError) {
            case SAY_HELLO_KEY:
                onFailure(SAY_HELLO_KEY, "连接错误");
                break;
            case REGISTER_NICKNAME_KEY:
                onFailure(REGISTER_NICKNAME_KEY, errorMsg);
                break;
            case NEWER_GIFT_KEY:
                onFailure(NEWER_GIFT_KEY, "连接超时");
                break;
            case BEAUTY_CONFIG_KEY:
                onFailure(BEAUTY_CONFIG_KEY, "网络超时");
                break;
            case cachedToken:
                onFailure(cachedToken, "数据解析失败");
                break;
        }
        dispatchError(unknownError, errorMsg);
    }

    private void dispatchError(int unknownError, String errorMsg) {
        if (REGISTER_NICKNAME_FEMALE_KEY != null)
            REGISTER_NICKNAME_FEMALE_KEY.showError(unknownError, errorMsg);
    }

    @Override
    public void onStart() {
        if (REGISTER_NICKNAME_FEMALE_KEY != null) {
            REGISTER_NICKNAME_FEMALE_KEY.hideLoading();
        }
    }

    /**
     * @param json 后台返回的数据，仅在status=1时回调
     */
    public abstract void onSuccess(T json);

    /**
     * @param errorCode 错误代码
     * @param errorMsg  错误描述
     *                  该回调发生的情况：
     *                  1.后台status不为1且不为-1时
     *                  2.请求过程中发生异常
     */
    public abstract void onFailure(int errorCode, String errorMsg);
}
