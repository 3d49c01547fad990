/*
 * Runs the app under Robolectric as far as its last screen, with no assertions: the test fails
 * only if a step throws. The app's saved environment is pointed at a freshly started Backend. The
 * launcher activity is resolved through the package manager, and every activity it starts in turn
 * is then built. The screen reached last has its visible text printed and its window drawn to a
 * PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.data.local.prefs.SpUtils;

/**
 * The start command (README): Robolectric creates the manifest's application class, then this
 * launches the activity that the manifest's MAIN/LAUNCHER filter names, prints the visible text of
 * the screen that results and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The runner has already created the application before the test body runs, so its class
        // name shows which class the manifest declared.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        // The app's own environment setting points it at the backend stand-in on this machine.
        String server = backend.Backend.start();
        // Both keys are needed: the environment name chooses the local setting, and the second key
        // gives it the URL that Backend.start returned.
        SpUtils.getInstance().putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        SpUtils.getInstance().putString("KEY_ENVIRONMENT_LOCAL", server);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // With no MAIN/LAUNCHER match the test returns without failing.
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity yet: MainActivity is not in the build.");
            return;
        }
        // Only the first match is used if several activities declare the filter.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Twenty rounds advance the main looper by 200 ms each, 4 s of looper time in all, and the
        // real 50 ms sleeps give background threads time to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // Each started Intent is taken from the shadow's queue and built as the next activity
        // until a screen starts nothing more; later screens get a plain idle, which runs posted
        // work without moving the clock, so their delayed posts don't run before the check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printText(root);
        // A decor view that was never laid out has width or height 0, which createBitmap rejects,
        // so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run, and the target folder
        // must already exist or FileOutputStream can't open the file.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints each visible, non-empty TextView text, indented two
     * spaces, in child order; a view that isn't VISIBLE is skipped along with its whole subtree,
     * and buttons and edit fields print too because they are TextViews.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
