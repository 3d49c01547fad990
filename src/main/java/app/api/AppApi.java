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

import u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.h;

public interface AppApi {

    // 上传个人信息
    @POST("member/update")
    @FormUrlEncoded
    h<UserInfoUpdateBean> updateMember(@FieldMap Map<String, String> map);

    /* 查询字典表
        type 字典类型
     */
    @POST("system-dict/type")
    @FormUrlEncoded
    h<LabelBean> getDictByType(@Field("type") String type);

    @POST("member-online/keep")
    h<CommonBean> keepOnline();

    @POST("member/onlineMood")
    @FormUrlEncoded
    h<CommonBean> setOnlineMood(@Field("onlineMood") String onlineMood);

    @POST("live/anchor-apply-chat")
    @FormUrlEncoded
    h<LiveApplyChatBean> applyAnchorChat(@Field("memberId") String memberId);

    // 检验用户是否在线
    @POST("live/online-verifyMember")
    @FormUrlEncoded
    h<CommonBean> verifyMemberOnline(@Field("roomId") String roomId);

    // 移出黑名单
    @POST("blacklist/remove")
    @FormUrlEncoded
    h<CommonBean> removeBlacklist(@Field("blackId") String blackId);

    @POST("pay-order/wxGzhPay-generate")
    @FormUrlEncoded
    h<CommonBean> createWxGzhPay(@FieldMap Map<String, String> map);

    /**
     * This is the same root-relative path as queryVideoPlayList, but the response is parsed into
     * VideoListBean instead of VideoPlayBean.
     */
    @POST("/member-video/page-query")
    @FormUrlEncoded
    h<VideoListBean> queryMemberVideos(@FieldMap Map<String, String> map);

    @POST("blacklist/has-black")
    @FormUrlEncoded
    h<BlackHasBean> hasBlacklist(@FieldMap Map<String, String> map);

    @POST("memberVisitLog/pageQuery")
    @FormUrlEncoded
    h<LatestVisitorBean> queryVisitLogs(@FieldMap Map<String, String> map);

    // 检验是否已经关注
    @POST("member-favorite/check")
    @FormUrlEncoded
    h<CommonBean> checkFavorite(@FieldMap Map<String, String> map);

    /**
     * This path is root-relative, unlike recommendVideoShows, which posts to the relative
     * "member-video/recommend" with only pageIndex.
     */
    @POST("/member-video/recommend")
    @FormUrlEncoded
    h<VideoPlayBean> recommendVideos(@FieldMap Map<String, String> map);

    /**
     * This is the same endpoint as createWxVipPayCommon, and only the bean the response is parsed
     * into differs. Pick the one whose fields the caller reads.
     */
    @POST("pay-order/wxPay-vip-generate")
    @FormUrlEncoded
    h<WeChatPayBean> createWxVipPay(@FieldMap Map<String, String> map);

    @POST("live/cancel-chat-anchor")
    @FormUrlEncoded
    h<CommonBean> cancelAnchorChat(@FieldMap Map<String, String> map);

    /**
     * pageIndex is an int here, so it is always sent. The String pageIndex parameters elsewhere
     * are dropped from the body when null.
     */
    @POST("anchors/query-new")
    @FormUrlEncoded
    h<NewestBean> queryNewAnchors(@Field("pageIndex") int pageIndex);

    @POST("member/apply-status")
    h<FaceAuthStatusBean> getFaceAuthStatus();

    @POST("member/show-detail")
    @FormUrlEncoded
    h<AnchorDetailBean> getAnchorDetail(@FieldMap Map<String, String> map);

