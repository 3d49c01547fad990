/*
 * Turns anchor-screen actions into repository requests and reports each success to an AnchorView.
 * Each request method builds an Observable and hands it to the inherited subscribe with a
 * DataCallback. Except in keepAlive, onSuccess calls exactly one view method. Five of the
 * call-control methods pick their request from the stored GENDER string: "1" takes the first
 * branch, and any other value, including an unset key read as "", takes the second. Only sendGift
 * passes failures on to the view.
 */
package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.LiveAcceptChatBean;

import java.util.Map;

import app.model.BasePresenter;
import app.model.DataCallback;
import io.reactivex.rxjava3.core.Observable;

public class AnchorPresenter extends BasePresenter<AnchorView> {

    public AnchorPresenter(AnchorView baseView) {
        super(baseView);
    }

    /**
     * The id goes through unchanged, and the view receives only the datas part of the response,
     * not the whole bean.
     */
    public void loadAnchorDetail(String id) {
        subscribe(repository.getAnchorDetail(id), new DataCallback<AnchorDetailBean>() {
            @Override
            public void onSuccess(AnchorDetailBean result) {
                view.showAnchorDetail(result.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void refuseChat(String userId, String anchorId) {
        // With GENDER "1" this sends notifyAnchor(anchorId) and ignores userId. Otherwise, for
        // example with "2" or an unset key, it sends endMemberLiveChat(userId, anchorId). Either
        // way, success means onCallRefused.
        Observable<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.notifyAnchor(anchorId)
                : repository.endMemberLiveChat(userId, anchorId);
        subscribe(request, new DataCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                view.onCallRefused();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * GENDER "1" sends leaveRoom(id) and anything else sends joinRoom(id); both end in
     * onCallFinished.
     */
    public void endChat(String id) {
        // Same GENDER switch as refuseChat.
        Observable<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.leaveRoom(id)
                : repository.joinRoom(id);
        // This callback and those in leaveRoom, acceptChat and sendGift are built with the view;
        // the other five use the no-argument constructor.
        subscribe(request, new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.onCallFinished();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends checkAnchor(id) with no GENDER check and reports onCallCanceled, the same view
     * callback as cancelCall.
     */
    public void leaveRoom(String id) {
        subscribe(repository.checkAnchor(id), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.onCallCanceled();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void acceptChat(String userId, String anchorId) {
        // Same GENDER switch. Both branches must yield Observable<LiveAcceptChatBean>.
        Observable<LiveAcceptChatBean> request = "1".equals(getString("GENDER", ""))
                ? repository.acceptLiveChat(anchorId)
                : repository.acceptMemberLiveChat(userId, anchorId);
        subscribe(request, new DataCallback<LiveAcceptChatBean>(view) {
            @Override
            public void onSuccess(LiveAcceptChatBean result) {
                // Unwraps two levels, datas and then data, and hands the resulting String to
                // onChatAccepted.
                view.onChatAccepted(result.getDatas().getData());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends cancelLiveApply(id) for GENDER "1" and closeRoom(id) otherwise; neither callback
     * touches the view, so the caller gets no outcome back.
     */
    public void keepAlive(String id) {
        Observable<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.cancelLiveApply(id)
                : repository.closeRoom(id);
        subscribe(request, new DataCallback<CommonBean>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(CommonBean result) {

            }
        });
    }

    public void loadGifts() {
        subscribe(repository.getChatGifts(), new DataCallback<ChatGiftBean>() {
            @Override
            public void onSuccess(ChatGiftBean result) {
                // Passes the datas list straight to showGifts.
                view.showGifts(result.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * GENDER "1" sends endAnchorLiveChat(userId, anchorId); otherwise only anchorId goes out, as
     * the argument of updateMember.
     */
    public void cancelCall(String userId, String anchorId) {
        Observable<CommonBean> request = "1".equals(getString("GENDER", ""))
                ? repository.endAnchorLiveChat(userId, anchorId)
                : repository.updateMember(anchorId);
        subscribe(request, new DataCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                view.onCallCanceled();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * price is not added to map or sent; it is captured by the callback and echoed to showGiftSent
     * next to the server's message string.
     */
    public void sendGift(Map<String, String> map, final int price) {
        subscribe(repository.giveGift(map), new DataCallback<GiveGiftBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                // Example: code 500 and msg "timeout" give "ErrCode=500::msg=timeout".
                view.onSendFailed("ErrCode=" + code + "::msg=" + msg);
            }

            @Override
            public void onSuccess(GiveGiftBean result) {
                view.showGiftSent(result.getDatas().getData(), price);
            }
        });
    }
}
