/*
 * Declares the app's network calls, each returning an RxJava 3 Observable of a response bean.
 * Parameters are plain Strings, ints or a String-to-String map, so callers format every value
 * themselves. AnchorPresenter calls same-named repository methods for anchor detail, call control,
 * gifts and gift sending. The calls it chooses between by GENDER share one response type, so a
 * single Observable variable can hold either result. Page indexes are Strings in most methods but
 * ints in getNewest, getRecommendAnchors and getNearby.
 */
package app.chat.core.api;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AccountMoneyBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.AuthCodeBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.bean.BillBean;
import com.spring.happy.bean.BillListBean;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.BlackListBean;
import com.spring.happy.bean.CallRecordBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.FaceAuthStatusBean;
import com.spring.happy.bean.FansBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.HelloBean;
import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.bean.LatestVisitorNumBean;
import com.spring.happy.bean.LiveAcceptChatBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.NearbyBean;
import com.spring.happy.bean.NewGiftBagBean;
import com.spring.happy.bean.NewestBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TalkRepositoryBean;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;
import com.spring.happy.bean.TaskBean;
import com.spring.happy.bean.UserAuthBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoCommentReleaseBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.bean.VideoSubCommentBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every method returns an Observable typed by its response bean. AnchorPresenter passes these to subscribe
 * with a ResultCallback of the same bean type, so changing a return type breaks those callbacks at
 * compile time.
 */
public interface ApiService {
    Observable<UserInfoUpdateBean> updateUserInfo(Map<String, String> params);

    Observable<CommonBean> submitAction();

    Observable<CommonBean> updateOnlineStatus(String onlineStatusID);

    /**
     * Shares LiveApplyChatBean with applyLiveChat, so one callback type serves both.
     */
    Observable<LiveApplyChatBean> getLiveApplyChat(String id);

    /**
     * AnchorPresenter.keepAlive sends a same-named call when GENDER is "1", passing its id
     * unchanged as roomId; closeRoom is the other branch.
     */
    Observable<CommonBean> cancelLiveApply(String roomId);

    Observable<LiveApplyChatBean> applyLiveChat(String userId, String anchorId);

    /**
     * AnchorPresenter.acceptChat uses this for any GENDER but "1" and puts its anchorId in the
     * memberId slot, so acceptChat("u1", "a9") sends ("u1", "a9").
     */
    Observable<LiveAcceptChatBean> acceptMemberLiveChat(String userId, String memberId);

    Observable<CommonBean> deleteBlack(String blackId);

    /**
     * Shares LoginByAuthCodeBean with registerUserInfo, loginByAuthCode, checkToken and
     * loginWithParams, so all five can use one callback type.
     */
    Observable<LoginByAuthCodeBean> loginByToken(String userID, String token);

    Observable<CommonBean> payVip(String vipInfoId);

    Observable<WithdrawRecordBean> getWithdrawRecords(String pageIndex);

    Observable<CommonBean> postAnchor(String anchorId);

    Observable<FaceAuthStatusBean> getFaceAuthStatus();

    /**
     * Takes three Strings in the order gender, hobby, nickname; a call with them swapped still
     * compiles.
     */
    Observable<LoginByAuthCodeBean> registerUserInfo(String gender, String hobby, String nickname);

    /**
     * The WeChat pay variants return WeChatPayBean, while payExchange, payExchangeForUser and
     * payVip return CommonBean.
     */
    Observable<WeChatPayBean> payExchangeForUserByWeChat(String exchangeId, String userIdOrPhone);

    Observable<BalanceBean> getBalance(String type);

    Observable<WeChatPayBean> payExchangeByWeChat(String exchangeId);

    /**
     * phoneNum comes first here and in loginByAuthCode, and type is the second String.
     */
    Observable<AuthCodeBean> getAuthCode(String phoneNum, String type);

    Observable<CheckApplyFaceVerifyBean> checkApplyFaceVerify();

    Observable<BannerBean> getBanner();

    Observable<NewestBean> getNewest(int pageIndex);

    Observable<RecommendAnchorsBean> getRecommendAnchors(int pageIndex, String labelId);

    Observable<CommonBean> payExchange(String exchangeId);

    Observable<LatestVisitorBean> getLatestVisitors(String pageIndex, String type);

    Observable<PhotoListBean> getPhotoList(Map<String, String> params);

