/*
 * Callbacks that AnchorPresenter drives: call outcomes, anchor detail, the gift list, a sent gift
 * with its price, and the failure text from sendGift.
 */
package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;

import java.util.List;

import app.model.BaseView;

public interface AnchorView extends BaseView {
    void onCallCanceled();

    void onCallRefused();

    void onChatAccepted(String data);

    void onSendFailed(String msg);

    void onCallFinished();

    void showGifts(List<ChatGiftBean.Data> giftList);

    void showAnchorDetail(AnchorDetailBean.DatasBean datas);

    void showGiftSent(String msg, int price);
}
