/*
 * Abstract base for the app's screens that ties a presenter-driven view to shared UI and session
 * chores. onCreate applies the theme, inflates the subclass layout, seeds the permission flags and
 * wires an optional toolbar, then asks the subclass for its presenter before calling initView;
 * onDestroy detaches that presenter if one was made. Media picking runs through a permission flow
 * that explains what is missing, requests it, and then opens a single-item gallery whose result
 * comes back under one request code. Session teardown, on token expiry or a matching server error,
 * stops location, releases the API layer, clears cached messages and user data, logs out of the
 * chat SDK and restarts at the login screen on a fresh task. Agreement pages are built from
 * whatever base address applyEnvironment set last.
 */
package app.model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.common.WebViewActivity;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.dialog.ActionListener;
import app.message.LocationHelper;
import app.message.NetworkUtils;
import app.message.ThemeUtils;

import app.image.ImageEngineProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入以下功能：
 * 1. 使用Presenter来读取数据
 * 2. 对登录失效的错误进行统一处理
 */
public abstract class BaseActivity<T extends BasePresenter> extends ApiService implements BaseView {

    /**
     * Read from the system in onCreate; after that, this class only ever sets them to true, from
     * the picker grant callbacks. A permission revoked while the screen is alive is not reflected
     * here.
     */
    public boolean hasRecordPermission;
    public boolean hasCameraPermission;
    public boolean hasStoragePermission;

    /**
     * Looked up by id in onCreate; either one is null when the subclass layout has no view with
     * that id.
     */
    public TextView titleView;
    public TextView functionView;

    private ActionBar actionBar;
    /**
     * Built by createPresenter during onCreate, before initView runs, so subclasses can use it in
     * initView. It is detached in onDestroy.
     */
    public T presenter;

    /**
     * Created lazily by showLoading and cleared by hideLoading, so each show that follows a hide
     * builds a new popup.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Called in onCreate before super.onCreate and setContentView, so a subclass override can
     * change window settings before any content exists. It is empty here.
     */
    public void keepScreenOn() {

    }