    /**
     * Takes userId, pageIndex and descType in that order, all as Strings.
     */
    Observable<BillListBean> getBillList(String userId, String pageIndex, String descType);

    /**
     * Keep this and acceptMemberLiveChat on the same response type, because AnchorPresenter.acceptChat
     * assigns either one to a single Observable<LiveAcceptChatBean>.
     */
    Observable<LiveAcceptChatBean> acceptLiveChat(String anchorId);

    /**
     * Keep the argument order. The same holds for hasBlack and checkAnchorBlack, and a
     * swap still compiles.
     */
    Observable<BlackHasBean> verifyAuthCode(String phoneNum, String authCode);

    /**
     * One of ten calls that take a String map and return CommonBean; their signatures are
     * identical, so only the method name tells them apart at a call site.
     */
    Observable<CommonBean> submitParams(Map<String, String> params);

    Observable<VideoListBean> getVideoList(Map<String, String> params);

    Observable<CommonBean> updateParams(Map<String, String> params);

    Observable<BlackHasBean> hasBlack(String blackMemberId, String operatorId);

    Observable<VideoSubCommentBean> getVideoSubComments(String pageIndex, String rootCommentId);

    Observable<LabelBean> getLabels(String type);

    /**
     * Content comes before the target id here and in releaseVideoSubComment, while
     * getVideoComments puts pageIndex first.
     */
    Observable<VideoCommentReleaseBean> releaseVideoComment(String content, String videoId);

    Observable<PhotoListReleaseBean> releasePhotos(Map<String, String> params);

    Observable<SignInBean> signIn();

    Observable<WeChatPayBean> payVipByWeChat(String vipInfoId);

    Observable<AccountBean> getAccount();

    Observable<LoginByAuthCodeBean> loginByAuthCode(String phoneNum, String authCode);

    Observable<VersionBean> getVersion();

    Observable<HelloBean> getHello();

    /**
     * userIdOrPhone is one String that may carry either a user id or a phone number; the WeChat
     * version takes the same pair.
     */
    Observable<CommonBean> payExchangeForUser(String exchangeId, String userIdOrPhone);

    Observable<VersionBean> checkVersion();

    Observable<AnchorGiftReceivedBean> getAnchorGiftReceived(String anchorId, String pageIndex);

    Observable<IncomeChatBean> getIncomeChat(String pageIndex);

    Observable<CommonBean> saveParams(Map<String, String> params);

    Observable<CommonBean> uploadParams(Map<String, String> params);

    Observable<CommonBean> addBlack(String blackMemberId);

    Observable<CommonBean> refreshStatus();

    Observable<VideoPlayBean> getVideoPlayList(String pageIndex);

    Observable<LatestVisitorNumBean> getLatestVisitorNum();

    Observable<TaskAwardDailyBean> getTaskAwardDaily(String type, String pageIndex);

    Observable<ChatPeopleBean> getChatPeople();

    /**
     * AnchorPresenter.cancelCall sends a same-named call with userId then anchorId when GENDER is
     * "1"; otherwise it sends updateMember with the anchor id alone.
     */
    Observable<CommonBean> endAnchorLiveChat(String userId, String anchorId);

    /**
     * Returns BlackHasBean, like verifyAuthCode and the blacklist checks; its arguments are
     * authPhotoPath then photoPath.
     */
    Observable<BlackHasBean> submitAuthPhoto(String authPhotoPath, String photoPath);

    Observable<CommonBean> setAnchorOperation(String anchorId, String set);

    Observable<CallRecordBean> getCallRecords(String pageIndex);

    /**
     * AnchorPresenter.refuseChat sends a same-named call for any GENDER but "1" and passes its
     * anchorId as memberId.
     */
    Observable<CommonBean> endMemberLiveChat(String userId, String memberId);

    /**
     * This, leaveRoom, cancelLiveApply, closeRoom, updateMember and endAnchorLiveChat must
     * stay CommonBean. AnchorPresenter picks between them in pairs by the stored GENDER and holds
     * either result in one Observable<CommonBean>.
     */
    Observable<CommonBean> joinRoom(String roomId);

    Observable<VideoShowReleaseBean> releaseVideoShow(Map<String, String> params);

    Observable<STSCertBean> getStsCert();

