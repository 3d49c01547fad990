package api.facade;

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

import java.util.HashMap;
import java.util.Map;

import api.client.ApiClient;
import reactive.core.common.stream.Request;

/**
 * Delegates every call to the remote service, building the request parameter maps where needed.
 */
public class ApiFacade implements ApiService {
    /**
     * The shared facade. It is set on the first getInstance call and never cleared afterwards.
     */
    private static ApiFacade instance;

    /**
     * Private, so the only way to get a facade is through getInstance.
     */
    private ApiFacade() {
    }

    /**
     * Returns the shared facade and creates it on the first call. Each method looks up the service
     * from ApiClient at call time, so this instance is the only state the facade keeps.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            synchronized (ApiFacade.class) {
                instance = new ApiFacade();
            }
        }
        return instance;
    }

    @Override
    public Request<UserInfoUpdateBean> updateUserInfo(Map<String, String> params) {
        // The caller's map is handed on as is. The facade adds no keys and does not check the ones
        // already there.
        return ApiClient.getInstance().getService().updateUserInfo(params);
    }

    @Override
    public Request<CommonBean> submitAction() {
        return ApiClient.getInstance().getService().submitAction();
    }

    @Override
    public Request<CommonBean> updateOnlineStatus(String onlineStatusID) {
        return ApiClient.getInstance().getService().updateOnlineStatus(onlineStatusID);
    }

    @Override
    public Request<LiveApplyChatBean> getLiveApplyChat(String id) {
        return ApiClient.getInstance().getService().getLiveApplyChat(id);
    }

    @Override
    public Request<CommonBean> cancelLiveApply(String roomId) {
        return ApiClient.getInstance().getService().cancelLiveApply(roomId);
    }

    @Override
    public Request<LiveApplyChatBean> applyLiveChat(String userId, String anchorId) {
        // The service gets one map, not separate arguments. Every method here that puts a user id
        // into a map uses the key "MID", so keep that key if more fields are added.
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("anchorId", anchorId);
        return ApiClient.getInstance().getService().applyLiveChat(params);
    }

    @Override
    public Request<LiveAcceptChatBean> acceptMemberLiveChat(String userId, String memberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("memberId", memberId);
        return ApiClient.getInstance().getService().acceptMemberLiveChat(params);
    }

    @Override
    public Request<CommonBean> deleteBlack(String blackId) {
        return ApiClient.getInstance().getService().deleteBlack(blackId);
    }

    @Override
    public Request<LoginByAuthCodeBean> loginByToken(String userID, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userID);
        params.put("token", token);
        return ApiClient.getInstance().getService().loginByToken(params);
    }

    @Override
    public Request<CommonBean> payVip(String vipInfoId) {
        Map<String, String> params = new HashMap<>();
        // "channel" is always "android" here and cannot be overridden by the caller. The other
        // payment calls that set it (payExchangeByWeChat, payExchange, payVipByWeChat) use the
        // same value.
        params.put("channel", "android");
        params.put("vipInfoId", vipInfoId);
        return ApiClient.getInstance().getService().payVip(params);
    }

    @Override
    public Request<WithdrawRecordBean> getWithdrawRecords(String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // descType is fixed to "1" for withdraw records, while getBillList takes descType from its
        // caller.
        params.put("descType", "1");
        return ApiClient.getInstance().getService().getWithdrawRecords(params);
    }

    @Override
    public Request<CommonBean> postAnchor(String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        return ApiClient.getInstance().getService().postAnchor(params);
    }

    @Override
    public Request<FaceAuthStatusBean> getFaceAuthStatus() {
        return ApiClient.getInstance().getService().getFaceAuthStatus();
    }

    @Override
    public Request<LoginByAuthCodeBean> registerUserInfo(String gender, String hobby, String nickname) {
        Map<String, String> params = new HashMap<>();
        // The map keys differ from the parameter names: hobby is sent under "hobbies" and gender
        // under "sex". Renaming the parameters changes nothing on the wire, but renaming these
        // keys does.
        params.put("hobbies", hobby);
        params.put("sex", gender);
        params.put("nickname", nickname);
        return ApiClient.getInstance().getService().registerUserInfo(params);
    }

    @Override
    public Request<WeChatPayBean> payExchangeForUserByWeChat(String exchangeId, String userIdOrPhone) {
        Map<String, String> params = new HashMap<>();
        // Unlike payExchangeByWeChat, no "channel" entry is added. The recipient is sent under
        // "userIdOrMobile", whichever of the two it holds.
        params.put("userIdOrMobile", userIdOrPhone);
        params.put("exchangeId", exchangeId);
        return ApiClient.getInstance().getService().payExchangeForUserByWeChat(params);
    }

    @Override
    public Request<BalanceBean> getBalance(String type) {
        return ApiClient.getInstance().getService().getBalance(type);
    }

    @Override
    public Request<WeChatPayBean> payExchangeByWeChat(String exchangeId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("exchangeId", exchangeId);
        return ApiClient.getInstance().getService().payExchangeByWeChat(params);
    }

    @Override
    public Request<AuthCodeBean> getAuthCode(String phoneNum, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("type", type);
        return ApiClient.getInstance().getService().getAuthCode(params);
    }

    @Override
    public Request<CheckApplyFaceVerifyBean> checkApplyFaceVerify() {
        return ApiClient.getInstance().getService().checkApplyFaceVerify();
    }

    @Override
    public Request<BannerBean> getBanner() {
        return ApiClient.getInstance().getService().getBanner();
    }

    /**
     * Unlike most other paged calls here, pageIndex is an int and is passed to the service without
     * conversion.
     */
    @Override
    public Request<NewestBean> getNewest(int pageIndex) {
        return ApiClient.getInstance().getService().getNewest(pageIndex);
    }

