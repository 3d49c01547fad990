/*
 * Collects the callback interfaces through which loaded data, flags, errors and progress states
 * are pushed into the screens that implement them. Each nested interface extends
 * app.model.BaseView, so every implementer also carries what that base declares. The outer class
 * holds no fields or logic. Results arrive as the nested DatasBean or Data types of the imported
 * beans, singly or in lists. Plain booleans, ints and strings carry flags, positions, codes and
 * messages.
 */
package app.fans.ui;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AccountMoneyBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.BillBean;
import com.spring.happy.bean.BillListBean;
import com.spring.happy.bean.BlackListBean;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;
import com.spring.happy.bean.FansBean;
import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;
import com.spring.happy.bean.TaskBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.List;

public class ViewContracts {

    /**
     * Because a nested interface named BaseView is declared here, a bare BaseView inside this
     * class resolves to this nested type. For that reason every contract names the parent as
     * app.model.BaseView in full.
     */
    public interface BaseView extends app.model.BaseView {

    }

    public interface ProfileView extends app.model.BaseView{
        void showProfileCert(STSCertBean.DatasBean bean);
        void showProfileFlag(boolean flag);
        /**
         * Profile updates and saves share UserInfoUpdateBean.DatasBean. Only the update callback
         * also receives the boolean next.
         */
        void showProfileUpdate(UserInfoUpdateBean.DatasBean bean, boolean next);
        void setProfileBusy(boolean flag);
        void showProfileSaved(UserInfoUpdateBean.DatasBean bean);
        /**
         * The label list arrives together with a separate label string, rather than inside the
         * list.
         */
        void showProfileLabels(List<LabelBean.DatasBean> list, String label);
        void showAnchorDetail(AnchorDetailBean.DatasBean bean);
        void showProfileArt();
    }

    public interface SendView extends app.model.BaseView{
        void showSendEnd();
        void showSendArt();
    }

    public interface InnerWorldView extends app.model.BaseView{
        void showInnerStart();
        void showInnerEnd();
    }

    public interface LabelView extends app.model.BaseView{
        void showLabels(List<LabelBean.DatasBean> list);
        void showLabelLoading();
        void hideLabels();
    }

    public interface HobbyView extends app.model.BaseView{
        void showHobbies(List<LabelBean.DatasBean> list);
        void showHobbyDone();
        void showHobbyError();
    }

    public interface UserView extends app.model.BaseView{
        void showUserLabels(List<LabelBean.DatasBean> list);
        void showUserInfo(UserInfoUpdateBean.DatasBean bean);
        void showUserCert(STSCertBean.DatasBean bean);
        void showUserEmpty();
    }

    public interface FarewellView extends app.model.BaseView{
        void showFarewellStart();
        void showFarewellEnd();
        void showFarewellCert(STSCertBean.DatasBean bean);
    }

    public interface BlackListView extends app.model.BaseView{
        void showUnblocked();
        void showBlackList(List<BlackListBean.DatasBean> list);
        void showBlackListError();
    }

    public interface RecordView extends app.model.BaseView{
        void clearRecords();
        void showRecordLabels(List<LabelBean.DatasBean> list);
        /**
         * Delivers one path for one int index at a time, while clearRecords is a separate
         * no-argument reset.
         */
        void showRecordAt(int index, String path);
    }

    public interface ToneView extends app.model.BaseView{
        void showTone();
        void onCodeSent();
    }

    public interface ToneDetailView extends app.model.BaseView{
        void showToneStart();
        void showToneLabels(List<LabelBean.DatasBean> list);
        void showToneArt();
    }

    /**
     * PoemView, MusicView and PoemSongView declare no methods of their own. Implementing them
     * requires only what app.model.BaseView declares.
     */
    public interface PoemView extends app.model.BaseView{

    }
    public interface MusicView extends app.model.BaseView{

    }
    /**
     * showFans takes the same FansBean.DatasBean list type that FansAdapter binds. Follow changes
     * report success and failure through two separate no-argument callbacks.
     */
    public interface FansView extends app.model.BaseView{
        void showFollowChangeFailed();
        void showFans(List<FansBean.DatasBean> list);
        void showFollowChanged();
    }

    public interface PhotoView2 extends app.model.BaseView{
        void showPhotoLyrics();
        void showPhotoList(List<PhotoListBean.DatasBean> photoListDatas);
    }