    /**
     * Takes four Strings: reportMemberId, type, reason, then operatorMobile.
     */
    Observable<CommonBean> report(String reportMemberId, String type, String reason, String operatorMobile);

    Observable<TalkRepositoryBean> getTalkRepository();

    /**
     * AnchorPresenter.loadAnchorDetail passes its id through as targetId and gives only the datas
     * part to the view.
     */
    Observable<AnchorDetailBean> getAnchorDetail(String targetId);

    Observable<BillBean> getBill(String pageIndex);

    Observable<BlackListBean> getBlackList(String userId, String pageIndex);

    /**
     * likeFlag is a String and comes before the target id, as in likeVideo.
     */
    Observable<CommonBean> likeComment(String likeFlag, String commentId);

    Observable<NearbyBean> getNearby(int pageIndex);

    Observable<CommonBean> updateMember(String memberId);

    Observable<CommonBean> commitParams(Map<String, String> params);

    Observable<TaskBean> getTasks();

    Observable<FansBean> getFans(String userId, String pageIndex, String type);

    /**
     * AnchorPresenter.loadGifts shows this response's datas list through showGifts.
     */
    Observable<ChatGiftBean> getChatGifts();

    Observable<VideoPlayBean> getMemberVideoPlayList(String memberId, String pageIndex);

    /**
     * AnchorPresenter.leaveRoom sends a same-named call and reports onCallCanceled on success.
     */
    Observable<CommonBean> checkAnchor(String anchorId);

    Observable<LoginByAuthCodeBean> checkToken(String userID, String token);

    /**
     * AnchorPresenter.sendGift passes its map unchanged and does not add its price argument to it.
     */
    Observable<GiveGiftBean> giveGift(Map<String, String> params);

    Observable<BlackHasBean> getBlackHas();

    Observable<IncomeVideoChatBean> getIncomeVideoChat(String pageIndex);

    Observable<CommonBean> applyParams(Map<String, String> params);

    Observable<CommonBean> modifyParams(Map<String, String> params);

    Observable<CommonBean> postParams(Map<String, String> params);

    Observable<AccountMoneyBean> getAccountMoney(String userID);

    Observable<CommonBean> submitById(String id);

    /**
     * AnchorPresenter.endChat sends a same-named call when GENDER is "1" and joinRoom otherwise,
     * both with the same id.
     */
    Observable<CommonBean> leaveRoom(String roomId);

    Observable<SignInBean> getSignInInfo();

    Observable<CommonBean> likeVideo(String likeFlag, String videoId);

    /**
     * Several anchor ids travel in one String, and its format is up to the caller.
     */
    Observable<BlackHasBean> checkBlackAnchors(String anchorIdList);

    Observable<LoginByAuthCodeBean> loginWithParams(Map<String, String> params);

    Observable<VideoSubCommentReleaseBean> releaseVideoSubComment(String content, String parentCommentId);

    /**
     * The branch of AnchorPresenter.keepAlive for any GENDER but "1".
     */
    Observable<CommonBean> closeRoom(String roomId);

    Observable<BlackHasBean> checkBlackByParams(Map<String, String> params);

    Observable<TaskAwardSignBean> getTaskAwardSign(String pageIndex);

    /**
     * Returns CommonBean like endMemberLiveChat, which AnchorPresenter.followAnchor needs because it
     * chooses between the two by the stored GENDER.
     */
    Observable<CommonBean> notifyAnchor(String anchorId);

    Observable<BlackHasBean> checkAnchorBlack(String anchorId, String userId);

    /**
     * Shares WeChatH5Bean with createWeChatH5Payment; the result for an order number is read
     * through getWeChatH5PayResult.
     */
    Observable<WeChatH5Bean> createWeChatH5Order(Map<String, String> params);

    Observable<IncomeGiftBean> getIncomeGift(String pageIndex);

    Observable<NewGiftBagBean> getNewGiftBag();

    Observable<CommonBean> sendParams(Map<String, String> params);

    Observable<WeChatH5Bean> createWeChatH5Payment(Map<String, String> params);

    Observable<VideoCommentBean> getVideoComments(String pageIndex, String videoId);

    Observable<CommonBean> putParams(Map<String, String> params);

    Observable<UserAuthBean> getUserAuth();

    Observable<WeChatH5PayResultBean> getWeChatH5PayResult(String orderNo);
}