    @POST("blacklist/page-query")
    @FormUrlEncoded
    h<BlackListBean> queryBlacklist(@FieldMap Map<String, String> map);
    /**
     * 创建微信订单
     */
    @POST("pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    h<WeChatPayBean> createWxH5Pay(@FieldMap Map<String, String> map);

    @POST("live/accept-chat")
    @FormUrlEncoded
    h<LiveAcceptChatBean> acceptChat(@FieldMap Map<String, String> map);

    @POST("live/cancel-chat-member")
    @FormUrlEncoded
    h<CommonBean> cancelMemberChat(@FieldMap Map<String, String> map);

    @POST("member/token-login")
    @FormUrlEncoded
    h<LoginByAuthCodeBean> loginByToken(@FieldMap Map<String, String> map);

    @POST("live/apply-chat")
    @FormUrlEncoded
    h<LiveApplyChatBean> applyChat(@FieldMap Map<String, String> map);

    @POST("member-favorite/page-query")
    @FormUrlEncoded
    h<FansBean> queryFavorites(@FieldMap Map<String, String> map);

    @POST("/gift-log/page-query/received")
    @FormUrlEncoded
    h<AnchorGiftReceivedBean> queryReceivedGifts(@FieldMap Map<String, String> map);

    /**
     * This takes an int pageIndex like queryNewAnchors, so page 0 is still sent as a value.
     */
    @POST("anchors/query-nearby")
    @FormUrlEncoded
    h<NearbyBean> queryNearbyAnchors(@Field("pageIndex") int pageIndex);

    @POST("member/sking/chat/anchorMemberChat")
    @FormUrlEncoded
    h<LiveAcceptChatBean> getAnchorMemberChat(@Field("anchorId") String anchorId);

    @POST("member/quickLogin")
    @FormUrlEncoded
    h<LoginByAuthCodeBean> quickLogin(@FieldMap Map<String, String> map);

    /**
     * 创建微信订单
     */
    @POST("pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    h<CommonBean> createWxH5PayCommon(@FieldMap Map<String, String> map);

    /**
     * This shares pay-order/alipay-vip-generate with createAlipayVipPay, and both parse into
     * CommonBean.
     */
    @POST("pay-order/alipay-vip-generate")
    @FormUrlEncoded
    h<CommonBean> createAlipayVipOrder(@FieldMap Map<String, String> map);

    @POST("pay-order/wxPay-vip-generate")
    @FormUrlEncoded
    h<CommonBean> createWxVipPayCommon(@FieldMap Map<String, String> map);

    /**
     * This is the same endpoint as createWxPayCommon, parsed as WeChatPayBean instead of
     * CommonBean.
     */
    @POST("pay-order/wxPay-generate")
    @FormUrlEncoded
    h<WeChatPayBean> createWxPay(@FieldMap Map<String, String> map);

    /**
     * Sub-comments are paged by rootCommentId, whereas releaseSubComment posts under
     * parentCommentId.
     */
    @POST("member-video/comment/sub/page-query")
    @FormUrlEncoded
    h<VideoSubCommentBean> querySubComments(@Field("pageIndex") String pageIndex, @Field("rootCommentId") String rootCommentId);

    @POST("member-video/release")
    @FormUrlEncoded
    h<VideoShowReleaseBean> releaseVideo(@FieldMap Map<String, String> map);

    @POST("member-video/comment/release")
    @FormUrlEncoded
    h<VideoCommentReleaseBean> releaseComment(@Field("content") String content, @Field("videoId") String videoId);

    @POST("member-photo/release")
    @FormUrlEncoded
    h<PhotoListReleaseBean> releasePhoto(@FieldMap Map<String, String> map);

    @POST("/member/signIn")
    h<SignInBean> signIn();

    /**
     * This is the root-relative form of the checkApplyCertified path. checkUserAuth calls the
     * relative form and parses into UserAuthBean.
     */
    @POST("/member/checkApplyCertified")
    h<CheckApplyFaceVerifyBean> checkFaceVerify();

    @POST("/member/queryMemberAccount")
    h<AccountBean> getMemberAccount();

    @POST("member-favorite/set")
    @FormUrlEncoded
    h<CommonBean> setFavorite(@FieldMap Map<String, String> map);

    @POST("app/version")
    h<VersionBean> getVersion();

    @POST("member/querySayHelloMember")
    h<HelloBean> getSayHelloMembers();

    @POST("anchor-cash/page-query")
    @FormUrlEncoded
    h<WithdrawRecordBean> queryWithdrawRecords(@FieldMap Map<String, String> map);

    @POST("app/queryCurrentVersion")
    h<VersionBean> getCurrentVersion();

    @POST("pay-order/exchange-list")
    @FormUrlEncoded
    h<BalanceBean> getExchangeList(@Field("type") String type);

    @POST("im/pageQuery")
    @FormUrlEncoded
    h<IncomeChatBean> queryIncomeChats(@Field("pageIndex") String pageIndex);

    /**
     * This is also parsed as VideoPlayBean, like recommendVideos, but it pages through the same
     * path as queryMemberVideos.
     */
    @POST("/member-video/page-query")
    @FormUrlEncoded
    h<VideoPlayBean> queryVideoPlayList(@FieldMap Map<String, String> map);

    /**
     * The path segment is "alipay-H5" with a capital H, which differs from the "alipay-h5" used by
     * createAlipayH5Pay because URL paths compare case-sensitively.
     */
    @POST("pay-order/alipay-H5")
    @FormUrlEncoded
    h<CommonBean> createAlipayH5Order(@FieldMap Map<String, String> map);

    @POST("member-photo/delete")
    @FormUrlEncoded
    h<CommonBean> deletePhoto(@FieldMap Map<String, String> map);

    @POST("pay-order/removeAll")
    h<CommonBean> removeAllOrders();

    @POST("member-video/delete")
    @FormUrlEncoded
    h<CommonBean> deleteVideo(@FieldMap Map<String, String> map);

    @POST("memberVisitLog/visitorStatic")
    h<LatestVisitorNumBean> getVisitorStats();

    @POST("blacklist")
    @FormUrlEncoded
    h<CommonBean> addBlacklist(@FieldMap Map<String, String> map);

    @POST("im/queryImRelated")
    h<ChatPeopleBean> getRelatedChats();

    /**
     * This is the same endpoint and bean as createAlipayOrderAlt.
     */
    @POST("pay-order/alipay-generate")
    @FormUrlEncoded
    h<CommonBean> createAlipayOrder(@FieldMap Map<String, String> map);

    /**
     * Annotation order does not matter to Retrofit, so this method is still form-encoded.
     */
    @FormUrlEncoded
    @POST("/member/authenticate")
    h<BlackHasBean> authenticate(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath);

    @POST("banner/all")
    h<BannerBean> getBanners();

    @POST("live-room/page-query")
    @FormUrlEncoded
    h<CallRecordBean> queryCallRecords(@Field("pageIndex") String pageIndex);

    @POST("sms-send")
    @FormUrlEncoded
    h<AuthCodeBean> sendSmsCode(@FieldMap Map<String, String> map);

    @POST("live/stop-chat-anchor")
    @FormUrlEncoded
    h<CommonBean> stopAnchorChat(@Field("roomId") String roomId);

    @POST("member/login")
    @FormUrlEncoded
    h<LoginByAuthCodeBean> login(@FieldMap Map<String, String> map);

    @POST("sts-cert")
    h<STSCertBean> getStsCert();

    @POST("member/register-personal")
    @FormUrlEncoded
    h<LoginByAuthCodeBean> registerPersonal(@FieldMap Map<String, String> map);

    @POST("im/talkRepository")
    h<TalkRepositoryBean> getTalkRepository();

    @POST("member-video/recommend")
    @FormUrlEncoded
    h<VideoShowRecommendBean> recommendVideoShows(@Field("pageIndex") String pageIndex);

    @POST("member/pageQueryBill")
    @FormUrlEncoded
    h<BillBean> queryBills(@Field("pageIndex") String pageIndex);

    @POST("member-report")
    @FormUrlEncoded
    h<CommonBean> reportMember(@FieldMap Map<String, String> map);

    /**
     * likeFlag is sent verbatim as a string, and this method does no mapping of it.
     */
    @POST("member-video/comment/like")
    @FormUrlEncoded
    h<CommonBean> likeComment(@Field("likeFlag") String likeFlag, @Field("commentId") String commentId);

    @POST("member/pageQueryTask")
    @FormUrlEncoded
    h<TaskAwardDailyBean> queryTaskAwards(@FieldMap Map<String, String> map);

    /**
     * This posts memberId, whereas cancelChatByMember2 posts anchorId to a different path.
     */
    @POST("member/sking/chat/cancelChatMember")
    @FormUrlEncoded
    h<CommonBean> cancelChatByMember(@Field("memberId") String memberId);

    @POST("pay-order/alipay-h5")
    @FormUrlEncoded
    h<CommonBean> createAlipayH5Pay(@FieldMap Map<String, String> map);

    @POST("/member/queryTask")
    h<TaskBean> getTasks();

    @POST("member/bind-mobile")
    @FormUrlEncoded
    h<BlackHasBean> bindMobile(@FieldMap Map<String, String> map);

    @POST("gift/query-all")
    h<ChatGiftBean> getAllGifts();

    @POST("anchors/page-query")
    @FormUrlEncoded
    h<RecommendAnchorsBean> queryAnchors(@FieldMap Map<String, String> map);

    @POST("live/cancelLoginPopup")
    @FormUrlEncoded
    h<CommonBean> cancelLoginPopup(@Field("anchorId") String anchorId);

    @POST("/member-photo/page-query")
    @FormUrlEncoded
    h<PhotoListBean> queryPhotos(@FieldMap Map<String, String> map);

    @POST("gift/give")
    @FormUrlEncoded
    h<GiveGiftBean> giveGift(@FieldMap Map<String, String> map);

    @POST("pay-order/page-query")
    @FormUrlEncoded
    h<BillListBean> queryOrders(@FieldMap Map<String, String> map);

    @POST("member/apply")
    h<BlackHasBean> applyMember();

    @POST("live-room/page-query-consumed")
    @FormUrlEncoded
    h<IncomeVideoChatBean> queryConsumedCalls(@Field("pageIndex") String pageIndex);

    @POST("pay-order/alipay-vip-generate")
    @FormUrlEncoded
    h<CommonBean> createAlipayVipPay(@FieldMap Map<String, String> map);

    /**
     * This is the same endpoint as createWxPay, parsed as CommonBean.
     */
    @POST("pay-order/wxPay-generate")
    @FormUrlEncoded
    h<CommonBean> createWxPayCommon(@FieldMap Map<String, String> map);

    @POST("memberFeedback")
    @FormUrlEncoded
    h<CommonBean> submitFeedback(@FieldMap Map<String, String> map);

    /**
     * The field name is the literal "MID", and form keys are matched case-sensitively.
     */
    @POST("anchor-cash/account-info")
    @FormUrlEncoded
    h<AccountMoneyBean> getAccountInfo(@Field("MID") String MID);

    @POST("pay-order/remove")
    @FormUrlEncoded
    h<CommonBean> removeOrder(@Field("id") String id);

    @POST("live/stop-chat-member")
    @FormUrlEncoded
    h<CommonBean> stopMemberChat(@Field("roomId") String roomId);

    @POST("member/querySignInRecord")
    h<SignInBean> getSignInRecords();

    @POST("member-video/like")
    @FormUrlEncoded
    h<CommonBean> likeVideo(@Field("likeFlag") String likeFlag, @Field("videoId") String videoId);

    /**
     * anchorIdList is a single form value, so any joining of several ids must happen before the
     * call.
     */
    @POST("member/sayHello")
    @FormUrlEncoded
    h<BlackHasBean> sayHello(@Field("anchorIdList") String anchorIdList);

    @POST("member/weChat-login")
    @FormUrlEncoded
    h<LoginByAuthCodeBean> loginByWeChat(@FieldMap Map<String, String> map);

    @POST("member-video/comment/sub/release")
    @FormUrlEncoded
    h<VideoSubCommentReleaseBean> releaseSubComment(@Field("content") String content, @Field("parentCommentId") String parentCommentId);

    @POST("live/online-verifyAnchor")
    @FormUrlEncoded
    h<CommonBean> verifyAnchorOnline(@Field("roomId") String roomId);

    @POST("anchor-cash/apply")
    @FormUrlEncoded
    h<BlackHasBean> applyWithdraw(@FieldMap Map<String, String> map);

    @POST("member/pageQuerySignIn")
    @FormUrlEncoded
    h<TaskAwardSignBean> querySignInAwards(@Field("pageIndex") String pageIndex);

    @POST("member/sking/chat/cancelChatByToMember")
    @FormUrlEncoded
    h<CommonBean> cancelChatByMember2(@Field("anchorId") String anchorId);

    /**
     * This sends both anchorId and the literal "MID" key, each as one form value.
     */
    @POST("member/greeted")
    @FormUrlEncoded
    h<BlackHasBean> greetMember(@Field("anchorId") String anchorId, @Field("MID") String MID);

    /**
     * 创建微信订单
     */
    @POST("https://app.payhost-one.example/pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    h<WeChatH5Bean> createWxH5PayFull(@FieldMap Map<String, String> map);

    @POST("gift-log/page-query")
    @FormUrlEncoded
    h<IncomeGiftBean> queryIncomeGifts(@Field("pageIndex") String pageIndex);

    @POST("member/newcomerGift")
    h<NewGiftBagBean> getNewcomerGift();

    @POST("member/update-location")
    @FormUrlEncoded
    h<CommonBean> updateLocation(@FieldMap Map<String, String> map);

    /**
     * 创建微信订单
     */
    @POST("https://www.payhost-two.example/pay-order/wxH5Pay-generate")
    @FormUrlEncoded
    h<WeChatH5Bean> createWxH5PayAlt(@FieldMap Map<String, String> map);

    @POST("member-video/comment/page-query")
    @FormUrlEncoded
    h<VideoCommentBean> queryComments(@Field("pageIndex") String pageIndex, @Field("videoId") String videoId);

    @POST("pay-order/alipay-generate")
    @FormUrlEncoded
    h<CommonBean> createAlipayOrderAlt(@FieldMap Map<String, String> map);

    // 用户是否认证
    @POST("member/checkApplyCertified")
    h<UserAuthBean> checkUserAuth();

    @POST("pay-order/queryOrderInfo")
    @FormUrlEncoded
    h<WeChatH5PayResultBean> queryOrderInfo(@Field("orderNo") String orderNo);
}
