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

import u9ec4u6cb3u5165u6d77u6d41.u4e2du56fdu53e4u8bd7u8bcd.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.h;

/**
 * Every method returns an h typed by its response bean. AnchorPresenter passes these to subscribe
 * with a ResultCallback of the same bean type, so changing a return type breaks those callbacks at
 * compile time.
 */
public interface ApiService {
    /**
     * For the methods that take a Map, the caller builds every parameter. The signature fixes
     * neither the keys nor which ones are required.
     */
    h<UserInfoUpdateBean> updateUserInfo(Map<String, String> params);

    h<CommonBean> logout();

    h<CommonBean> unblockUser(String userId);

    h<LiveApplyChatBean> getLiveApplyChat(String anchorId);

    h<CommonBean> cancelLiveApply(String roomId);

    /**
     * userId comes before anchorId. Both are Strings, so swapped arguments still compile and send
     * the wrong ids.
     */
    h<LiveApplyChatBean> applyLiveChat(String userId, String anchorId);

    h<LiveAcceptChatBean> acceptLiveChat(String userId, String anchorId);

    h<CommonBean> deleteChatHistory(String userId);

    /**
     * All four login calls answer with LoginByAuthCodeBean, so one handler can read any login
     * result.
     */
    h<LoginByAuthCodeBean> loginByPassword(String account, String password);

    h<CommonBean> reportUser(String userId);

    /**
     * Here page is a String, while getNewest, getRecommendAnchors and getNearby take an int, so
     * convert at the call site.
     */
    h<WithdrawRecordBean> getWithdrawRecords(String page);

    h<CommonBean> cancelFollow(String userId);

    h<FaceAuthStatusBean> getFaceAuthStatus();

    h<LoginByAuthCodeBean> loginByAuthCode(String phone, String authCode, String type);

    h<WeChatPayBean> createWeChatPay(String amount, String orderId);

    h<BalanceBean> getBalance(String userId);

    h<WeChatPayBean> getWeChatPayParams(String payId);

    h<AuthCodeBean> requestAuthCode(String action, String account);

    h<CheckApplyFaceVerifyBean> checkFaceVerify();

    h<BannerBean> getBanners();

    h<NewestBean> getNewest(int page);

    h<RecommendAnchorsBean> getRecommendAnchors(int page, String tag);

    h<CommonBean> clearUnread(String userId);

    h<LatestVisitorBean> getLatestVisitors(String page, String userId);

    h<PhotoListBean> getPhotoList(Map<String, String> params);

    h<BillListBean> getBillList(String type, String page, String status);

    /**
     * Keep this and acceptLiveChat on the same response type, because AnchorPresenter.acceptChat
     * assigns either one to a single h<LiveAcceptChatBean>.
     */
    h<LiveAcceptChatBean> getLiveAcceptChat(String anchorId);

    /**
     * Keep the fromId, toId order. The same holds for isBlacklisted and checkBlacklistPair, and a
     * swap still compiles.
     */
    h<BlackHasBean> checkBlocked(String fromId, String toId);

    h<CommonBean> saveSettings(Map<String, String> params);

    h<VideoListBean> getVideoList(Map<String, String> params);

    h<CommonBean> updateProfile(Map<String, String> params);

    h<BlackHasBean> isBlacklisted(String fromId, String toId);

    h<VideoSubCommentBean> getVideoSubComments(String commentId, String page);

    h<LabelBean> getLabels(String type);

    h<VideoCommentReleaseBean> releaseVideoComment(String videoId, String content);

    h<PhotoListReleaseBean> releasePhoto(Map<String, String> params);

    h<SignInBean> getSignIn();

    h<WeChatPayBean> getWeChatPay(String id);

    h<AccountBean> getAccount();

    h<LoginByAuthCodeBean> loginBySms(String phone, String code);

    h<VersionBean> getVersion();

    h<HelloBean> getHello();

    h<CommonBean> submitFeedback(String content, String contact);

    h<VersionBean> getVersionInfo();

    h<AnchorGiftReceivedBean> getGiftReceived(String userId, String page);

    h<IncomeChatBean> getIncomeChat(String page);

    h<CommonBean> saveProfile(Map<String, String> params);

