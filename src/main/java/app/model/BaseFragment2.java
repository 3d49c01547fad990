/*
 * An abstract fragment base that inflates a subclass layout, runs the subclass setup hooks in a
 * fixed order, and calls loadData once both the view exists and the fragment is visible. onStart
 * and setUserVisibleHint report visibility and onViewCreated reports view creation; both paths
 * meet in loadDataIfReady, which loads only when both flags are set and then clears them. It also
 * shows permission-explanation popups and other popups through XPopup, and passes loading requests
 * on to the host activity. On token expiry it tears down session state, logs out of the IM SDK and
 * restarts at the login screen. Many of the view callbacks are empty defaults for subclasses to
 * override.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.spring.happy.R;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.dialog.PermissionIntroDialog;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.message.InflaterFactory;
import app.message.LocationHelper;
import app.dialog.ActionListener;

public abstract class BaseFragment2 extends BaseEmotionFragment implements BaseView {
    //设置布局
    public abstract int getLayoutId();

    public abstract void initListener();

    public abstract void initView();

    public abstract void initData();

    public void onHiddenView() {}


    /**
     * Each titles[i] is paired with descs[i], so descs must be at least as long as titles or the
     * loop throws; for two titles, two item rows are inflated and appended to the dialog's
     * container in order.
     */
    public void showPermissionListDialog(String[] titles,String[] descs, ActionListener listener) {
        PermissionIntroDialog dialog = new PermissionIntroDialog(hostActivity, R.layout.dialog_permission_intro_list, listener);
        //设置自定义view的控件值
        dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                // Rows are added from the create-view callback, after the dialog has built the
                // layout that holds the container.
                LinearLayout container = dialog.getContainer();
                for(int i=0;i<titles.length;i++){
                    View item = View.inflate(hostActivity.getBaseContext(), R.layout.dialog_permission_intro_content_item, null);
                    TextView tvTitle = item.findViewById(R.id.tvTitle);
                    TextView tvDesc = item.findViewById(R.id.tvDesc);
                    tvTitle.setText(titles[i]);
                    tvDesc.setText(descs[i]);
                    container.addView(item);
                }
            }
        });
        // With dismissOnTouchOutside(false), a tap outside does not close the popup, so the user
        // has to respond through the dialog itself.
        new XPopup.Builder(hostActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show();
    }

    public void showPermissionDialog(String title,String desc,ActionListener listener) {
        // This is the single-entry variant: it uses the plain intro layout and writes title and
        // desc into its own tvTitle and tvDesc once the dialog view is created.
        PermissionIntroDialog dialog = new PermissionIntroDialog(hostActivity, R.layout.dialog_permission_intro, listener);
                //设置自定义view的控件值
                dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {
                    @Override
                    public void onCreateView() {
                        // 对View中的控件赋值
                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
                        tvTitle.setText(title);
                        tvDesc.setText(desc);
                    }
                });
                new XPopup.Builder(hostActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog)
                        .show();
    }

    public void jumpTo(Class<? extends BaseActivity> jumpClazz) {
        // Starts the target in the host activity's task with no extras or flags.
        Intent intent =new Intent(hostActivity, jumpClazz);
        startActivity(intent);
    }

    public View rootView;
    /**
     * Creates clazz through its no-argument constructor and attaches args. The unchecked cast to T
     * lets the caller choose the return type, and a mismatch surfaces as a ClassCastException
     * where the result is used.
     */
    public static <T extends Fragment> T newFragment (Class clazz, Bundle args) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(args);
        return (T)fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This covers fragments that are shown without any setUserVisibleHint call; there the hint
        // keeps its default of true, so the first start can trigger the load.
        if (getUserVisibleHint()){ //可见
            visibleToUser = true;
            loadDataIfReady();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * The two flags hold the two conditions for loading. loadDataIfReady clears both after a load,
     * so no single later event can reload on its own.
     */
    private boolean viewCreated = false;
    private boolean visibleToUser = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set after super so that visibility reported earlier can trigger the load
        // now, for example a pager page made current before its view exists.
        viewCreated = true;
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page that becomes visible after its view exists loads here. Becoming invisible only
        // clears visibleToUser and leaves viewCreated set, so a later visible hint still loads.
        if (isVisibleToUser){ //可见
            visibleToUser = true;
            loadDataIfReady();
        } else {
            visibleToUser = false;
        }
    }

    private void loadDataIfReady() {
        //视图已创建且对用户可见时才加载一次数据
        if (viewCreated && visibleToUser) {
            loadData();
            // Both flags are reset after the call, so each load needs a fresh pair of events. For
            // example, after a load, setUserVisibleHint(true) alone does nothing until
            // onViewCreated runs again.
            visibleToUser = false;
            viewCreated = false;
        }

    }

    public abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logInfo("onDestroy=======");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater factory is installed on this inflater before inflate, so it is already in
        // place when this layout's views are created.
        InflaterFactory.install(hostActivity, inflater);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(),container,false);
        //设置监听
        initListener();
        //界面适配
        initView();
        //数据适配
        initData();
        return rootView;
    }

    /**
     * The session state is reset and the static messages cleared before clearUserData and the IM
     * logout, which ends by opening the login screen.
     */
    @Override
    public void onTokenExpired() {
        // 统计 退出登录账号
        MobclickAgent.onProfileSignOff();

        showToast("登录已失效，请重新登录");
        LocationHelper.getInstance(hostActivity).stopLocation();
        app.api.ApiService.release();
        BaseFragment.messages.clear();
        clearUserData();
        logoutIm();
    }

    private void logoutIm() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new V2TIMAdvancedMsgListener(){
            //定义一个消息监听器
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                super.onRecvC2CReadReceipt(list);
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
                super.onRecvMessageModified(v2TIMMessage);
            }

            @Override
            public void onRecvMessageRevoked(String s) {
                super.onRecvMessageRevoked(s);
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
            }
        });

        // Logout is asynchronous. unInitSDK runs only on success, and an error leaves the SDK
        // initialized.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //反初始化 SDK
                V2TIMManager.getInstance().unInitSDK();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // The login screen opens right away without waiting for the logout callback. CLEAR_TASK
        // combined with NEW_TASK empties the current task, so Back cannot return to the logged-in
        // screens.
        Intent intent = new Intent(hostActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
        startActivity(intent);
    }


    public String getClassName() {
        return this.getClass().getName();
    }

    public void showLoading() {
        // Goes through showLoadingWithTitle to sendAction, which shows the host activity's loading
        // popup.
        showLoadingWithTitle("");
    }

    public void showLoadingWithTitle(String title) {
        sendAction(
                "showLoadingDialog");
    }

    public void dismissLoading() {
        sendAction("dismissLoadingDialog");
    }

    /**
     * The host activity owns the loading popup: "showLoadingDialog" and "dismissLoadingDialog"
     * reach its showLoading and hideLoading when it is a BaseView.
     */
    public void sendAction(String action) {
        // Hosts that are not a BaseView get nothing, and any action string other than the two
        // known ones is ignored.
        if (!(hostActivity instanceof BaseView)) return;
        if ("showLoadingDialog".equals(action)) {
            ((BaseView) hostActivity).showLoading();
        } else if ("dismissLoadingDialog".equals(action)) {
            ((BaseView) hostActivity).hideLoading();
        }
    }



    public void showDialog(DialogFragment dialog, String tag) {
        // Adds the dialog fragment under tag in a plain transaction. commit is asynchronous and
        // throws if it is called after the host has saved its state.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, tag);
        transaction.commit();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void showMessage(String msg) {
        // Messages sent through the view show up as toasts, while showError does nothing unless a
        // subclass overrides it.
        showToast(msg);
    }

    public void onReload() {
    }

    public void onShowLoading() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {

    }
    public void init() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void showVersion(VersionBean.DatasBean bean) {

    }

    @Override
    public void setResult(ResultHolder model) {

    }

    @Override
    public void showTitle(String content) {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onProgress( int progress) {

    }

    public void showPopup(BasePopupView popupView){
        // Applies the same popup settings as the permission dialogs to any prebuilt popup view.
        new XPopup.Builder(hostActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
                .show();
    }


}
