/*
 * Serves as the base for screens that pick an image. onCreate applies the see-through theme,
 * inflates getLayoutId, records the camera, storage and audio permissions, installs R.id.toolBar
 * as the action bar with an up arrow and an empty title, sets dark status bar icons, and only then
 * calls initView. requestGalleryPermissions checks which permissions are missing, explains them in
 * a dialog, asks for them and opens the picker, whose result arrives in onActivityResult. It also
 * resolves theme colors, opens the agreement web pages, and registers with EventBus between
 * onStart and onStop when shouldTrackActivity says so.
 */
package app.model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.dialog.ActionListener;
import app.image.ImageEngineProvider;
import app.message.StatusBarUtils;
import app.message.ThemeUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.common.WebViewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


/**
 * 基础页面：初始化标题栏与状态栏，并处理打开相册所需的权限
 **/
public abstract class GalleryPickerActivity extends ApiService {

    /**
     * Recorded in onCreate; storageGranted is true only when both READ and WRITE are held.
     */
    public boolean cameraGranted;
    public boolean storageGranted;
    public boolean audioGranted;

    /**
     * 当前页面标题
     **/
    public TextView titleView;

    /**
     * 布局方式
     **/
    public abstract int getLayoutId();

    /**
     * 页面内方法
     **/
    public abstract void initView();


    /**
     * Opens a single-image picker. The chosen image comes back through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST, so subclasses must handle that request code.
     */
    private void openGallery(boolean camera) {
        // isCamera decides whether the grid shows a camera entry; every caller below passes true
        // only where the camera is granted.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getImageEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(camera)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * There are four cases, judged by WRITE_EXTERNAL_STORAGE and CAMERA alone, with READ never
     * checked: storage only, camera only, neither, or both. Each missing permission is explained
     * in a dialog before the system prompt. The checks use this activity, while the requests use
     * context.
     */
    public void requestGalleryPermissions(final Context context) {
        // Storage is granted but the camera is not. Confirming asks for the camera, and the picker
        // opens either way; the camera entry is shown only if it was granted.
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionIntroDialog(getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc), new ActionListener() {

                @Override
                public void onConfirm() {
                    // Only the camera is requested, since storage is already held.
                    XXPermissions.with(context)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean isAllGranted) {
                                    openGallery(true);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean hasAskNever) {
                                    // A denied or dismissed camera request still opens the picker,
                                    // just without the camera entry.
                                    openGallery(false);
                                }
                            });
                }