    @Override
    public Request<RecommendAnchorsBean> getRecommendAnchors(int pageIndex, String labelId) {
        Map<String, String> params = new HashMap<>();
        // The map holds strings only, so the int page is turned into text: page 3 is sent as "3".
        // No range check is made, so 0 or -1 go out as "0" or "-1".
        params.put("pageIndex", String.valueOf(pageIndex));
        // labelId is sent under "visualizeLabel". HashMap accepts null values, so a null labelId
        // is kept as a null entry under that key, not dropped.
        params.put("visualizeLabel", labelId);
        return ApiClient.getInstance().getService().getRecommendAnchors(params);
    }

    @Override
    public Request<CommonBean> payExchange(String exchangeId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("exchangeId", exchangeId);
        return ApiClient.getInstance().getService().payExchange(params);
    }

    @Override
    public Request<LatestVisitorBean> getLatestVisitors(String pageIndex, String type) {
        // pageIndex and type are put into the map as the caller gives them; neither is parsed or
        // checked here.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        return ApiClient.getInstance().getService().getLatestVisitors(params);
    }

    /**
     * Pass-through. Any paging or filter keys must already be in the caller's map.
     */
    @Override
    public Request<PhotoListBean> getPhotoList(Map<String, String> params) {
        return ApiClient.getInstance().getService().getPhotoList(params);
    }

    @Override
    public Request<BillListBean> getBillList(String userId, String pageIndex, String descType) {
        // Same "MID" and "pageIndex" keys as getBlackList, plus a descType chosen by the caller.
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        params.put("descType", descType);
        return ApiClient.getInstance().getService().getBillList(params);
    }

    @Override
    public Request<LiveAcceptChatBean> acceptLiveChat(String anchorId) {
        return ApiClient.getInstance().getService().acceptLiveChat(anchorId);
    }

    @Override
    public Request<BlackHasBean> verifyAuthCode(String phoneNum, String authCode) {
        // Sends the same "mobile" and "code" keys as loginByAuthCode. Only the service method and
        // the result type differ.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", authCode);
        return ApiClient.getInstance().getService().verifyAuthCode(params);
    }

