package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.LiveAcceptChatBean;

import java.util.Map;

import app.chat.core.model.BasePresenter;
import app.model.ResultCallback;
import u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.h;

/**
 * Each method sends one request and reports success to AnchorView. Only sendGift passes a failure
 * on to the view; every other onError does nothing.
 */
public class AnchorPresenter extends BasePresenter<AnchorView> {

    public AnchorPresenter(AnchorView baseView) {
        super(baseView);
    }

    public void loadAnchorDetail(String id) {
        subscribe(repository.getAnchorDetail(id), new ResultCallback<AnchorDetailBean>() {
            @Override
            public void onSuccess(AnchorDetailBean result) {
                view.showAnchorDetail(result.getDatas());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void followAnchor(String userId, String anchorId) {
        // A stored GENDER of "1" selects the first request. Any other value, including the ""
        // default when nothing is stored, selects the second.
        h<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.getLiveStatus(anchorId)
                : repository.followAnchor(userId, anchorId);
        subscribe(request, new ResultCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                view.onLikeSuccess();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void unfollowRoom(String id) {
        // Same GENDER switch as followAnchor.
        h<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.cancelCallRequest(id)
                : repository.cancelVideoRequest(id);
        subscribe(request, new ResultCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.onRemoved();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void leaveRoom(String id) {
        subscribe(repository.leaveRoomRequest(id), new ResultCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.onActionSuccess();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void acceptChat(String userId, String anchorId) {
        // Same GENDER switch. Both branches must yield h<LiveAcceptChatBean>.
        h<LiveAcceptChatBean> request = "1".equals(getString("GENDER", ""))
                ? repository.getLiveAcceptChat(anchorId)
                : repository.acceptLiveChat(userId, anchorId);
        subscribe(request, new ResultCallback<LiveAcceptChatBean>(view) {
            @Override
            public void onSuccess(LiveAcceptChatBean result) {
                // The view receives only the inner data string, not the whole bean.
                view.showRequest(result.getDatas().getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void cancelRequest(String id) {
        // Same GENDER switch. Both outcomes are ignored, so the caller gets no signal either way.
        h<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.cancelLiveApply(id)
                : repository.getAnchorStatus(id);
        subscribe(request, new ResultCallback<CommonBean>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(CommonBean result) {

            }
        });
    }

    public void loadGifts() {
        subscribe(repository.getChatGifts(), new ResultCallback<ChatGiftBean>() {
            @Override
            public void onSuccess(ChatGiftBean result) {
                view.showGifts(result.getDatas());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void blockUser(String userId, String anchorId) {
        // Same GENDER switch, with followUser taken when GENDER is "1".
        h<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.followUser(userId, anchorId)
                : repository.cancelLive(anchorId);
        subscribe(request, new ResultCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                view.onActionSuccess();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * price is not part of the request. It is kept final so the success callback can hand it to
     * showGiftSent.
     */
    public void sendGift(Map<String, String> map, final int price) {
        subscribe(repository.giveGift(map), new ResultCallback<GiveGiftBean>() {
            @Override
            public void onError(int code, String msg) {
                // For example, code 500 with msg "fail" shows "ErrCode=500::msg=fail".
                view.showError("ErrCode=" + code + "::msg=" + msg);
            }

            @Override
            public void onSuccess(GiveGiftBean result) {
                view.showGiftSent(result.getDatas().getData(), price);
            }
        });
    }
}