    private void removeMessageListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                super.onRecvMessageModified(msg);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }
        });
    }

    private void logoutAndGoToLogin() {
        removeMessageListener();
        // The chat SDK logout is asynchronous, and the login screen starts without waiting for it.
        // The SDK is uninitialised only when logout succeeds; a logout error is ignored.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().unInitSDK();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the login screen
        // cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens a one-image gallery. enableCamera adds the camera entry, and needCrop adds a crop step
     * that starts at a square ratio but lets the user drag the frame freely. Picked images are
     * compressed, and the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openImagePicker(boolean enableCamera,
                                 boolean needCrop) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getImageEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(enableCamera)

                .isEnableCrop(needCrop)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens a one-video gallery limited to clips of 6 to 30 seconds; enableCamera shows the record
     * entry. It uses the same request code as the image picker, so a result handler must tell
     * image from video by the returned media, not by the code.
     */
    private void openVideoPicker(boolean enableCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageEngineProvider.getImageEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)

                .selectionMode(PictureConfig.SINGLE)
                .videoMaxSecond(30)
                .videoMinSecond(6)
                .isCamera(enableCamera)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void showError(int errorCode, String msg) {
        // A server message containing the user-not-found text forces a full logout, and the toast
        // is shown afterwards either way. msg must be non-null, because contains is called on it.
        if (msg.contains("用户不存在")) {
            logoutUser();
        }
        showLongToast(msg);
    }

    /**
     * This runs the same teardown sequence as onTokenExpired, so keep the two in step.
     */
    public void logoutUser() {
        // The order matters. Analytics sign-off and stopping location come first, then the API
        // client is released and cached messages and stored user info are cleared. Only then does
        // the chat SDK log out and the login screen start, so the stored session is gone before
        // login appears.
        MobclickAgent.onProfileSignOff();
        LocationHelper.getInstance(BaseActivity.this).stopLocation();
        app.api.ApiService.release();
        BaseFragment.messages.clear();
        clearUserInfo();
        logoutAndGoToLogin();
    }

    /**
     * Picks one of four paths from the write-storage and camera grants. If neither is held, it
     * shows a combined explanation, then requests read, write and camera together. If only camera
     * is missing, it explains and requests camera, and falls back to a gallery without the camera
     * entry when the user declines or denies. If only storage is missing, it explains and requests
     * read and write. context is used only as the target of the permission requests.
     */
    public void requestImagePicker(Context context, boolean needCrop) {
        if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionIntroList(new String[]{getString(R.string.permission_storate_title),
                    getString(R.string.permission_camera_title)}, new String[]{getString(R.string.permission_storate_desc),
                    getString(R.string.permission_camera_desc)}, new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is true only when every requested permission was
                                    // granted. Example: write and read granted, camera denied. The
                                    // list then lacks CAMERA, so the storage flag is set and the
                                    // gallery opens without the camera entry.
                                    if (all) {
                                        hasStoragePermission = true;
                                        hasCameraPermission = true;
                                        openImagePicker(true, needCrop);
                                    } else {
                                        if (permissions.contains(Manifest.permission.CAMERA)) {
                                            hasCameraPermission = true;
                                            showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                        } else {
                                            hasStoragePermission = true;
                                            openImagePicker(false, needCrop);
                                        }
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Only a denial that includes write storage shows a dialog. A
                                    // denial of the camera alone shows nothing here, because the
                                    // partial grant is already handled in onGranted.
                                    if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                    }
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionIntroDialog(getString(R.string.permission_storate_title), getString(R.string.permission_storate_desc), new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    hasStoragePermission = true;
                                    openImagePicker(true, needCrop);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                }
                            });
                }

                @Override
                public void onCancel() {
                    openImagePicker(true, needCrop);
                }
            });
        } else if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA) && XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionIntroDialog(getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc), new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    hasCameraPermission = true;
                                    openImagePicker(true, needCrop);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Camera refused: the gallery still opens, just without the
                                    // camera entry.
                                    openImagePicker(false, needCrop);

                                }
                            });
                }

                @Override
                public void onCancel() {
                    openImagePicker(false, needCrop);
                }
            });
        } else {
            // Both write storage and camera are already granted, so no prompt is needed.
            openImagePicker(true, needCrop);
        }
    }

    @Override
    public void showLoading() {
        // The popup cannot be dismissed by Back or an outside tap, so it stays up until
        // hideLoading. Repeated calls while it is showing do nothing.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(BaseActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading();
        }
        if (!loadingPopup.isShown()) {
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShown()) {
            // The reference is dropped after dismiss so the next showLoading builds a fresh popup.
            // A popup that was built but not yet shown keeps its reference and is reused.
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    /**
     * Same four-way permission flow as requestImagePicker, ending in the video picker; keep the
     * two in step when changing either.
     */
    public void requestVideoPicker(Context context) {
        if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionIntroList(new String[]{getString(R.string.permission_storate_title),
                    getString(R.string.permission_camera_title)}, new String[]{getString(R.string.permission_storate_desc),
                    getString(R.string.permission_camera_desc)}, new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Example: storage granted but camera denied. The list lacks
                                    // CAMERA, so the storage flag is set and the video gallery
                                    // opens without the recording entry.
                                    if (all) {
                                        hasStoragePermission = true;
                                        hasCameraPermission = true;
                                        openVideoPicker(true);
                                    } else {
                                        if (permissions.contains(Manifest.permission.CAMERA)) {
                                            hasCameraPermission = true;
                                            showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                        } else {
                                            hasStoragePermission = true;
                                            openVideoPicker(false);
                                        }
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                    }
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionIntroDialog(getString(R.string.permission_storate_title), getString(R.string.permission_storate_desc), new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    hasStoragePermission = true;
                                    openVideoPicker(true);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                }
                            });
                }

                @Override
                public void onCancel() {
                    openVideoPicker(true);
                }
            });
        } else if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA) && XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionIntroDialog(getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc), new ActionListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    hasCameraPermission = true;
                                    openVideoPicker(true);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Camera refused: the video gallery still opens, just without
                                    // the recording entry.
                                    openVideoPicker(false);

                                }
                            });
                }

                @Override
                public void onCancel() {
                    openVideoPicker(false);
                }
            });
        } else {
            // Both write storage and camera are already granted, so the picker opens with
            // recording enabled.
            openVideoPicker(true);
        }
    }

    /**
     * 解析颜色
     */
    public int resolveThemeColor(int attrId) {
        TypedValue typedValue = new TypedValue();
        // A new TypedValue has data 0, so no explicit style is passed and the attribute is
        // resolved from the activity theme.
        TypedArray typedArray = obtainStyledAttributes(typedValue.data, new int[]{attrId});
        // Falls back to a fixed color when the theme does not define attrId. The TypedArray is
        // recycled before returning because it is a pooled object.
        int color = typedArray.getColor(0, Color.parseColor("#FFD500"));
        typedArray.recycle();
        return color;
    }

    /**
     * Same theme lookup as resolveThemeColor, fixed to colorPrimary, with the same fallback color.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, Color.parseColor("#FFD500"));
        typedArray.recycle();
        return color;
    }

    public int resolveColor(int colorId) {
        // Takes a color resource id, not a theme attribute; ContextCompat resolves it against this
        // activity's theme where the platform supports that.
        return ContextCompat.getColor(this, colorId);
    }

    @Override
    public void onTokenExpired() {
        MobclickAgent.onProfileSignOff();
        showLongToast("登录已失效，请重新登录");
        LocationHelper.getInstance(BaseActivity.this).stopLocation();

        app.api.ApiService.release();
        BaseFragment.messages.clear();
        clearUserInfo();
        logoutAndGoToLogin();
    }

    /**
     * Points the one base URL at the server the stored environment names, before any request.
     */
    public void applyEnvironment(String environment) {
        // environment must be non-null, since equals is called on it. Any value other than the
        // production or test names selects local mode, and the stored environment then becomes
        // ENVIRONMENT_LOCAL_TEST whatever was passed. For example, an unknown name ends up saved
        // as the local-test name.
        if (environment.equals("ENVIRONMENT_PRODUCT")) {
            app.api.ApiService.BASE_URL = "http://app.example/";
            saveString("KEY_ENVIRONMENT", environment);
        } else if (environment.equals("ENVIRONMENT_TEST")) {
            app.api.ApiService.BASE_URL = "http://203.0.113.10:8088/";
            saveString("KEY_ENVIRONMENT", environment);
        } else {
            // A saved local value is used verbatim as the base URL. It therefore needs the scheme,
            // port and trailing slash the fixed addresses carry, because paths such as agreement
            // are appended directly.
            String localIp = getStringValue("KEY_ENVIRONMENT_LOCAL", "");
            if (TextUtils.isEmpty(localIp)) {
                app.api.ApiService.BASE_URL = "http://192.168.0.108:8088/";
            } else {
                app.api.ApiService.BASE_URL = localIp;
            }
            saveString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        }
    }

    public void openUserAgreement() {
        Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
        intent.putExtra("webView_title", "用户协议");
        // The URL is built from BASE_URL at call time, so it follows whichever environment was
        // applied last. The type query is register here and privacy in openPrivacyPolicy.
        intent.putExtra("webView_url", app.api.ApiService.BASE_URL + "agreement?appId=APP_ID_PLACEHOLDER&type=register");
        startActivity(intent);
    }

    public void openMainActivity(int index) {
        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
        // The tab index travels to MainActivity as the switch2Index extra.
        intent.putExtra("switch2Index", index);
        startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
        intent.putExtra("webView_title", "隐私协议");
        intent.putExtra("webView_url", app.api.ApiService.BASE_URL + "agreement?appId=APP_ID_PLACEHOLDER&type=privacy");
        startActivity(intent);
    }

    public void openActivity(Class<? extends BaseActivity> activityClass) {
        // Starts the screen with no extras, in the current task.
        Intent intent = new Intent(BaseActivity.this, activityClass);
        startActivity(intent);
    }

    /**
     * Called once from onCreate after setContentView and before initView. It may return null,
     * since onDestroy checks for that.
     */
    public abstract T createPresenter();

    /**
     * Runs after the layout, toolbar, title views and presenter are set up, so all of them are
     * ready here.
     */
    public abstract void initView();

    @Override
    public void showRechargeDialog() {
        // Confirm opens the wallet screen and cancel only closes the dialog. The builder below
        // blocks closing by Back or an outside tap.
        NoticeDialog noticeDialog = new NoticeDialog(this, new ActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(BaseActivity.this, WalletActivity.class);
                startActivity(intent);

            }

            @Override
            public void onCancel() {

            }
        });
        // Texts are set in onCreateView because the dialog's child views exist only after it
        // inflates; looking them up earlier would return null.
        noticeDialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = noticeDialog.findViewById(R.id.tv);
                TextView tvTitle = noticeDialog.findViewById(R.id.tvTitle);
                TextView tvDesc = noticeDialog.findViewById(R.id.tvDesc);
                tvTitle.setText("余额提醒");
                tvDesc.setText("当前余额不足，无法进行该操作");
                tvDesc.setTextColor(resolveColor(R.color.red_2));
                TextView tvOK = noticeDialog.findViewById(R.id.tvOK);
                tvOK.setText("去充值");
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)

                .asCustom(noticeDialog)
                .show();
    }

    @Override
    public void showTitle(String type) {

    }

    @Override
    public void showVersion(VersionBean.DatasBean version) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setResult(ResultHolder resultHolder) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme and keepScreenOn run before super.onCreate so the window, and any restored
        // fragments, are created with them already in place.
        ThemeUtils.applyTheme(this);
        keepScreenOn();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        hasCameraPermission = XXPermissions.isGranted(this, Manifest.permission.CAMERA);
        // Storage counts as granted only when both read and write are held.
        hasStoragePermission = XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hasRecordPermission = XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO);
        Toolbar toolBar = findViewById(R.id.toolBar);

        titleView = findViewById(R.id.tvTitle);
        functionView = findViewById(R.id.tvFunctionX);

        // The toolbar is optional. Without one, whatever action bar the theme provides, if any, is
        // used.
        if (toolBar != null) {
            setSupportActionBar(toolBar);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            logVerbose("supportActionBar != null");
            // When an action bar exists, the Up arrow is shown and its text title is cleared,
            // leaving titleView to carry the title. Up is handled in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");

        } else {
            logVerbose("supportActionBar == null");
        }
        presenter = createPresenter();

        initView();

        // Stored so onResume can register this screen as the application's current activity.
        application = (BaseApplication) getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from reporting back to a destroyed view.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        logVerbose("onOptionsItemSelected==" + (item.getItemId() == android.R.id.home));
        // The Up arrow behaves like Back. The method returns true for every item, so items a
        // subclass does not handle in its own override are consumed here too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
        resetAppIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置当前Activity为BaseApplication里的当前Activity
        if (application != null) {
            application.setCurrentActivity(this);
        }
        // Only a toast is shown; nothing on the screen is blocked.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showLongToast("网络无连接");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration and unregistration in onStop use the same check, so an override must return
        // a constant. A subclass that returns true must declare @Subscribe methods, because
        // EventBus throws when registering a class that has none.
        if (isStatusBarTransparent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isStatusBarTransparent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isStatusBarTransparent() {
        // False here, so base screens stay off the EventBus; a subclass overrides it to return
        // true to receive events.
        return false;
    }

}
