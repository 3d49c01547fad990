/*
 * Starts Alipay or WeChat payments from a shared singleton and shows Alipay outcomes as toasts.
 * getInstance stores the given Activity in a static field that the Alipay path reads later and the
 * WeChat path reads at once, so it must be called before either pay method. alipay runs the
 * blocking PayTask on a new thread and posts the result map to this instance's Handler, which
 * turns the status code into a message. wechatPay builds a fresh IWXAPI, registers the app id and
 * sends a PayReq from a new thread, with no result handling in this class.
 */
package app.message;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.spring.happy.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import androidx.annotation.NonNull;

import app.lib.common.utils.Logger;

public class PayUtils {
    private static PayUtils instance;
    private static Activity activity;
    private final static int MSG_PAY_RESULT = 1;
    private IWXAPI wxApi;
    public  static Activity getActivity(){
        return activity;
    }


    /**
     * Every call replaces the static activity even when the instance already exists, so later
     * payments use the Activity passed most recently.
     */
    public static PayUtils getInstance(Activity mactivit){
        activity = mactivit;
        if (instance == null){
            synchronized (PayUtils.class){
                if (null == instance){
                    instance = new PayUtils();
                }
            }
        }

        return instance;
    }


    private static String TAG = "PayUtils";

    public static String getTag(){
        return TAG;
    }
    /**
     * 微信支付
     */
    public void wechatPay(final WeChatPayBean.DatasBean datas) {
        // A new API object is created and stored on each call, so getWxApi returns the one built
        // by the latest wechatPay call.
        wxApi = WXAPIFactory.createWXAPI(activity,datas.getAppid(),false);
        wxApi.registerApp(datas.getAppid());
        // 在子线程中调起微信支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = datas.getAppid();
                req.partnerId = datas.getPartnerid(); //商户号
                req.prepayId = datas.getPrepayid();  //预支付交易会话ID
                req.packageValue = datas.getPackageX();
                req.nonceStr = datas.getNoncestr();
                req.timeStamp = datas.getTimestamp();
                req.sign = datas.getSign();
                // Every PayReq field, including the signature, is copied unchanged from the bean.
                wxApi.sendReq(req);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }
    /**
     * 支付宝支付
     */
    public void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The Activity is read when the thread runs, not when alipay is called, so a
                // getInstance call in between changes which Activity hosts the payment.
                PayTask alipay = new PayTask(PayUtils.getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                // The message is handled on the thread that constructed this instance, because the
                // no-argument Handler binds to that thread's Looper.
                getHandler(PayUtils.this).sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Logger.INSTANCE.log(getTag(),"result="+resultInfo+",status="+resultStatus);
                    // Only "9000" is treated as success. "8000", "4000" and "6001" each get their
                    // own message, and any other code falls through to the generic failure toast.
                    if (resultStatus.equals("9000")) {
                        Logger.show("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Logger.show("正在处理中");
                        } else if(TextUtils.equals(resultStatus, "4000")){
                            Logger.show("订单支付失败");
                        }else if(TextUtils.equals(resultStatus, "6001")){
                            Logger.show("支付取消");
                        }else{
                            Logger.show("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    public static Handler getHandler(PayUtils payUtils){
        return payUtils.handler;
    }

    public static IWXAPI getWxApi(PayUtils payUtils){
        return payUtils.wxApi;
    }
}
