package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;

import java.util.List;

import app.chat.core.model.BaseViewHolder2;

/**
 * Callbacks AnchorPresenter calls on success. showError is used only when sending a gift fails.
 */
public interface AnchorView extends BaseViewHolder2 {
    void onActionSuccess();

    void onLikeSuccess();

    void showRequest(String data);

    void showError(String msg);

    void onRemoved();

    void showGifts(List<ChatGiftBean.Data> giftList);

    void showAnchorDetail(AnchorDetailBean.DatasBean datas);

    void showGiftSent(String msg, int price);
}