    //相册列表
    public interface PhotoListView extends app.model.BaseView{
        void showPhotoListAlt(List<PhotoListBean.DatasBean> photoListDatas);
        void showPhotoLyricsAlt();
        void showPhotoArt();
        void showPhotoCert(STSCertBean.DatasBean bean);
        /**
         * Photo failures are reported as an int code instead of a message string.
         */
        void showPhotoError(int code);
        void showPhotoRelease(PhotoListReleaseBean.DatasBean datasBean);
        void showPhotoEmpty();
    }

    public interface VideoListView extends app.model.BaseView{
        void showVideoList(List<VideoListBean.DatasBean> videoListDatas);
        void showVideoListFailed();
        void showMusicArt();
        void showCert(STSCertBean.DatasBean bean);
        /**
         * Deletion success carries an int position, while deletion failure carries nothing.
         */
        void showVideoDeleted(int position);
        void showVideoRelease(VideoShowReleaseBean.DatasBean datasBean);
        void showVideoDeleteFailed();
    }

    /**
     * WeChatPayBean.DatasBean reaches this view through three separate callbacks: pay, pay result
     * and pay detail. The H5 flow uses its own request and result bean types. Messages, tips and
     * errors arrive as plain strings.
     */
    public interface PayView extends app.model.BaseView{
        /**
         * BalanceBean names its item type Data rather than DatasBean, as BillListBean does in
         * BillListView.
         */
        void showBalance(List<BalanceBean.Data> balanceList);
        void showAccount(AccountBean.DatasBean datasBean);
        void showWeChatPay(WeChatPayBean.DatasBean datasBean);
        void showWeChatPayResult(WeChatPayBean.DatasBean datasBean);
        void showPayMessage(String info);
        void showPayDetail(WeChatPayBean.DatasBean datasBean);
        void showPayTip(String text);

        void showH5Pay(WeChatH5Bean.DatasBean bean);

        void showH5PayResult(WeChatH5PayResultBean.DatasBean bean);

        void showPayError(String msg);
    }

    /**
     * Each income kind has its own bean type and callback, so chat, video-chat and gift lists are
     * delivered independently of one another.
     */
    public interface IncomeView extends app.model.BaseView{
        void showChatIncome(List<IncomeChatBean.DatasBean> datasBeanList);
        void showVideoChatIncome(List<IncomeVideoChatBean.DatasBean> datasBeanList);
        void showGiftIncome(List<IncomeGiftBean.DatasBean> datasBeanList);
    }

    public interface BillView extends app.model.BaseView{
        void showBills(List<BillBean.DatasBean> datasBeanList);
    }

    public interface BillListView extends app.model.BaseView{
        void showBillList(List<BillListBean.Data> datasBeanList);
    }

    public interface MoneyView extends app.model.BaseView{
        void showAccountMoney(AccountMoneyBean.DatasBean datasBean);
        void showToneDetail();
        void showSubmitResult();
    }

    public interface WithdrawView extends app.model.BaseView{
        void showWithdrawRecords(List<WithdrawRecordBean.DatasBean> datasBeanList);
    }

    public interface PlayListView extends app.model.BaseView{
        void showVideoPlays(List<VideoPlayBean.DatasBean> datas);
    }

    /**
     * The status and the verify check use two different beans. hideFaceAuth takes no data.
     */
    public interface FaceAuthView extends app.model.BaseView{
        void showFaceAuthStatus(FaceAuthStatusBean.DatasBean datasBean);
        void showFaceVerifyCheck(CheckApplyFaceVerifyBean.DatasBean datasBean);
        void hideFaceAuth();
    }

    public interface ItemHolderView extends app.model.BaseView{
        void showItem(STSCertBean.DatasBean bean);
        void load();
        void refresh();
    }

    public interface PoemSongView extends app.model.BaseView{

    }
    /**
     * Sign-in history and sign-in result share SignInBean.DatasBean. The task detail uses
     * TaskBean, and the empty state carries nothing.
     */
    public interface TaskView extends app.model.BaseView{
        void showSignInHistory(SignInBean.DatasBean datasBean);
        void showEmptyState();
        void showSignInResult(SignInBean.DatasBean datasBean);
        void showTaskDetail(TaskBean.DatasBean taskDatasBean);
    }

    public interface TaskAwardView extends app.model.BaseView{
        /**
         * Sign awards use TaskAwardSignBean. The two daily callbacks below take the identical
         * List<TaskAwardDailyBean.DatasBean> parameter, so only the method name tells them apart.
         */
        void showSignAwards(List<TaskAwardSignBean.DatasBean> list);
        void showDailyAwards(List<TaskAwardDailyBean.DatasBean> list);
        void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> list);
    }
}
