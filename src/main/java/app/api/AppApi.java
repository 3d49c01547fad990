/*
 * Declares the app's backend as a Retrofit service interface, with one POST request per method.
 * Form fields come from the @Field or @FieldMap parameters, and the reply is converted into the
 * named bean and delivered through an RxJava 3 Observable. Paths without a leading slash are
 * appended to the base URL, paths with a leading slash replace the base URL's path, and the two
 * absolute URLs ignore the base URL entirely. Several paths are declared by more than one method,
 * so callers choose a method by the bean they need. Every parameterless method sends a POST with
 * an empty body and carries no form annotation.
 */
package app.api;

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
import com.spring.happy.bean.VideoShowRecommendBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.bean.VideoSubCommentBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface AppApi {

    // 上传个人信息
    @POST("member/update")
    @FormUrlEncoded
    Observable<UserInfoUpdateBean> updateMember(@FieldMap Map<String, String> map);

    /* 查询字典表
        type 字典类型
     */
    @POST("system-dict/type")
    @FormUrlEncoded
    Observable<LabelBean> getDictByType(@Field("type") String type);

    /**
     * Takes no arguments, so the POST body is empty; the reply is parsed into CommonBean, the
     * reply type shared by many action calls in this interface.
     */
    @POST("member-online/keep")
    Observable<CommonBean> keepOnline();

    /**
     * Sends onlineMood as a single form field; a null value is skipped by Retrofit, which leaves
     * the form empty.
     */
    @POST("member/onlineMood")
    @FormUrlEncoded
    Observable<CommonBean> setOnlineMood(@Field("onlineMood") String onlineMood);

    /**
     * Sends one memberId field and parses the reply into LiveApplyChatBean, the same type
     * applyChat returns, so handlers for either call read the same fields.
     */
    @POST("live/anchor-apply-chat")
    @FormUrlEncoded
    Observable<LiveApplyChatBean> applyAnchorChat(@Field("memberId") String memberId);

    // 检验用户是否在线
    @POST("live/online-verifyMember")
    @FormUrlEncoded
    Observable<CommonBean> verifyMemberOnline(@Field("roomId") String roomId);

    // 移出黑名单
    @POST("blacklist/remove")
    @FormUrlEncoded
    Observable<CommonBean> removeBlacklist(@Field("blackId") String blackId);

    /**
     * Every Map-based method sends each map entry as one form field, in the map's iteration order;
     * a null map, key or value makes Retrofit throw IllegalArgumentException before any request
     * goes out.
     */
    @POST("pay-order/wxGzhPay-generate")
    @FormUrlEncoded
    Observable<CommonBean> createWxGzhPay(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and discard any
     * path segment of the base URL; queryVideoPlayList posts to the same path but parses into
     * VideoPlayBean.
     */
    @POST("/member-video/page-query")
    @FormUrlEncoded
    Observable<VideoListBean> queryMemberVideos(@FieldMap Map<String, String> map);

    /**
     * Replies with BlackHasBean, which several unrelated calls below also use as their reply type.
     */
    @POST("blacklist/has-black")
    @FormUrlEncoded
    Observable<BlackHasBean> hasBlacklist(@FieldMap Map<String, String> map);

    /**
     * The paging and filter keys are whatever the caller puts into the map; this declaration does
     * not constrain them.
     */
    @POST("memberVisitLog/pageQuery")
    @FormUrlEncoded
    Observable<LatestVisitorBean> queryVisitLogs(@FieldMap Map<String, String> map);

    // 检验是否已经关注
    @POST("member-favorite/check")
    @FormUrlEncoded
    Observable<CommonBean> checkFavorite(@FieldMap Map<String, String> map);

    /**
     * Same endpoint name as recommendVideoShows except for the leading slash, so the two reach
     * different URLs whenever the base URL has a path segment; this one takes a free-form map and
     * parses into VideoPlayBean.
     */
    @POST("/member-video/recommend")
    @FormUrlEncoded
    Observable<VideoPlayBean> recommendVideos(@FieldMap Map<String, String> map);

    /**
     * createWxVipPayCommon posts to this same path but parses the reply as CommonBean; use this
     * one when the WeChatPayBean fields are needed.
     */
    @POST("pay-order/wxPay-vip-generate")
    @FormUrlEncoded
    Observable<WeChatPayBean> createWxVipPay(@FieldMap Map<String, String> map);

    @POST("live/cancel-chat-anchor")
    @FormUrlEncoded
    Observable<CommonBean> cancelAnchorChat(@FieldMap Map<String, String> map);

    /**
     * The int page index is form-encoded through its string form, so 3 is sent as pageIndex=3;
     * queryNearbyAnchors works the same way.
     */
    @POST("anchors/query-new")
    @FormUrlEncoded
    Observable<NewestBean> queryNewAnchors(@Field("pageIndex") int pageIndex);

    @POST("member/apply-status")
    Observable<FaceAuthStatusBean> getFaceAuthStatus();

    @POST("member/show-detail")
    @FormUrlEncoded
    Observable<AnchorDetailBean> getAnchorDetail(@FieldMap Map<String, String> map);

    /**
     * Like the other page-query endpoints, every parameter travels in the caller-built map.
     */
    @POST("blacklist/page-query")
    @FormUrlEncoded
    Observable<BlackListBean> queryBlacklist(@FieldMap Map<String, String> map);
    /**
     * 创建微信订单
     */
    @POST("pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    Observable<WeChatPayBean> createWxH5Pay(@FieldMap Map<String, String> map);

    /**
     * acceptChat and getAnchorMemberChat both parse into LiveAcceptChatBean, though one takes a
     * free-form map and the other a single anchorId.
     */
    @POST("live/accept-chat")
    @FormUrlEncoded
    Observable<LiveAcceptChatBean> acceptChat(@FieldMap Map<String, String> map);

    @POST("live/cancel-chat-member")
    @FormUrlEncoded
    Observable<CommonBean> cancelMemberChat(@FieldMap Map<String, String> map);

    /**
     * One of five methods returning LoginByAuthCodeBean (login, loginByToken, quickLogin,
     * registerPersonal, loginByWeChat), so their replies can be handled identically.
     */
    @POST("member/token-login")
    @FormUrlEncoded
    Observable<LoginByAuthCodeBean> loginByToken(@FieldMap Map<String, String> map);

    @POST("live/apply-chat")
    @FormUrlEncoded
    Observable<LiveApplyChatBean> applyChat(@FieldMap Map<String, String> map);

    @POST("member-favorite/page-query")
    @FormUrlEncoded
    Observable<FansBean> queryFavorites(@FieldMap Map<String, String> map);

    /**
     * The leading slash resolves this against the host root, unlike the relative
     * gift-log/page-query path used by queryIncomeGifts.
     */
    @POST("/gift-log/page-query/received")
    @FormUrlEncoded
    Observable<AnchorGiftReceivedBean> queryReceivedGifts(@FieldMap Map<String, String> map);

    @POST("anchors/query-nearby")
    @FormUrlEncoded
    Observable<NearbyBean> queryNearbyAnchors(@Field("pageIndex") int pageIndex);

    @POST("member/sking/chat/anchorMemberChat")
    @FormUrlEncoded
    Observable<LiveAcceptChatBean> getAnchorMemberChat(@Field("anchorId") String anchorId);

    @POST("member/quickLogin")
    @FormUrlEncoded
    Observable<LoginByAuthCodeBean> quickLogin(@FieldMap Map<String, String> map);

    /**
     * 创建微信订单
     */
    @POST("pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    Observable<CommonBean> createWxH5PayCommon(@FieldMap Map<String, String> map);

    /**
     * createAlipayVipPay posts to the same path with the same CommonBean reply, so the two are
     * interchangeable as declared.
     */
    @POST("pay-order/alipay-vip-generate")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayVipOrder(@FieldMap Map<String, String> map);

    @POST("pay-order/wxPay-vip-generate")
    @FormUrlEncoded
    Observable<CommonBean> createWxVipPayCommon(@FieldMap Map<String, String> map);

    /**
     * createWxPayCommon shares this path; this variant exposes the reply as WeChatPayBean.
     */
    @POST("pay-order/wxPay-generate")
    @FormUrlEncoded
    Observable<WeChatPayBean> createWxPay(@FieldMap Map<String, String> map);

    /**
     * Both arguments are Strings, so the caller formats the page index itself; a null
     * rootCommentId is dropped from the form rather than sent empty.
     */
    @POST("member-video/comment/sub/page-query")
    @FormUrlEncoded
    Observable<VideoSubCommentBean> querySubComments(@Field("pageIndex") String pageIndex, @Field("rootCommentId") String rootCommentId);

    @POST("member-video/release")
    @FormUrlEncoded
    Observable<VideoShowReleaseBean> releaseVideo(@FieldMap Map<String, String> map);

    /**
     * The two fields are posted in parameter order, content first and then videoId.
     */
    @POST("member-video/comment/release")
    @FormUrlEncoded
    Observable<VideoCommentReleaseBean> releaseComment(@Field("content") String content, @Field("videoId") String videoId);

    @POST("member-photo/release")
    @FormUrlEncoded
    Observable<PhotoListReleaseBean> releasePhoto(@FieldMap Map<String, String> map);

    /**
     * Empty-body POST resolved from the host root because of the leading slash; getSignInRecords
     * reads its reply into the same SignInBean type.
     */
    @POST("/member/signIn")
    Observable<SignInBean> signIn();

    /**
     * checkUserAuth posts to member/checkApplyCertified without the slash and parses into
     * UserAuthBean; the two reach the same URL only when the base URL has no path.
     */
    @POST("/member/checkApplyCertified")
    Observable<CheckApplyFaceVerifyBean> checkFaceVerify();

    @POST("/member/queryMemberAccount")
    Observable<AccountBean> getMemberAccount();

    @POST("member-favorite/set")
    @FormUrlEncoded
    Observable<CommonBean> setFavorite(@FieldMap Map<String, String> map);

    /**
     * getCurrentVersion also returns VersionBean, but from app/queryCurrentVersion.
     */
    @POST("app/version")
    Observable<VersionBean> getVersion();

    @POST("member/querySayHelloMember")
    Observable<HelloBean> getSayHelloMembers();

    @POST("anchor-cash/page-query")
    @FormUrlEncoded
    Observable<WithdrawRecordBean> queryWithdrawRecords(@FieldMap Map<String, String> map);

    @POST("app/queryCurrentVersion")
    Observable<VersionBean> getCurrentVersion();

    /**
     * Only a type field is sent; getDictByType sends the same field name to a different endpoint.
     */
    @POST("pay-order/exchange-list")
    @FormUrlEncoded
    Observable<BalanceBean> getExchangeList(@Field("type") String type);

    @POST("im/pageQuery")
    @FormUrlEncoded
    Observable<IncomeChatBean> queryIncomeChats(@Field("pageIndex") String pageIndex);

    @POST("/member-video/page-query")
    @FormUrlEncoded
    Observable<VideoPlayBean> queryVideoPlayList(@FieldMap Map<String, String> map);

    /**
     * The path ends in upper-case H5 while createAlipayH5Pay uses lower-case h5; Retrofit sends
     * each exactly as written, so the server sees two distinct paths.
     */
    @POST("pay-order/alipay-H5")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayH5Order(@FieldMap Map<String, String> map);

    @POST("member-photo/delete")
    @FormUrlEncoded
    Observable<CommonBean> deletePhoto(@FieldMap Map<String, String> map);

    /**
     * Empty-body POST; unlike removeOrder it sends no id.
     */
    @POST("pay-order/removeAll")
    Observable<CommonBean> removeAllOrders();

    @POST("member-video/delete")
    @FormUrlEncoded
    Observable<CommonBean> deleteVideo(@FieldMap Map<String, String> map);

    @POST("memberVisitLog/visitorStatic")
    Observable<LatestVisitorNumBean> getVisitorStats();

    /**
     * The path is the bare name blacklist; removal goes through blacklist/remove with a single
     * blackId instead of a map.
     */
    @POST("blacklist")
    @FormUrlEncoded
    Observable<CommonBean> addBlacklist(@FieldMap Map<String, String> map);

    @POST("im/queryImRelated")
    Observable<ChatPeopleBean> getRelatedChats();

    @POST("pay-order/alipay-generate")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayOrder(@FieldMap Map<String, String> map);

    /**
     * Annotation order does not matter to Retrofit; the two photo paths are posted as
     * authPhotoPath and photoPath, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("/member/authenticate")
    Observable<BlackHasBean> authenticate(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath);

    @POST("banner/all")
    Observable<BannerBean> getBanners();

    @POST("live-room/page-query")
    @FormUrlEncoded
    Observable<CallRecordBean> queryCallRecords(@Field("pageIndex") String pageIndex);

    /**
     * Every field comes from the map, and the reply is parsed into AuthCodeBean.
     */
    @POST("sms-send")
    @FormUrlEncoded
    Observable<AuthCodeBean> sendSmsCode(@FieldMap Map<String, String> map);

    /**
     * stopAnchorChat and stopMemberChat send the same single roomId field to sibling endpoints, as
     * do verifyMemberOnline and verifyAnchorOnline.
     */
    @POST("live/stop-chat-anchor")
    @FormUrlEncoded
    Observable<CommonBean> stopAnchorChat(@Field("roomId") String roomId);

    @POST("member/login")
    @FormUrlEncoded
    Observable<LoginByAuthCodeBean> login(@FieldMap Map<String, String> map);

    @POST("sts-cert")
    Observable<STSCertBean> getStsCert();

    @POST("member/register-personal")
    @FormUrlEncoded
    Observable<LoginByAuthCodeBean> registerPersonal(@FieldMap Map<String, String> map);

    @POST("im/talkRepository")
    Observable<TalkRepositoryBean> getTalkRepository();

    @POST("member-video/recommend")
    @FormUrlEncoded
    Observable<VideoShowRecommendBean> recommendVideoShows(@Field("pageIndex") String pageIndex);

    @POST("member/pageQueryBill")
    @FormUrlEncoded
    Observable<BillBean> queryBills(@Field("pageIndex") String pageIndex);

    @POST("member-report")
    @FormUrlEncoded
    Observable<CommonBean> reportMember(@FieldMap Map<String, String> map);

    /**
     * likeFlag and the target id are both Strings, so the caller decides how the flag is encoded;
     * likeVideo sends the same likeFlag field for videos.
     */
    @POST("member-video/comment/like")
    @FormUrlEncoded
    Observable<CommonBean> likeComment(@Field("likeFlag") String likeFlag, @Field("commentId") String commentId);

    @POST("member/pageQueryTask")
    @FormUrlEncoded
    Observable<TaskAwardDailyBean> queryTaskAwards(@FieldMap Map<String, String> map);

    /**
     * Sends memberId, while cancelChatByMember2 below sends anchorId to a different sking/chat
     * endpoint.
     */
    @POST("member/sking/chat/cancelChatMember")
    @FormUrlEncoded
    Observable<CommonBean> cancelChatByMember(@Field("memberId") String memberId);

    @POST("pay-order/alipay-h5")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayH5Pay(@FieldMap Map<String, String> map);

    @POST("/member/queryTask")
    Observable<TaskBean> getTasks();

    @POST("member/bind-mobile")
    @FormUrlEncoded
    Observable<BlackHasBean> bindMobile(@FieldMap Map<String, String> map);

    @POST("gift/query-all")
    Observable<ChatGiftBean> getAllGifts();

    @POST("anchors/page-query")
    @FormUrlEncoded
    Observable<RecommendAnchorsBean> queryAnchors(@FieldMap Map<String, String> map);

    @POST("live/cancelLoginPopup")
    @FormUrlEncoded
    Observable<CommonBean> cancelLoginPopup(@Field("anchorId") String anchorId);

    @POST("/member-photo/page-query")
    @FormUrlEncoded
    Observable<PhotoListBean> queryPhotos(@FieldMap Map<String, String> map);

    /**
     * Every gift field is supplied through the map; the reply is GiveGiftBean.
     */
    @POST("gift/give")
    @FormUrlEncoded
    Observable<GiveGiftBean> giveGift(@FieldMap Map<String, String> map);

    @POST("pay-order/page-query")
    @FormUrlEncoded
    Observable<BillListBean> queryOrders(@FieldMap Map<String, String> map);

    @POST("member/apply")
    Observable<BlackHasBean> applyMember();

    @POST("live-room/page-query-consumed")
    @FormUrlEncoded
    Observable<IncomeVideoChatBean> queryConsumedCalls(@Field("pageIndex") String pageIndex);

    @POST("pay-order/alipay-vip-generate")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayVipPay(@FieldMap Map<String, String> map);

    @POST("pay-order/wxPay-generate")
    @FormUrlEncoded
    Observable<CommonBean> createWxPayCommon(@FieldMap Map<String, String> map);

    @POST("memberFeedback")
    @FormUrlEncoded
    Observable<CommonBean> submitFeedback(@FieldMap Map<String, String> map);

    /**
     * The field name is the upper-case MID and is posted exactly so; greetMember sends the same
     * MID field alongside anchorId.
     */
    @POST("anchor-cash/account-info")
    @FormUrlEncoded
    Observable<AccountMoneyBean> getAccountInfo(@Field("MID") String MID);

    /**
     * Sends a single id; a null id produces an empty form body.
     */
    @POST("pay-order/remove")
    @FormUrlEncoded
    Observable<CommonBean> removeOrder(@Field("id") String id);

    @POST("live/stop-chat-member")
    @FormUrlEncoded
    Observable<CommonBean> stopMemberChat(@Field("roomId") String roomId);

    @POST("member/querySignInRecord")
    Observable<SignInBean> getSignInRecords();

    @POST("member-video/like")
    @FormUrlEncoded
    Observable<CommonBean> likeVideo(@Field("likeFlag") String likeFlag, @Field("videoId") String videoId);

    /**
     * anchorIdList is one String field, so any list must already be joined into a single value by
     * the caller.
     */
    @POST("member/sayHello")
    @FormUrlEncoded
    Observable<BlackHasBean> sayHello(@Field("anchorIdList") String anchorIdList);

    @POST("member/weChat-login")
    @FormUrlEncoded
    Observable<LoginByAuthCodeBean> loginByWeChat(@FieldMap Map<String, String> map);

    /**
     * Sub-comments are released against parentCommentId, while querySubComments pages them by
     * rootCommentId.
     */
    @POST("member-video/comment/sub/release")
    @FormUrlEncoded
    Observable<VideoSubCommentReleaseBean> releaseSubComment(@Field("content") String content, @Field("parentCommentId") String parentCommentId);

    @POST("live/online-verifyAnchor")
    @FormUrlEncoded
    Observable<CommonBean> verifyAnchorOnline(@Field("roomId") String roomId);

    /**
     * Replies with BlackHasBean, like applyMember and bindMobile.
     */
    @POST("anchor-cash/apply")
    @FormUrlEncoded
    Observable<BlackHasBean> applyWithdraw(@FieldMap Map<String, String> map);

    @POST("member/pageQuerySignIn")
    @FormUrlEncoded
    Observable<TaskAwardSignBean> querySignInAwards(@Field("pageIndex") String pageIndex);

    @POST("member/sking/chat/cancelChatByToMember")
    @FormUrlEncoded
    Observable<CommonBean> cancelChatByMember2(@Field("anchorId") String anchorId);

    @POST("member/greeted")
    @FormUrlEncoded
    Observable<BlackHasBean> greetMember(@Field("anchorId") String anchorId, @Field("MID") String MID);

    /**
     * 创建微信订单
     */
    @POST("https://app.payhost-one.example/pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    Observable<WeChatH5Bean> createWxH5PayFull(@FieldMap Map<String, String> map);

    /**
     * A relative path resolved under the base URL's path, unlike queryReceivedGifts' leading-slash
     * gift-log path.
     */
    @POST("gift-log/page-query")
    @FormUrlEncoded
    Observable<IncomeGiftBean> queryIncomeGifts(@Field("pageIndex") String pageIndex);

    @POST("member/newcomerGift")
    Observable<NewGiftBagBean> getNewcomerGift();

    /**
     * The location fields come from the map, so only callers fix their keys.
     */
    @POST("member/update-location")
    @FormUrlEncoded
    Observable<CommonBean> updateLocation(@FieldMap Map<String, String> map);

    /**
     * 创建微信订单
     */
    @POST("https://www.payhost-two.example/pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    Observable<WeChatH5Bean> createWxH5PayAlt(@FieldMap Map<String, String> map);

    /**
     * Top-level comments are paged by videoId; replies under a comment go through querySubComments
     * instead.
     */
    @POST("member-video/comment/page-query")
    @FormUrlEncoded
    Observable<VideoCommentBean> queryComments(@Field("pageIndex") String pageIndex, @Field("videoId") String videoId);

    /**
     * Same path and same CommonBean reply type as createAlipayOrder.
     */
    @POST("pay-order/alipay-generate")
    @FormUrlEncoded
    Observable<CommonBean> createAlipayOrderAlt(@FieldMap Map<String, String> map);

    // 用户是否认证
    @POST("member/checkApplyCertified")
    Observable<UserAuthBean> checkUserAuth();

    /**
     * Sends a single orderNo field; its reply type, WeChatH5PayResultBean, differs from the reply
     * type of every order-creating method.
     */
    @POST("pay-order/queryOrderInfo")
    @FormUrlEncoded
    Observable<WeChatH5PayResultBean> queryOrderInfo(@Field("orderNo") String orderNo);
}
