/*
 * Shared set-up for the screen tests. It starts the Backend and points both the app's saved
 * environment and ApiService at it. It registers members, signs one in by writing its session
 * where the app reads it, drives the Robolectric main looper while waiting for results that arrive
 * asynchronously, and gets round the app's process-wide click filter. The only state kept here is
 * the static me, which signIn sets and the next call overwrites; start should come first, since it
 * resets the Backend state that member and signIn write into.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.data.local.prefs.SpUtils;
import app.main.core.nearby.fragment.MeFragment;
import backend.Backend;
import backend.Im;
import backend.Member;

/**
 * The in-process backend stand-in, the app pointed at it through its environment setting, and a
 * signed-in member.
 */
public final class LocalServer {

    private LocalServer() {
    }

    /** A fresh server the app talks to; returns its base URL. */
    public static String start() {
        String url = Backend.start();
        // Resetting clears earlier Backend data, so each test starts empty even when the server is
        // already running.
        Backend.state().reset();
        SpUtils.getInstance().putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        SpUtils.getInstance().putString("KEY_ENVIRONMENT_LOCAL", url);
        app.api.ApiService.BASE_URL = url;
        app.api.ApiService.release();
        return url;
    }

    /**
     * Static, so it outlives a test; a test that needs its own member must call signIn again.
     */
    private static Member me;

    /** The member signed in on the device. */
    public static Member me() {
        return me;
    }

    /** A registered member with a session, signed in on the device. */
    public static Member signIn(String nickname) {
        // Registered through member first, so the signed-in member is also imported into Im and
        // gets type and sex 1 like any other member.
        me = member(nickname);
        String token = Backend.state().signIn(me);
        // The app reads its session from these SpUtils keys; GENDER comes from sex, which member
        // always sets to 1.
        SpUtils.getInstance().putString("TOKEN", token);
        SpUtils.getInstance().putString("USERID", me.id);
        SpUtils.getInstance().putString("GENDER", me.sex);
        return me;
    }

    /** A registered member (type "1"), not signed in here. */
    public static Member member(String nickname) {
        // Nickname, type and sex are set on the returned Member before Im.importMember, so the IM
        // side gets them too.
        Member m = Backend.state().addMember("");
        m.nickname = nickname;
        m.type = "1";
        m.sex = "1";
        Im.importMember(m);
        return m;
    }

    /** A chat text from that member, as the JSON of the IM custom message the app sends. */
    public static String word(Member from, String text) {
        // Text and nickname are pasted in as they are, so they must not contain quotes or
        // backslashes; time is the current clock in milliseconds, and the toUser fields are left
        // empty.
        return "{\"data\":{\"msgType\":\"word\",\"content\":\"" + text + "\",\"time\":" + System.currentTimeMillis()
                + ",\"fromUser\":{\"memberId\":\"" + from.id + "\",\"nickname\":\"" + from.nickname + "\",\"photo\":\"\"},"
                + "\"toUser\":{\"memberId\":\"\",\"nickname\":\"\",\"photo\":\"\"}}}";
    }

    /** Runs the main looper until the condition holds; fails after about ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. Each round advances the looper 50 ms
        // and really sleeps 20 ms so background threads can finish, and a condition that already
        // holds returns after only the final idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last round posted, without moving the clock, so follow-up
        // UI updates are applied before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's shared click guard (ClickFilter, up to 2 s) pass the next click. */
    public static void waitOutClickGuard() {
        try {
            // Real sleeping rather than looper time, 100 ms past the 2 s window.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the click filter's last click (ClickFilter, process-wide) in the past, so the next click passes at once. */
    public static void forgetLastClick() {
        try {
            // setLong(null, 0) works only because lastClickTime is a static long; putting the last
            // click at 0 lets the next click pass without the wait that waitOutClickGuard needs.
            java.lang.reflect.Field last = app.message.ClickFilter.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the Me tab's menu item of that title and opens the screen it starts, which must be screen. */
    public static <T extends Activity> ActivityController<T> openFromMe(String title, Class<T> screen) {
        // A plain AppCompatActivity hosts MeFragment alone, so its menu can be tapped without the
        // app's main screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment tab = new MeFragment();
        // commitNow makes the fragment's view exist before it is searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ArrayList<View> items = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches the title case-insensitively as contained text, and the
        // first match is used; its parent, the row holding the title, is what gets clicked.
        tab.getView().findViewsWithText(items, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) items.get(0).getParent()).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // A wrong target fails here with both class names, rather than later with a failed cast.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is created with the Intent the tap produced, so its extras are the ones the
        // app passes.
        return Robolectric.buildActivity(screen, started).setup();
    }
}
