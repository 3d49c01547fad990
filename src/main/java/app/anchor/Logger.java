/*
 * Declares the view contracts the anchor screens implement, as two interfaces nested in an
 * otherwise empty class. AnchorView is the full set of callbacks AnchorPresenter drives, while
 * GiftView carries only the gift-record method.
 */
package app.anchor;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.model.BaseView;

public class Logger {
    public interface GiftView extends BaseView {
        void showGifts(List<AnchorGiftReceivedBean.DatasBean> gifts);
    }

    public interface AnchorView extends BaseView {
        void showAnchorDetail(AnchorDetailBean.DatasBean datas);

        void showLabels(List<LabelBean.DatasBean> datas);

        void showToast(String msg);

        void showGifts(List<AnchorGiftReceivedBean.DatasBean> datas);

        /**
         * Set from checkFollowing: true only when the server answered "1".
         */
        void setFollowing(boolean following);

        void setBlacklisted(boolean blacklisted);

        void onBlocked();

        void onBlockFailed();

        void onFollowChanged();

        void onFollowChangeFailed();

        void onFollowed();

        void onUnblocked();

        void onUnblockFailed();

        void onReported();

        void showGiftDialog(List<ChatGiftBean.Data> gifts);

        /**
         * Receives the data string from a successful giveGift response.
         */
        void onGiftSent(String money);
    }
}
