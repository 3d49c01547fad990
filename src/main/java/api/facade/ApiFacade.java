/*
 * Implements the ApiService interface by forwarding each call to the API object returned by
 * app.api.ApiService.getInstance().getAppApi(). Methods take one of three shapes: some pass scalar
 * arguments straight through, some build a fresh HashMap of named request keys from separate
 * arguments, and some hand a map the caller built to the API method. The facade adds no
 * scheduling, mapping or error handling, so each Observable reaches the caller exactly as the API
 * object returns it. No call order is enforced here. The interface method name and the API method
 * it calls often differ, and the called API method is what fixes the request sent.
 */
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

import app.chat.core.api.ApiService;
import io.reactivex.rxjava3.core.Observable;

/**
 * Delegates every call to the remote service, building the request parameter maps where needed.
 */
public class ApiFacade implements ApiService {
    /**
     * Holds the lazily created singleton; it stays null until the first getInstance call, and this
     * class never resets it.
     */
    private static ApiFacade instance;

    /**
     * Private, so outside code can only get a facade through getInstance.
     */
    private ApiFacade() {
    }

    /**
     * Returns the shared facade and creates it on the first call. Each method looks up the service
     * from app.api.ApiService at call time, so this instance is the only state the facade keeps.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            synchronized (ApiFacade.class) {
                instance = new ApiFacade();
            }
        }
        return instance;
    }

    /**
     * Passes the caller's map to updateMember as it is; the facade adds no keys, so the caller
     * picks every field name and value sent.
     */
    @Override
    public Observable<UserInfoUpdateBean> updateUserInfo(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().updateMember(params);
    }

    /**
     * Takes no arguments and calls keepOnline, one request per call; how often it runs is up to
     * the caller.
     */
    @Override
    public Observable<CommonBean> submitAction() {
        return app.api.ApiService.getInstance().getAppApi().keepOnline();
    }

    /**
     * The status ID string goes to setOnlineMood unchanged, with no check for null or empty
     * values.
     */
    @Override
    public Observable<CommonBean> updateOnlineStatus(String onlineStatusID) {
        return app.api.ApiService.getInstance().getAppApi().setOnlineMood(onlineStatusID);
    }

    @Override
    public Observable<LiveApplyChatBean> getLiveApplyChat(String id) {
        return app.api.ApiService.getInstance().getAppApi().applyAnchorChat(id);
    }

    /**
     * Forwards roomId to verifyMemberOnline; that API method, not the interface name, decides what
     * request is sent.
     */
    @Override
    public Observable<CommonBean> cancelLiveApply(String roomId) {
        return app.api.ApiService.getInstance().getAppApi().verifyMemberOnline(roomId);
    }

    /**
     * Builds a new map per call with keys MID and anchorId. HashMap accepts null values, so a null
     * userId is stored and passed on; the facade does not filter it out.
     */
    @Override
    public Observable<LiveApplyChatBean> applyLiveChat(String userId, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("anchorId", anchorId);
        return app.api.ApiService.getInstance().getAppApi().applyChat(params);
    }

    /**
     * Same two-key shape as applyLiveChat, but the second key is memberId and the map goes to
     * acceptChat.
     */
    @Override
    public Observable<LiveAcceptChatBean> acceptMemberLiveChat(String userId, String memberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("memberId", memberId);
        return app.api.ApiService.getInstance().getAppApi().acceptChat(params);
    }

    @Override
    public Observable<CommonBean> deleteBlack(String blackId) {
        return app.api.ApiService.getInstance().getAppApi().removeBlacklist(blackId);
    }

