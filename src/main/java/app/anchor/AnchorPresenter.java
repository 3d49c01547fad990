/*
 * Backs the anchor profile screen: each public method sends one request through the inherited
 * repository and subscribe, then hands the outcome to one Logger.AnchorView callback through a
 * DataCallback bound to the view. The methods share no state beyond the view and repository that
 * BasePresenter supplies, and none of them depends on another having run first. Of all the
 * requests, only blockUser, updateFollow and unblockUser report failures to the view; the rest
 * leave onFailure empty, so the screen keeps whatever it showed before.
 */
package app.anchor;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.LiveApplyChatBean;

import java.util.List;
import java.util.Map;

import app.model.DataCallback;
import app.model.BasePresenter;

public class AnchorPresenter extends BasePresenter<Logger.AnchorView> {

    public AnchorPresenter(Logger.AnchorView view) {
        super(view);
    }

    public void loadGifts(String targetId) {
        // Requests the anchor's detail record, not a gift list, and passes only its datas part to
        // showAnchorDetail.
        subscribe(repository.getAnchorDetail(targetId), new DataCallback<AnchorDetailBean>(view) {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(AnchorDetailBean result) {
                        AnchorDetailBean.DatasBean datas = result.getDatas();
                        view.showAnchorDetail(datas);
                    }
                }

        );
    }

    public void loadLabels() {
        // The fixed key "accusationType" selects which label set the repository fetches; the whole
        // list goes to showLabels.
        subscribe(repository.getLabels("accusationType"), new DataCallback<LabelBean>(view) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(LabelBean result) {
                view.showLabels(result.getDatas());
            }
        });
    }

    public void loadGiftRecords(String anchorId, String pageIndex){
        // pageIndex is passed through as a string, and each page's list reaches showGifts as
        // returned, so appending or replacing pages is left to the view.
        subscribe(repository.getAnchorGiftReceived(anchorId, pageIndex), new DataCallback<AnchorGiftReceivedBean>(view) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(AnchorGiftReceivedBean result) {
                List<AnchorGiftReceivedBean.DatasBean> datas = result.getDatas();
                view.showGifts(datas);
            }
        });
    }

    /**
     * Takes blackRememberId, as unblockUser does, but sends addBlack and reports through onBlocked
     * and onBlockFailed rather than the Unblock callbacks.
     */
    public void blockUser(String blackRememberId){
        // Success and failure each have their own callback, so the view can reset its block
        // control either way.
        subscribe(repository.addBlack(blackRememberId), new DataCallback<CommonBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                view.onBlockFailed();
            }

            @Override
            public void onSuccess(CommonBean result) {
                view.onBlocked();
            }
        });
    }

    public void follow(String userId, String anchorId){
        // The stored gender decides which request is sent
        subscribe("1".equals(getString("GENDER", "1"))
                        ? repository.applyLiveChat(userId, anchorId)
                        : repository.getLiveApplyChat(anchorId),
                new DataCallback<LiveApplyChatBean>(view) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(LiveApplyChatBean result) {
                // onFollowed fires on any successful response; the returned bean is not inspected.
                view.onFollowed();
            }
        });
    }

    public void checkFollowing(String anchorId){
        subscribe(repository.postAnchor(anchorId), new DataCallback<CommonBean>(view) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(CommonBean result) {
                // Only a datas value equal to "1" counts as following; "0", any other text or null
                // all give false, because "1".equals never throws on null.
                if ("1".equals(result.getDatas())){
                    view.setFollowing(true);
                } else {
                    view.setFollowing(false);
                }
            }
        });
    }

    /**
     * set is forwarded unchanged to setAnchorOperation.
     */
    public void updateFollow(String anchorId, String set){
        // The presenter keeps no following flag, so the view learns of the change only through
        // these two callbacks or a later checkFollowing.
        subscribe(repository.setAnchorOperation(anchorId, set), new DataCallback<CommonBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                view.onFollowChangeFailed();
            }

            @Override
            public void onSuccess(CommonBean result) {
                view.onFollowChanged();
            }
        });
    }

    public void checkBlacklisted(String blackMemberId, String operatorId){
        subscribe(repository.hasBlack(blackMemberId, operatorId), new DataCallback<BlackHasBean>(view) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(BlackHasBean result) {
                // As in checkFollowing, only the nested data value "1" marks the user as
                // blacklisted; any other value gives false.
                if ("1".equals(result.getDatas().getData())){
                    view.setBlacklisted(true);
                } else {
                    view.setBlacklisted(false);
                }
            }
        });
    }

    public void unblockUser(String blackRememberId) {
        // Counterpart of blockUser: same id, deleteBlack instead of addBlack, and the Unblock
        // callbacks.
        subscribe(repository.deleteBlack(blackRememberId), new DataCallback<CommonBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                view.onUnblockFailed();
            }

            @Override
            public void onSuccess(CommonBean result) {
                view.onUnblocked();
            }
        });
    }

    public void report(String anchorId, String userId) {
        // The request sent carries only anchorId; onReported fires on any success, whatever the
        // BlackHasBean holds.
        subscribe(repository.checkBlackAnchors(anchorId), new DataCallback<BlackHasBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(BlackHasBean result) {
                view.onReported();
            }
        });
    }

    /**
     * The gifts on offer, for the gift dialog.
     */
    public void loadGiftList() {
        subscribe(repository.getChatGifts(), new DataCallback<ChatGiftBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(ChatGiftBean result) {
                view.showGiftDialog(result.getDatas());
            }
        });
    }

    /**
     * map is the one the gift dialog builds (MID, anchorId, giftId, number, roomId, type).
     */
    public void sendGift(Map<String, String> map) {
        subscribe(repository.giveGift(map), new DataCallback<GiveGiftBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(GiveGiftBean result) {
                // The nested data string of the response is what reaches onGiftSent as its money
                // argument.
                view.onGiftSent(result.getDatas().getData());
            }
        });
    }

}
