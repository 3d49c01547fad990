/*
 * Gathers static helpers that share no state except the cached icon font. The window helpers set
 * status bar flags, either before super.onCreate or after. The device helpers read ANDROID_ID, a
 * per-install UUID kept in SpUtils and the version code. The startup helpers start Umeng analytics
 * with the manifest channel from PopupHelper and create the high-importance message notification
 * channel. fromMonthDay maps a birthday to its constellation through two parallel tables. A few
 * methods only forward to StatusBarUtils, DimensionUtils and TimeFormat.
 */
package app.message;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.spring.happy.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

import app.data.local.prefs.SpUtils;

/**
 * Window look (see-through status bar, icon font), device and version facts sent with every
 * request, the start of the analytics and push channels, and the constellation of a birthday.
 */
public class ThemeUtils {

    private static final String ICON_FONT = "iconfont.ttf";
    private static final String PUSH_CHANNEL_ID = "message";
    /**
     * Shared by every view after the first successful load. It stays null while loading fails, so
     * each later call tries again.
     */
    private static Typeface iconFont;

    /**
     * Lays the content out under a see-through status bar. Safe before super.onCreate: the window
     * exists once the activity is attached.
     */
    public static void applyTheme(Activity activity) {
        Window window = activity.getWindow();
        // The status bar color and the system bar background flag exist from Lollipop on; older
        // versions get only the layout flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Shows the view's text (the font_* glyph strings) in the app's icon font from the assets.
     * Without that asset the view keeps its font.
     */
    public static void applyTheme(Context context, TextView view) {
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), ICON_FONT);
            } catch (RuntimeException e) {
                return;
            }
        }
        view.setTypeface(iconFont);
    }

    /**
     * Dark status-bar icons, for the light login screen.
     */
    public static void applyWindowStyle(Activity activity) {
        // Light status bar icons exist from API 23; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static String getMacId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "".
        return id == null ? "" : id;
    }

    /**
     * One random id per installation, made on first use and kept in preferences.
     */
    public static String getDeviceId() {
        // An empty value and a missing value both count as no id yet.
        String id = SpUtils.getInstance().getString("DEVICE_ID", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // The id is stored at once, so later calls return the same id until the preferences
            // are cleared.
            SpUtils.getInstance().putString("DEVICE_ID", id);
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives version 0.
            return 0;
        }
    }

    /**
     * Analytics start, once the user has agreed (after UMConfigure.preInit).
     */
    public static void init(Context context) {
        // The channel comes from PopupHelper, so analytics are tagged with the manifest's channel.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", PopupHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * The notification channel that message pushes are posted on.
     */
    public static void initPush(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second one, so
            // repeated calls leave one channel.
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return DimensionUtils.getScreenWidth(context);
    }

    public static String formatDuration(int seconds) {
        return TimeFormat.formatDuration(seconds);
    }

    /**
     * For each month, January first, the day on which the month's second sign begins.
     */
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * SIGNS[i] is the sign that begins in month i; index 0 begins in December.
     */
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};

    /**
     * Constellation of a birthday; month is 1-12. A sign starts on SIGN_START_DAY of its month,
     * e.g. 3-21 is 白羊座 and 3-20 still 双鱼座.
     */
    public static String fromMonthDay(int month, int day) {
        // Before the start day the index is month - 1, otherwise month: 1-19 gives 0 (摩羯座), 1-20
        // gives 1 (水瓶座), and 12-22 gives 12, which % 12 maps back to 0. A month outside 1 to 12
        // throws ArrayIndexOutOfBoundsException; the day is not checked.
        int index = day < SIGN_START_DAY[month - 1] ? month - 1 : month;
        return SIGNS[index % 12];
    }
}