    /**
     * Sends MID and token to loginByToken; checkToken builds the same map but calls quickLogin, so
     * the two differ only in the endpoint.
     */
    @Override
    public Observable<LoginByAuthCodeBean> loginByToken(String userID, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userID);
        params.put("token", token);
        return app.api.ApiService.getInstance().getAppApi().loginByToken(params);
    }

    /**
     * Adds a fixed channel value of "android" next to vipInfoId. payVipByWeChat, payExchange and
     * payExchangeByWeChat set the same literal, so changing the channel string means changing it
     * in all four methods.
     */
    @Override
    public Observable<CommonBean> payVip(String vipInfoId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("vipInfoId", vipInfoId);
        return app.api.ApiService.getInstance().getAppApi().createWxVipPayCommon(params);
    }

    /**
     * Only pageIndex comes from the caller; descType is fixed to the string "1" here, whereas
     * getBillList lets the caller choose descType.
     */
    @Override
    public Observable<WithdrawRecordBean> getWithdrawRecords(String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("descType", "1");
        return app.api.ApiService.getInstance().getAppApi().queryWithdrawRecords(params);
    }

    /**
     * Wraps anchorId as the single entry of a new map and calls checkFavorite.
     */
    @Override
    public Observable<CommonBean> postAnchor(String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        return app.api.ApiService.getInstance().getAppApi().checkFavorite(params);
    }

    @Override
    public Observable<FaceAuthStatusBean> getFaceAuthStatus() {
        return app.api.ApiService.getInstance().getAppApi().getFaceAuthStatus();
    }

    /**
     * Parameter order differs from key order: gender is stored under sex and hobby under hobbies.
     * Swapping arguments at a call site would send the values under the wrong keys without any
     * error, since all three are String.
     */
    @Override
    public Observable<LoginByAuthCodeBean> registerUserInfo(String gender, String hobby, String nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("hobbies", hobby);
        params.put("sex", gender);
        params.put("nickname", nickname);
        return app.api.ApiService.getInstance().getAppApi().registerPersonal(params);
    }

    /**
     * One key, userIdOrMobile, carries either form of the target user. The map goes to
     * createWxH5Pay; payExchangeForUser builds the same map but calls createWxH5PayCommon.
     */
    @Override
    public Observable<WeChatPayBean> payExchangeForUserByWeChat(String exchangeId, String userIdOrPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("userIdOrMobile", userIdOrPhone);
        params.put("exchangeId", exchangeId);
        return app.api.ApiService.getInstance().getAppApi().createWxH5Pay(params);
    }

    /**
     * The type string goes to getExchangeList as a plain argument, not as a map entry.
     */
    @Override
    public Observable<BalanceBean> getBalance(String type) {
        return app.api.ApiService.getInstance().getAppApi().getExchangeList(type);
    }

    /**
     * Same map as payExchange, with channel "android" plus exchangeId, but this calls createWxPay
     * and returns WeChatPayBean instead of CommonBean.
     */
    @Override
    public Observable<WeChatPayBean> payExchangeByWeChat(String exchangeId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("exchangeId", exchangeId);
        return app.api.ApiService.getInstance().getAppApi().createWxPay(params);
    }

    /**
     * Sends mobile and type to sendSmsCode; loginByAuthCode and verifyAuthCode reuse the mobile
     * key together with code.
     */
    @Override
    public Observable<AuthCodeBean> getAuthCode(String phoneNum, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("type", type);
        return app.api.ApiService.getInstance().getAppApi().sendSmsCode(params);
    }

    @Override
    public Observable<CheckApplyFaceVerifyBean> checkApplyFaceVerify() {
        return app.api.ApiService.getInstance().getAppApi().checkFaceVerify();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return app.api.ApiService.getInstance().getAppApi().getBanners();
    }

    /**
     * The page index is passed to queryNewAnchors as an int, while getRecommendAnchors converts
     * its int to a String for the map.
     */
    @Override
    public Observable<NewestBean> getNewest(int pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryNewAnchors(pageIndex);
    }

    /**
     * String.valueOf turns the page number into text, so pageIndex 3 becomes "3". labelId is
     * stored under visualizeLabel as given, null included.
     */
    @Override
    public Observable<RecommendAnchorsBean> getRecommendAnchors(int pageIndex, String labelId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("visualizeLabel", labelId);
        return app.api.ApiService.getInstance().getAppApi().queryAnchors(params);
    }

    @Override
    public Observable<CommonBean> payExchange(String exchangeId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("exchangeId", exchangeId);
        return app.api.ApiService.getInstance().getAppApi().createWxPayCommon(params);
    }

    /**
     * Both caller strings go under pageIndex and type for queryVisitLogs.
     */
    @Override
    public Observable<LatestVisitorBean> getLatestVisitors(String pageIndex, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        return app.api.ApiService.getInstance().getAppApi().queryVisitLogs(params);
    }

    /**
     * Forwards the caller's map to queryPhotos without adding or removing any keys.
     */
    @Override
    public Observable<PhotoListBean> getPhotoList(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().queryPhotos(params);
    }

    /**
     * Three-key map of MID, pageIndex and descType, all taken from the arguments, sent to
     * queryOrders.
     */
    @Override
    public Observable<BillListBean> getBillList(String userId, String pageIndex, String descType) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        params.put("descType", descType);
        return app.api.ApiService.getInstance().getAppApi().queryOrders(params);
    }

    @Override
    public Observable<LiveAcceptChatBean> acceptLiveChat(String anchorId) {
        return app.api.ApiService.getInstance().getAppApi().getAnchorMemberChat(anchorId);
    }

    /**
     * Sends mobile and code to bindMobile and returns a BlackHasBean; loginByAuthCode uses the
     * same two keys but calls login.
     */
    @Override
    public Observable<BlackHasBean> verifyAuthCode(String phoneNum, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", authCode);
        return app.api.ApiService.getInstance().getAppApi().bindMobile(params);
    }

    /**
     * Forwards the caller's map to createAlipayVipOrder; the method name says nothing about the
     * endpoint, so the caller must build the map for that order request.
     */
    @Override
    public Observable<CommonBean> submitParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createAlipayVipOrder(params);
    }

    @Override
    public Observable<VideoListBean> getVideoList(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().queryMemberVideos(params);
    }

    /**
     * The map goes to createWxGzhPay unchanged.
     */
    @Override
    public Observable<CommonBean> updateParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createWxGzhPay(params);
    }

    /**
     * Two-key map of blackMemberId and operatorId for hasBlacklist; addBlack sends only
     * blackMemberId, so the operator is named only in this query.
     */
    @Override
    public Observable<BlackHasBean> hasBlack(String blackMemberId, String operatorId) {
        Map<String, String> params = new HashMap<>();
        params.put("blackMemberId", blackMemberId);
        params.put("operatorId", operatorId);
        return app.api.ApiService.getInstance().getAppApi().hasBlacklist(params);
    }

    /**
     * Passes pageIndex and then rootCommentId as separate arguments in that order.
     */
    @Override
    public Observable<VideoSubCommentBean> getVideoSubComments(String pageIndex, String rootCommentId) {
        return app.api.ApiService.getInstance().getAppApi().querySubComments(pageIndex, rootCommentId);
    }

    @Override
    public Observable<LabelBean> getLabels(String type) {
        return app.api.ApiService.getInstance().getAppApi().getDictByType(type);
    }

    /**
     * Content comes first and videoId second; swapping them at a call site would still compile,
     * since both are String.
     */
    @Override
    public Observable<VideoCommentReleaseBean> releaseVideoComment(String content, String videoId) {
        return app.api.ApiService.getInstance().getAppApi().releaseComment(content, videoId);
    }

    @Override
    public Observable<PhotoListReleaseBean> releasePhotos(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().releasePhoto(params);
    }

    @Override
    public Observable<SignInBean> signIn() {
        return app.api.ApiService.getInstance().getAppApi().signIn();
    }

    /**
     * Same map as payVip, but calls createWxVipPay and returns WeChatPayBean.
     */
    @Override
    public Observable<WeChatPayBean> payVipByWeChat(String vipInfoId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "android");
        params.put("vipInfoId", vipInfoId);
        return app.api.ApiService.getInstance().getAppApi().createWxVipPay(params);
    }

    @Override
    public Observable<AccountBean> getAccount() {
        return app.api.ApiService.getInstance().getAppApi().getMemberAccount();
    }

    /**
     * Login request with mobile and code keys, sent to login.
     */
    @Override
    public Observable<LoginByAuthCodeBean> loginByAuthCode(String phoneNum, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", authCode);
        return app.api.ApiService.getInstance().getAppApi().login(params);
    }

    @Override
    public Observable<VersionBean> getVersion() {
        return app.api.ApiService.getInstance().getAppApi().getVersion();
    }

    @Override
    public Observable<HelloBean> getHello() {
        return app.api.ApiService.getInstance().getAppApi().getSayHelloMembers();
    }

    /**
     * Same keys as payExchangeForUserByWeChat, but a different endpoint and a CommonBean result.
     */
    @Override
    public Observable<CommonBean> payExchangeForUser(String exchangeId, String userIdOrPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("userIdOrMobile", userIdOrPhone);
        params.put("exchangeId", exchangeId);
        return app.api.ApiService.getInstance().getAppApi().createWxH5PayCommon(params);
    }

    @Override
    public Observable<VersionBean> checkVersion() {
        return app.api.ApiService.getInstance().getAppApi().getCurrentVersion();
    }

    /**
     * anchorId and pageIndex go into a new map for queryReceivedGifts.
     */
    @Override
    public Observable<AnchorGiftReceivedBean> getAnchorGiftReceived(String anchorId, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("pageIndex", pageIndex);
        return app.api.ApiService.getInstance().getAppApi().queryReceivedGifts(params);
    }

    @Override
    public Observable<IncomeChatBean> getIncomeChat(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryIncomeChats(pageIndex);
    }

    /**
     * Calls createAlipayH5Order with the caller's map as it is.
     */
    @Override
    public Observable<CommonBean> saveParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createAlipayH5Order(params);
    }

    /**
     * The caller's map is sent to deletePhoto unchanged; the facade supplies no photo key of its
     * own.
     */
    @Override
    public Observable<CommonBean> uploadParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().deletePhoto(params);
    }

    /**
     * Only blackMemberId is sent; the acting member is not put in the map here.
     */
    @Override
    public Observable<CommonBean> addBlack(String blackMemberId) {
        Map<String, String> params = new HashMap<>();
        params.put("blackMemberId", blackMemberId);
        return app.api.ApiService.getInstance().getAppApi().addBlacklist(params);
    }

    /**
     * Calls removeAllOrders with no ID, whereas submitById passes one order id to removeOrder.
     */
    @Override
    public Observable<CommonBean> refreshStatus() {
        return app.api.ApiService.getInstance().getAppApi().removeAllOrders();
    }

    /**
     * pageIndex is the only key. getMemberVideoPlayList adds memberId and calls queryVideoPlayList
     * instead of recommendVideos.
     */
    @Override
    public Observable<VideoPlayBean> getVideoPlayList(String pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        return app.api.ApiService.getInstance().getAppApi().recommendVideos(params);
    }

    @Override
    public Observable<LatestVisitorNumBean> getLatestVisitorNum() {
        return app.api.ApiService.getInstance().getAppApi().getVisitorStats();
    }

    /**
     * The type argument is stored under the key taskType, not type.
     */
    @Override
    public Observable<TaskAwardDailyBean> getTaskAwardDaily(String type, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("taskType", type);
        params.put("pageIndex", pageIndex);
        return app.api.ApiService.getInstance().getAppApi().queryTaskAwards(params);
    }

    @Override
    public Observable<ChatPeopleBean> getChatPeople() {
        return app.api.ApiService.getInstance().getAppApi().getRelatedChats();
    }

    /**
     * Sends MID plus anchorId to cancelAnchorChat; endMemberLiveChat mirrors this with memberId
     * and cancelMemberChat.
     */
    @Override
    public Observable<CommonBean> endAnchorLiveChat(String userId, String anchorId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("anchorId", anchorId);
        return app.api.ApiService.getInstance().getAppApi().cancelAnchorChat(params);
    }

    /**
     * Both paths are passed to authenticate as plain strings; the facade itself reads no files.
     */
    @Override
    public Observable<BlackHasBean> submitAuthPhoto(String authPhotoPath, String photoPath) {
        return app.api.ApiService.getInstance().getAppApi().authenticate(authPhotoPath, photoPath);
    }

    /**
     * The set argument is stored under the key op.
     */
    @Override
    public Observable<CommonBean> setAnchorOperation(String anchorId, String set) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("op", set);
        return app.api.ApiService.getInstance().getAppApi().setFavorite(params);
    }

    @Override
    public Observable<CallRecordBean> getCallRecords(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryCallRecords(pageIndex);
    }

    @Override
    public Observable<CommonBean> endMemberLiveChat(String userId, String memberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("memberId", memberId);
        return app.api.ApiService.getInstance().getAppApi().cancelMemberChat(params);
    }

    /**
     * roomId goes to stopAnchorChat; leaveRoom sends its roomId to stopMemberChat, and closeRoom
     * sends its roomId to verifyAnchorOnline.
     */
    @Override
    public Observable<CommonBean> joinRoom(String roomId) {
        return app.api.ApiService.getInstance().getAppApi().stopAnchorChat(roomId);
    }

    @Override
    public Observable<VideoShowReleaseBean> releaseVideoShow(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().releaseVideo(params);
    }

    @Override
    public Observable<STSCertBean> getStsCert() {
        return app.api.ApiService.getInstance().getAppApi().getStsCert();
    }

    /**
     * Four keys from four arguments. The argument order (reportMemberId, type, reason,
     * operatorMobile) differs from insertion order, which a HashMap does not keep anyway.
     */
    @Override
    public Observable<CommonBean> report(String reportMemberId, String type, String reason, String operatorMobile) {
        Map<String, String> params = new HashMap<>();
        params.put("reportMemberId", reportMemberId);
        params.put("reason", reason);
        params.put("type", type);
        params.put("operatorMobile", operatorMobile);
        return app.api.ApiService.getInstance().getAppApi().reportMember(params);
    }

    @Override
    public Observable<TalkRepositoryBean> getTalkRepository() {
        return app.api.ApiService.getInstance().getAppApi().getTalkRepository();
    }

    /**
     * The single entry is keyed targetId.
     */
    @Override
    public Observable<AnchorDetailBean> getAnchorDetail(String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        return app.api.ApiService.getInstance().getAppApi().getAnchorDetail(params);
    }

    @Override
    public Observable<BillBean> getBill(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryBills(pageIndex);
    }

    /**
     * Sends MID and pageIndex to queryBlacklist.
     */
    @Override
    public Observable<BlackListBean> getBlackList(String userId, String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        return app.api.ApiService.getInstance().getAppApi().queryBlacklist(params);
    }

    /**
     * likeFlag comes first and commentId second; likeVideo has the same shape with a video ID.
     */
    @Override
    public Observable<CommonBean> likeComment(String likeFlag, String commentId) {
        return app.api.ApiService.getInstance().getAppApi().likeComment(likeFlag, commentId);
    }

    @Override
    public Observable<NearbyBean> getNearby(int pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryNearbyAnchors(pageIndex);
    }

    /**
     * Sends memberId to cancelChatByMember; notifyAnchor calls cancelChatByMember2 with an anchor
     * ID.
     */
    @Override
    public Observable<CommonBean> updateMember(String memberId) {
        return app.api.ApiService.getInstance().getAppApi().cancelChatByMember(memberId);
    }

    @Override
    public Observable<CommonBean> commitParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createAlipayH5Pay(params);
    }

    @Override
    public Observable<TaskBean> getTasks() {
        return app.api.ApiService.getInstance().getAppApi().getTasks();
    }

    /**
     * Three keys, MID, pageIndex and type, sent to queryFavorites.
     */
    @Override
    public Observable<FansBean> getFans(String userId, String pageIndex, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        return app.api.ApiService.getInstance().getAppApi().queryFavorites(params);
    }

    @Override
    public Observable<ChatGiftBean> getChatGifts() {
        return app.api.ApiService.getInstance().getAppApi().getAllGifts();
    }

    /**
     * memberId and pageIndex are keyed for queryVideoPlayList.
     */
    @Override
    public Observable<VideoPlayBean> getMemberVideoPlayList(String memberId, String pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("pageIndex", pageIndex);
        return app.api.ApiService.getInstance().getAppApi().queryVideoPlayList(params);
    }

    @Override
    public Observable<CommonBean> checkAnchor(String anchorId) {
        return app.api.ApiService.getInstance().getAppApi().cancelLoginPopup(anchorId);
    }

    /**
     * Same MID and token map as loginByToken, sent to quickLogin.
     */
    @Override
    public Observable<LoginByAuthCodeBean> checkToken(String userID, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("MID", userID);
        params.put("token", token);
        return app.api.ApiService.getInstance().getAppApi().quickLogin(params);
    }

    /**
     * The gift map goes to giveGift as it is.
     */
    @Override
    public Observable<GiveGiftBean> giveGift(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().giveGift(params);
    }

    /**
     * Takes no argument and calls applyMember.
     */
    @Override
    public Observable<BlackHasBean> getBlackHas() {
        return app.api.ApiService.getInstance().getAppApi().applyMember();
    }

    @Override
    public Observable<IncomeVideoChatBean> getIncomeVideoChat(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryConsumedCalls(pageIndex);
    }

    @Override
    public Observable<CommonBean> applyParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createAlipayVipPay(params);
    }

    @Override
    public Observable<CommonBean> modifyParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().deleteVideo(params);
    }

    @Override
    public Observable<CommonBean> postParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().submitFeedback(params);
    }

    /**
     * userID is passed to getAccountInfo as a plain argument; getAccount takes none and calls
     * getMemberAccount.
     */
    @Override
    public Observable<AccountMoneyBean> getAccountMoney(String userID) {
        return app.api.ApiService.getInstance().getAppApi().getAccountInfo(userID);
    }

    /**
     * Sends a single order id to removeOrder.
     */
    @Override
    public Observable<CommonBean> submitById(String id) {
        return app.api.ApiService.getInstance().getAppApi().removeOrder(id);
    }

    @Override
    public Observable<CommonBean> leaveRoom(String roomId) {
        return app.api.ApiService.getInstance().getAppApi().stopMemberChat(roomId);
    }

    @Override
    public Observable<SignInBean> getSignInInfo() {
        return app.api.ApiService.getInstance().getAppApi().getSignInRecords();
    }

    @Override
    public Observable<CommonBean> likeVideo(String likeFlag, String videoId) {
        return app.api.ApiService.getInstance().getAppApi().likeVideo(likeFlag, videoId);
    }

    /**
     * The anchorIdList string goes to sayHello as one value, so the caller decides how several IDs
     * are joined into it.
     */
    @Override
    public Observable<BlackHasBean> checkBlackAnchors(String anchorIdList) {
        return app.api.ApiService.getInstance().getAppApi().sayHello(anchorIdList);
    }

    /**
     * The caller's map goes to loginByWeChat.
     */
    @Override
    public Observable<LoginByAuthCodeBean> loginWithParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().loginByWeChat(params);
    }

    @Override
    public Observable<VideoSubCommentReleaseBean> releaseVideoSubComment(String content, String parentCommentId) {
        return app.api.ApiService.getInstance().getAppApi().releaseSubComment(content, parentCommentId);
    }

    @Override
    public Observable<CommonBean> closeRoom(String roomId) {
        return app.api.ApiService.getInstance().getAppApi().verifyAnchorOnline(roomId);
    }

    /**
     * Sends the map to applyWithdraw and returns a BlackHasBean.
     */
    @Override
    public Observable<BlackHasBean> checkBlackByParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().applyWithdraw(params);
    }

    @Override
    public Observable<TaskAwardSignBean> getTaskAwardSign(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().querySignInAwards(pageIndex);
    }

    @Override
    public Observable<CommonBean> notifyAnchor(String anchorId) {
        return app.api.ApiService.getInstance().getAppApi().cancelChatByMember2(anchorId);
    }

    /**
     * Passes the two IDs to greetMember in the order anchorId, userId.
     */
    @Override
    public Observable<BlackHasBean> checkAnchorBlack(String anchorId, String userId) {
        return app.api.ApiService.getInstance().getAppApi().greetMember(anchorId, userId);
    }

    /**
     * One of two WeChat H5 order builders: this one calls createWxH5PayFull, and
     * createWeChatH5Payment calls createWxH5PayAlt. Both return WeChatH5Bean.
     */
    @Override
    public Observable<WeChatH5Bean> createWeChatH5Order(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createWxH5PayFull(params);
    }

    @Override
    public Observable<IncomeGiftBean> getIncomeGift(String pageIndex) {
        return app.api.ApiService.getInstance().getAppApi().queryIncomeGifts(pageIndex);
    }

    @Override
    public Observable<NewGiftBagBean> getNewGiftBag() {
        return app.api.ApiService.getInstance().getAppApi().getNewcomerGift();
    }

    /**
     * The map goes to updateLocation.
     */
    @Override
    public Observable<CommonBean> sendParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().updateLocation(params);
    }

    @Override
    public Observable<WeChatH5Bean> createWeChatH5Payment(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createWxH5PayAlt(params);
    }

    /**
     * Passes pageIndex and then videoId to queryComments.
     */
    @Override
    public Observable<VideoCommentBean> getVideoComments(String pageIndex, String videoId) {
        return app.api.ApiService.getInstance().getAppApi().queryComments(pageIndex, videoId);
    }

    @Override
    public Observable<CommonBean> putParams(Map<String, String> params) {
        return app.api.ApiService.getInstance().getAppApi().createAlipayOrderAlt(params);
    }

    @Override
    public Observable<UserAuthBean> getUserAuth() {
        return app.api.ApiService.getInstance().getAppApi().checkUserAuth();
    }

    /**
     * Passes orderNo to queryOrderInfo and returns the result as a WeChatH5PayResultBean.
     */
    @Override
    public Observable<WeChatH5PayResultBean> getWeChatH5PayResult(String orderNo) {
        return app.api.ApiService.getInstance().getAppApi().queryOrderInfo(orderNo);
    }
}
