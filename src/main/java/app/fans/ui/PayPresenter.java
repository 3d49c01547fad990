/*
 * Sends wallet requests through the repository and hands each result to the PayView. Each call
 * passes a repository request to subscribe with a DataCallback whose onSuccess forwards the
 * result's datas to one view method. Account and balance failures are dropped silently. Both
 * payment paths report failure through showPayError, the only signal the view gets that a started
 * payment did not get an order.
 */
package app.fans.ui;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.WeChatPayBean;

import java.util.HashMap;
import java.util.Map;

import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * The wallet (PayView): the member's balance, the recharge options and the recharge orders that
 * WeChat or Alipay then pay.
 */
public class PayPresenter extends BasePresenter<ViewContracts.PayView> {
    public PayPresenter(ViewContracts.PayView view) {
        super(view);
    }

    public void loadAccount() {
        subscribe(repository.getAccount(), new DataCallback<AccountBean>(view) {
            @Override
            public void onSuccess(AccountBean result) {
                view.showAccount(result.getDatas());
            }

            // A failed account load calls nothing on the view, so the previous display stays.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * type is passed through unchanged to getBalance.
     */
    public void loadBalance(String type) {
        subscribe(repository.getBalance(type), new DataCallback<BalanceBean>(view) {
            @Override
            public void onSuccess(BalanceBean result) {
                view.showBalance(result.getDatas());
            }

            // A failed balance load is dropped, so a caller waiting for showBalance gets no
            // callback at all.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * An order for the option; its WeChat prepay parameters go to showWeChatPay.
     */
    public void payByWeChat(String exchangeId) {
        subscribe(repository.payExchangeByWeChat(exchangeId), new DataCallback<WeChatPayBean>(view) {
            @Override
            public void onSuccess(WeChatPayBean result) {
                view.showWeChatPay(result.getDatas());
            }

            // The server message goes to the view as is, and may be null or empty.
            @Override
            public void onFailure(int code, String msg) {
                view.showPayError(msg);
            }
        });
    }

    /**
     * An order for the option; its Alipay order string goes to showPayMessage.
     */
    public void payByAlipay(String exchangeId) {
        // The Alipay order goes through the generic putParams request, with channel "android" and
        // the option id as its only fields, unlike WeChat, which has its own repository method.
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("exchangeId", exchangeId);
        subscribe(repository.putParams(params), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.showPayMessage(result.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showPayError(msg);
            }
        });
    }
}