                @Override
                public void onCancel() {
                    // Cancelling skips the camera request but still opens the picker, as storage
                    // is held.
                    openGallery(false);
                }
            });
        } else {
            // The camera is granted but storage is not. Both READ and WRITE are requested
            // together.
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) && !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionIntroDialog(getString(R.string.permission_storate_title), getString(R.string.permission_storate_desc), new ActionListener() {

                    @Override
                    public void onConfirm() {
                        XXPermissions.with(context)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                                        // Storage was the only missing permission and the camera
                                        // is held, so the picker opens with the camera entry.
                                        openGallery(true);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean hasAskNever) {
                                        // Without storage the picker is not opened; only the
                                        // denial notice is shown.
                                        showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Dismissing the intro still opens the picker with the camera entry, since
                        // the camera is granted; storage is never requested.
                        openGallery(true);
                    }
                });
            } else {
                // Neither permission is held, so both intros are shown in one list and all three
                // permissions are requested at once.
                if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                    // The titles and the descriptions are parallel arrays in the same order:
                    // storage first, then camera.
                    showPermissionIntroList(new String[]{getString(R.string.permission_storate_title), getString(R.string.permission_camera_title)}, new String[]{getString(R.string.permission_storate_desc), getString(R.string.permission_camera_desc)}, new ActionListener() {

                        @Override
                        public void onConfirm() {
                            XXPermissions.with(context)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                                            // The picker opens with the camera only when every
                                            // requested permission was granted.
                                            if (isAllGranted) {
                                                openGallery(true);
                                            } else {
                                                // Here permissions lists the granted ones. If the
                                                // camera is among them, some storage permission was
                                                // refused, so only the notice is shown; otherwise
                                                // storage was granted and the picker opens without
                                                // the camera.
                                                if (permissions.contains(Manifest.permission.CAMERA)) {
                                                    showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                                } else {
                                                    openGallery(false);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean hasAskNever) {
                                            // The notice is shown only when WRITE is among the
                                            // denied; any other denial ends silently.
                                            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                showPermissionIntroDialog(getString(R.string.permission_denied_title), "没有相关权限，无法打开相册", null);
                                            }
                                        }
                                    });

                        }

                        // Dismissing the combined intro opens nothing.
                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Both permissions are already held, so the picker opens straight away with
                    // the camera entry.
                    openGallery(true);
                }
            }
        }
    }

    public int resolveThemeColor(int attrRes) {
        TypedValue typedValue = new TypedValue();
        // A fresh TypedValue has data 0, and a style id of 0 resolves the attribute against the
        // current activity theme.
        TypedArray typedArray = obtainStyledAttributes(typedValue.data, new int[]{attrRes});
        // The fixed colour is used when the theme does not define the attribute.
        int color = typedArray.getColor(0, Color.parseColor("#FFD500"));
        // The TypedArray must be recycled after reading, or it is not returned to the shared pool.
        typedArray.recycle();
        return color;
    }

    /**
     * This is the same lookup as resolveThemeColor(R.attr.colorPrimary), with the same fallback
     * color.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, Color.parseColor("#FFD500"));
        typedArray.recycle();
        return color;
    }

    public int getResourceColor(int colorRes) {
        // Takes a color resource id, not a theme attribute; resolveThemeColor handles attributes.
        return ContextCompat.getColor(this, colorRes);
    }


    public void openUserAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webView_title", "用户协议");
        // The fully qualified name picks BASE_URL from app.api.ApiService, not from the ApiService
        // this class extends. The two extras carry the page title and address to WebViewActivity.
        intent.putExtra("webView_url", app.api.ApiService.BASE_URL + "agreement?appId=YOUR_APP_ID&type=register");
        startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webView_title", "隐私协议");
        // Same page as the agreement, with type=privacy.
        intent.putExtra("webView_url", app.api.ApiService.BASE_URL + "agreement?appId=YOUR_APP_ID&type=privacy");
        startActivity(intent);
    }

    /**
     * The bound limits targets to subclasses of this page; openBaseActivity covers BaseActivity
     * pages.
     */
    public void openActivity(Class<? extends GalleryPickerActivity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    public void openBaseActivity(Class<? extends BaseActivity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    // 在onCreate之前增加一些处理
    public void beforeCreate() {
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // The theme and beforeCreate must run before super.onCreate and setContentView, or the
        // inflated views will not pick up the theme.
        ThemeUtils.applyTheme(this);
        beforeCreate();
        super.onCreate(savedInstanceState);
        // getLayoutId is abstract, so every subclass supplies a layout, and the lookups below
        // search in it.
        setContentView(getLayoutId());
        // These flags are read once here. Permissions granted later through
        // requestGalleryPermissions do not update them.
        cameraGranted = XXPermissions.isGranted(this, Manifest.permission.CAMERA);
        storageGranted = XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        audioGranted = XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO);
        // Both lookups give null when the layout lacks the id, and titleView then stays null for
        // subclasses.
        Toolbar toolBar = findViewById(R.id.toolBar);
        titleView = findViewById(R.id.tvTitle);
        // Layouts without R.id.toolBar keep whatever action bar the theme provides, which may be
        // none.
        if (null != toolBar) {
            setSupportActionBar(toolBar);
        }
        // Null when the theme has no action bar and no toolbar was set; then only a log line
        // follows.
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            logVerbose("supportActionBar != null");
            // The up arrow leads to onOptionsItemSelected, which maps android.R.id.home to
            // onBackPressed. The empty title leaves any heading to the layout's own views.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("");
        } else {
            logVerbose("supportActionBar == null");
        }
        // On API 23 and above this call replaces all other system UI flags with just the light
        // status bar flag. Older versions go through StatusBarUtils instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This also clears the LAYOUT_FULLSCREEN and LAYOUT_STABLE flags that applyTheme set
            // at the start of onCreate.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setLightStatusBar(this);
        }
        // initView runs last, once the toolbar, titleView and permission fields are set.
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        // Returning true marks every menu item as handled, not only home.
        logVerbose("onOptionsItemSelected==" + (item.getItemId() == android.R.id.home));
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, including when moving between this app's own pages.
        resetAppIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application records the page most recently resumed. If the static field is null,
        // nothing is recorded.
        BaseApplication application = ApiService.application;
        if (application != null) {
            application.setCurrentActivity(this);
        }
    }

    /**
     * Subclasses return true to have the EventBus calls in onStart and onStop made for them. The
     * two calls stay paired because both test the same flag.
     */
    public boolean shouldTrackActivity() {
        // Off by default, so plain pages never touch EventBus.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldTrackActivity()) {
            // EventBus throws when the registered class has no @Subscribe methods, so a subclass
            // that returns true needs at least one.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shouldTrackActivity()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
