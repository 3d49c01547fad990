/*
 * RxJava observer base that turns each emitted response or stream error into callbacks on the
 * subclass and, when one was supplied, on a BaseView. onNext re-serializes the response with Gson,
 * reads its status field and routes status 1 to onSuccess and other statuses to onFailure, token
 * expiry or the recharge dialog; onError maps exception types to the code constants through
 * handleError. Failures usually reach both onFailure with a display text and the view's showError,
 * and the view's onFinish runs on completion or error.
 */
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
    public static final int CONNECT_TIMEOUT = 1005;

    //原样返回错误信息
    public static final int RAW_MESSAGE = 1004;

    //HTTP异常，提示网络超时
    public static final int HTTP_ERROR = 1007;

    //连接错误
    public static final int CONNECT_ERROR = 1006;

    public static final int isAgreementChecked = 100000;

    //数据解析失败
    public static final int PARSE_ERROR = 1008;

    /**
     * Null when built with the no-argument constructor; every use is null-checked, so such a
     * callback reports only through onSuccess and onFailure.
     */
    public BaseView attachedView;

    public DataCallback(BaseView view) {
        attachedView = view;
    }

    public DataCallback() {
    }

    @Override
    public void onComplete() {
        if (attachedView != null) {
            attachedView.onFinish();
        }
    }


    @Override
    public void onError(Throwable e) {
        // onFinish runs before the error is classified, so the view leaves its in-progress state
        // even if a callback below throws.
        if (attachedView != null) {
            attachedView.onFinish();
        }
        // Checked in this order, so an HttpException is reported as HTTP_ERROR, and a
        // SocketTimeoutException, being an InterruptedIOException, becomes CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            handleError(HTTP_ERROR, e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleError(CONNECT_ERROR, e.getMessage());
        } else if (e instanceof InterruptedIOException) {
            handleError(CONNECT_TIMEOUT, e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleError(PARSE_ERROR, e.getMessage());
            e.printStackTrace();
        } else {
            // Unmatched exceptions go to onFailure with code -100 and do not reach showError.
            if (e != null) {
                onFailure(-100, e.toString());
            } else {
                onFailure(-100, "未知错误");
            }
        }
    }

    @Override
    public void onNext(T json) {
        // Round-trips the typed response through Gson into a JSONObject so the status and message
        // fields can be read whatever T is.
        Gson gson = new Gson();
        String josnString = gson.toJson(json);
        Logger.INSTANCE.verbose("BasePresenter", "json=" + josnString);
        try {
            JSONObject jsonObject = new JSONObject(josnString);

            if (jsonObject.has("status")) {
                // Read as text and compared as strings, so "1", "0", "-1" and "-2" pick the
                // branch; for example status "0" without a message yields onFailure(0, default
                // text) and then showError with the same pair.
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
                    // Token expiry only notifies the view; onFailure is not called for this
                    // status.
                    if (attachedView != null) {
                        attachedView.onTokenExpired();
                    }
                } else if (status.equals("-2")) {
                    onFailure(-2, "余额不足");
                    dispatchError(-2, "余额不足");
                    if (attachedView != null) {
                        attachedView.showRechargeDialog();
                    }
                } else {
                    // Any other status is passed on as its integer value, so status "3" with
                    // message m gives onFailure(3, m) and showError(3, m); without a message
                    // nothing is reported.
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        onFailure(Integer.valueOf(status), message);
                        dispatchError(Integer.valueOf(status), message);
                    }
                }

            }
        } catch (JSONException e) {
            // A JSONException while reading fields is printed and swallowed, so neither onSuccess
            // nor onFailure fires.
            e.printStackTrace();
        }

    }

    /**
     * onFailure gets a fixed display text per code, except RAW_MESSAGE which passes errorMsg
     * through; showError always receives the original message, and an unlisted code skips
     * onFailure but still reaches showError.
     */
    private void handleError(int unknownError, String errorMsg) {
        switch (unknownError) {
            case CONNECT_ERROR:
                onFailure(CONNECT_ERROR, "连接错误");
                break;
            case RAW_MESSAGE:
                onFailure(RAW_MESSAGE, errorMsg);
                break;
            case CONNECT_TIMEOUT:
                onFailure(CONNECT_TIMEOUT, "连接超时");
                break;
            case HTTP_ERROR:
                onFailure(HTTP_ERROR, "网络超时");
                break;
            case PARSE_ERROR:
                onFailure(PARSE_ERROR, "数据解析失败");
                break;
        }
        dispatchError(unknownError, errorMsg);
    }

    private void dispatchError(int unknownError, String errorMsg) {
        if (attachedView != null)
            attachedView.showError(unknownError, errorMsg);
    }

    @Override
    public void onStart() {
        // At subscription start the view is told to hide its loading state.
        if (attachedView != null) {
            attachedView.hideLoading();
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