    h<CommonBean> updateSettings(Map<String, String> params);

    h<CommonBean> deleteFan(String userId);

    h<CommonBean> clearCache();

    h<VideoPlayBean> getVideoPlay(String videoId);

    h<LatestVisitorNumBean> getVisitorNum();

    h<TaskAwardDailyBean> getDailyAward(String taskId, String type);

    h<ChatPeopleBean> getChatPeople();

    h<CommonBean> followUser(String userId, String anchorId);

    h<BlackHasBean> checkFollowed(String userId, String otherId);

    h<CommonBean> unfollowUser(String type, String id);

    h<CallRecordBean> getCallRecords(String page);

    h<CommonBean> followAnchor(String userId, String anchorId);

    /**
     * This, cancelCallRequest, cancelLiveApply, getAnchorStatus, cancelLive and followUser must
     * stay CommonBean. AnchorPresenter picks between them in pairs by the stored GENDER and holds
     * either result in one h<CommonBean>.
     */
    h<CommonBean> cancelVideoRequest(String roomId);

    h<VideoShowReleaseBean> releaseVideoShow(Map<String, String> params);

    h<STSCertBean> getStsCert();

    /**
     * Four String parameters in a fixed order, so a swap compiles without complaint.
     */
    h<CommonBean> submitRealName(String name, String idCard, String idCardFront, String idCardBack);

    h<TalkRepositoryBean> getTalkRepository();

    h<AnchorDetailBean> getAnchorDetail(String userId);

    h<BillBean> getBill(String id);

    h<BlackListBean> getBlackList(String userId, String page);

    h<CommonBean> getCommentList(String id, String page);

    h<NearbyBean> getNearby(int page);

    h<CommonBean> cancelLive(String anchorId);

    h<CommonBean> updateAlbum(Map<String, String> params);

    h<TaskBean> getTasks();

    h<FansBean> getFans(String type, String page, String userId);

    h<ChatGiftBean> getChatGifts();

    h<VideoPlayBean> getGiftById(String id, String type);

    h<CommonBean> leaveRoomRequest(String roomId);

    h<LoginByAuthCodeBean> loginByPhone(String phone, String password);

    h<GiveGiftBean> giveGift(Map<String, String> params);

    h<BlackHasBean> hasBlacklist();

    h<IncomeVideoChatBean> getIncomeVideoChat(String page);

    h<CommonBean> submitReport(Map<String, String> params);

    h<CommonBean> submitLiveSettings(Map<String, String> params);

    h<CommonBean> saveLiveMode(Map<String, String> params);

    h<AccountMoneyBean> getAccountMoney(String userId);

    h<CommonBean> requestRefund(String id);

    h<CommonBean> cancelCallRequest(String roomId);

    h<SignInBean> getSignInStatus();

    h<CommonBean> sendPrivateMessage(String phone, String code);

    h<BlackHasBean> hasBlacklistOf(String userId);

    h<LoginByAuthCodeBean> searchUsers(Map<String, String> params);

    h<VideoSubCommentReleaseBean> releaseVideoSubComment(String commentId, String content);

    h<CommonBean> getAnchorStatus(String roomId);

    h<BlackHasBean> queryBlacklist(Map<String, String> params);

    h<TaskAwardSignBean> claimSignAward(String day);

    /**
     * Returns CommonBean like followAnchor, which AnchorPresenter.followAnchor needs because it
     * chooses between the two by the stored GENDER.
     */
    h<CommonBean> getLiveStatus(String anchorId);

    h<BlackHasBean> checkBlacklistPair(String fromId, String toId);

    h<WeChatH5Bean> createWeChatH5Pay(Map<String, String> params);

    h<IncomeGiftBean> getIncomeGift(String page);

    h<NewGiftBagBean> getNewGiftBag();

    h<CommonBean> saveProfileImage(Map<String, String> params);

    h<WeChatH5Bean> createWeChatH5Order(Map<String, String> params);

    h<VideoCommentBean> getVideoComments(String videoId, String page);

    h<CommonBean> updateVideoSettings(Map<String, String> params);

    h<UserAuthBean> getUserAuth();

    h<WeChatH5PayResultBean> getWeChatH5PayResult(String orderId);
}