    @Override
    public Request<CommonBean> submitParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().submitParams(params);
    }

    @Override
    public Request<VideoListBean> getVideoList(Map<String, String> params) {
        return ApiClient.getInstance().getService().getVideoList(params);
    }

    @Override
    public Request<CommonBean> updateParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().updateParams(params);
    }

    @Override
    public Request<BlackHasBean> hasBlack(String blackMemberId, String operatorId) {
        // Both sides of the check are sent. addBlack sends only blackMemberId, with no operator.
        Map<String, String> params = new HashMap<>();
        params.put("blackMemberId", blackMemberId);
        params.put("operatorId", operatorId);
        return ApiClient.getInstance().getService().hasBlack(params);
    }

    @Override
    public Request<VideoSubCommentBean> getVideoSubComments(String pageIndex, String rootCommentId) {
        return ApiClient.getInstance().getService().getVideoSubComments(pageIndex, rootCommentId);
    }

    @Override
    public Request<LabelBean> getLabels(String type) {
        return ApiClient.getInstance().getService().getLabels(type);
    }

    @Override
    public Request<VideoCommentReleaseBean> releaseVideoComment(String content, String videoId) {
        return ApiClient.getInstance().getService().releaseVideoComment(content, videoId);
    }

    @Override
    public Request<PhotoListReleaseBean> releasePhotos(Map<String, String> params) {
        return ApiClient.getInstance().getService().releasePhotos(params);
    }

    @Override
    public Request<SignInBean> signIn() {
        return ApiClient.getInstance().getService().signIn();
    }

    @Override
    public Request<WeChatPayBean> payVipByWeChat(String vipInfoId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("vipInfoId", vipInfoId);
        return ApiClient.getInstance().getService().payVipByWeChat(params);
    }

    @Override
    public Request<AccountBean> getAccount() {
        return ApiClient.getInstance().getService().getAccount();
    }

    @Override
    public Request<LoginByAuthCodeBean> loginByAuthCode(String phoneNum, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", authCode);
        return ApiClient.getInstance().getService().loginByAuthCode(params);
    }

    @Override
    public Request<VersionBean> getVersion() {
        return ApiClient.getInstance().getService().getVersion();
    }

    @Override
    public Request<HelloBean> getHello() {
        return ApiClient.getInstance().getService().getHello();
    }

    @Override
    public Request<CommonBean> payExchangeForUser(String exchangeId, String userIdOrPhone) {
        // Builds the same map as payExchangeForUserByWeChat and likewise adds no "channel" entry.
        Map<String, String> params = new HashMap<>();
        params.put("userIdOrMobile", userIdOrPhone);
        params.put("exchangeId", exchangeId);
        return ApiClient.getInstance().getService().payExchangeForUser(params);
    }

    @Override
    public Request<VersionBean> checkVersion() {
        return ApiClient.getInstance().getService().checkVersion();
    }

    @Override
    public Request<AnchorGiftReceivedBean> getAnchorGiftReceived(String anchorId, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("pageIndex", pageIndex);
        return ApiClient.getInstance().getService().getAnchorGiftReceived(params);
    }

    @Override
    public Request<IncomeChatBean> getIncomeChat(String pageIndex) {
        return ApiClient.getInstance().getService().getIncomeChat(pageIndex);
    }

    @Override
    public Request<CommonBean> saveParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().saveParams(params);
    }

    @Override
    public Request<CommonBean> uploadParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().uploadParams(params);
    }

    @Override
    public Request<CommonBean> addBlack(String blackMemberId) {
        Map<String, String> params = new HashMap<>();
        // Only the member to block is sent; who is blocking is not part of this map.
        params.put("blackMemberId", blackMemberId);
        return ApiClient.getInstance().getService().addBlack(params);
    }

    @Override
    public Request<CommonBean> refreshStatus() {
        return ApiClient.getInstance().getService().refreshStatus();
    }

    @Override
    public Request<VideoPlayBean> getVideoPlayList(String pageIndex) {
        // pageIndex is the only key. getMemberVideoPlayList adds "memberId" to narrow the list to
        // one member.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        return ApiClient.getInstance().getService().getVideoPlayList(params);
    }

    @Override
    public Request<LatestVisitorNumBean> getLatestVisitorNum() {
        return ApiClient.getInstance().getService().getLatestVisitorNum();
    }

    @Override
    public Request<TaskAwardDailyBean> getTaskAwardDaily(String type, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        // type is sent under "taskType", not "type".
        params.put("taskType", type);
        params.put("pageIndex", pageIndex);
        return ApiClient.getInstance().getService().getTaskAwardDaily(params);
    }

    @Override
    public Request<ChatPeopleBean> getChatPeople() {
        return ApiClient.getInstance().getService().getChatPeople();
    }

    @Override
    public Request<CommonBean> endAnchorLiveChat(String userId, String anchorId) {
        // Same key pair as applyLiveChat ("MID" plus "anchorId"). endMemberLiveChat uses
        // "memberId" instead.
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("anchorId", anchorId);
        return ApiClient.getInstance().getService().endAnchorLiveChat(params);
    }

    @Override
    public Request<BlackHasBean> submitAuthPhoto(String authPhotoPath, String photoPath) {
        return ApiClient.getInstance().getService().submitAuthPhoto(authPhotoPath, photoPath);
    }

    @Override
    public Request<CommonBean> setAnchorOperation(String anchorId, String set) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        // The set argument is sent under the key "op".
        params.put("op", set);
        return ApiClient.getInstance().getService().setAnchorOperation(params);
    }

    @Override
    public Request<CallRecordBean> getCallRecords(String pageIndex) {
        return ApiClient.getInstance().getService().getCallRecords(pageIndex);
    }

    @Override
    public Request<CommonBean> endMemberLiveChat(String userId, String memberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("memberId", memberId);
        return ApiClient.getInstance().getService().endMemberLiveChat(params);
    }

    @Override
    public Request<CommonBean> joinRoom(String roomId) {
        return ApiClient.getInstance().getService().joinRoom(roomId);
    }

    @Override
    public Request<VideoShowReleaseBean> releaseVideoShow(Map<String, String> params) {
        return ApiClient.getInstance().getService().releaseVideoShow(params);
    }

    @Override
    public Request<STSCertBean> getStsCert() {
        return ApiClient.getInstance().getService().getStsCert();
    }

    @Override
    public Request<CommonBean> report(String reportMemberId, String type, String reason, String operatorMobile) {
        // All four values are put in unchecked. A null in any of them becomes a null entry under
        // its key.
        Map<String, String> params = new HashMap<>();
        params.put("reportMemberId", reportMemberId);
        params.put("reason", reason);
        params.put("type", type);
        params.put("operatorMobile", operatorMobile);
        return ApiClient.getInstance().getService().report(params);
    }

    @Override
    public Request<TalkRepositoryBean> getTalkRepository() {
        return ApiClient.getInstance().getService().getTalkRepository();
    }

    @Override
    public Request<AnchorDetailBean> getAnchorDetail(String targetId) {
        Map<String, String> params = new HashMap<>();
        // A single "targetId" entry. The method name speaks of anchors, but the key does not.
        params.put("targetId", targetId);
        return ApiClient.getInstance().getService().getAnchorDetail(params);
    }

    @Override
    public Request<BillBean> getBill(String pageIndex) {
        return ApiClient.getInstance().getService().getBill(pageIndex);
    }

    @Override
    public Request<BlackListBean> getBlackList(String userId, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        // "MID" identifies whose list is read; pageIndex selects the page.
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        return ApiClient.getInstance().getService().getBlackList(params);
    }

    @Override
    public Request<CommonBean> likeComment(String likeFlag, String commentId) {
        return ApiClient.getInstance().getService().likeComment(likeFlag, commentId);
    }

    @Override
    public Request<NearbyBean> getNearby(int pageIndex) {
        return ApiClient.getInstance().getService().getNearby(pageIndex);
    }

    @Override
    public Request<CommonBean> updateMember(String memberId) {
        return ApiClient.getInstance().getService().updateMember(memberId);
    }

    @Override
    public Request<CommonBean> commitParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().commitParams(params);
    }

    @Override
    public Request<TaskBean> getTasks() {
        return ApiClient.getInstance().getService().getTasks();
    }

    @Override
    public Request<FansBean> getFans(String userId, String pageIndex, String type) {
        // Like getLatestVisitors, this takes a caller-given type, here alongside the "MID" user
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        return ApiClient.getInstance().getService().getFans(params);
    }

    @Override
    public Request<ChatGiftBean> getChatGifts() {
        return ApiClient.getInstance().getService().getChatGifts();
    }

    @Override
    public Request<VideoPlayBean> getMemberVideoPlayList(String memberId, String pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("pageIndex", pageIndex);
        return ApiClient.getInstance().getService().getMemberVideoPlayList(params);
    }

    @Override
    public Request<CommonBean> checkAnchor(String anchorId) {
        return ApiClient.getInstance().getService().checkAnchor(anchorId);
    }

    @Override
    public Request<LoginByAuthCodeBean> checkToken(String userID, String token) {
        // Builds the same map as loginByToken ("MID" and "token"); only the service method called
        // differs.
        Map<String, String> params = new HashMap<>();
        params.put("MID", userID);
        params.put("token", token);
        return ApiClient.getInstance().getService().checkToken(params);
    }

    @Override
    public Request<GiveGiftBean> giveGift(Map<String, String> params) {
        return ApiClient.getInstance().getService().giveGift(params);
    }

    @Override
    public Request<BlackHasBean> getBlackHas() {
        return ApiClient.getInstance().getService().getBlackHas();
    }

    @Override
    public Request<IncomeVideoChatBean> getIncomeVideoChat(String pageIndex) {
        return ApiClient.getInstance().getService().getIncomeVideoChat(pageIndex);
    }

    @Override
    public Request<CommonBean> applyParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().applyParams(params);
    }

    @Override
    public Request<CommonBean> modifyParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().modifyParams(params);
    }

    @Override
    public Request<CommonBean> postParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().postParams(params);
    }

    @Override
    public Request<AccountMoneyBean> getAccountMoney(String userID) {
        return ApiClient.getInstance().getService().getAccountMoney(userID);
    }

    @Override
    public Request<CommonBean> submitById(String id) {
        return ApiClient.getInstance().getService().submitById(id);
    }

    @Override
    public Request<CommonBean> leaveRoom(String roomId) {
        return ApiClient.getInstance().getService().leaveRoom(roomId);
    }

    @Override
    public Request<SignInBean> getSignInInfo() {
        return ApiClient.getInstance().getService().getSignInInfo();
    }

    @Override
    public Request<CommonBean> likeVideo(String likeFlag, String videoId) {
        return ApiClient.getInstance().getService().likeVideo(likeFlag, videoId);
    }

    @Override
    public Request<BlackHasBean> checkBlackAnchors(String anchorIdList) {
        // anchorIdList is passed as a single string; how the ids are joined is left to the caller.
        return ApiClient.getInstance().getService().checkBlackAnchors(anchorIdList);
    }

    @Override
    public Request<LoginByAuthCodeBean> loginWithParams(Map<String, String> params) {
        // Pass-through login. The caller supplies every key, unlike loginByAuthCode and
        // loginByToken, which build their maps here.
        return ApiClient.getInstance().getService().loginWithParams(params);
    }

    @Override
    public Request<VideoSubCommentReleaseBean> releaseVideoSubComment(String content, String parentCommentId) {
        return ApiClient.getInstance().getService().releaseVideoSubComment(content, parentCommentId);
    }

    @Override
    public Request<CommonBean> closeRoom(String roomId) {
        return ApiClient.getInstance().getService().closeRoom(roomId);
    }

    @Override
    public Request<BlackHasBean> checkBlackByParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().checkBlackByParams(params);
    }

    @Override
    public Request<TaskAwardSignBean> getTaskAwardSign(String pageIndex) {
        return ApiClient.getInstance().getService().getTaskAwardSign(pageIndex);
    }

    @Override
    public Request<CommonBean> notifyAnchor(String anchorId) {
        return ApiClient.getInstance().getService().notifyAnchor(anchorId);
    }

    @Override
    public Request<BlackHasBean> checkAnchorBlack(String anchorId, String userId) {
        return ApiClient.getInstance().getService().checkAnchorBlack(anchorId, userId);
    }

    @Override
    public Request<WeChatH5Bean> createWeChatH5Order(Map<String, String> params) {
        // Order creation and payment creation (createWeChatH5Payment) both take a caller-built
        // map; neither adds a "channel" entry.
        return ApiClient.getInstance().getService().createWeChatH5Order(params);
    }

    @Override
    public Request<IncomeGiftBean> getIncomeGift(String pageIndex) {
        return ApiClient.getInstance().getService().getIncomeGift(pageIndex);
    }

    @Override
    public Request<NewGiftBagBean> getNewGiftBag() {
        return ApiClient.getInstance().getService().getNewGiftBag();
    }

    @Override
    public Request<CommonBean> sendParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().sendParams(params);
    }

    @Override
    public Request<WeChatH5Bean> createWeChatH5Payment(Map<String, String> params) {
        return ApiClient.getInstance().getService().createWeChatH5Payment(params);
    }

    @Override
    public Request<VideoCommentBean> getVideoComments(String pageIndex, String videoId) {
        return ApiClient.getInstance().getService().getVideoComments(pageIndex, videoId);
    }

    @Override
    public Request<CommonBean> putParams(Map<String, String> params) {
        return ApiClient.getInstance().getService().putParams(params);
    }

    @Override
    public Request<UserAuthBean> getUserAuth() {
        return ApiClient.getInstance().getService().getUserAuth();
    }

    @Override
    public Request<WeChatH5PayResultBean> getWeChatH5PayResult(String orderNo) {
        // The order number is passed as is to query the result of an H5 payment.
        return ApiClient.getInstance().getService().getWeChatH5PayResult(orderNo);
    }
}
