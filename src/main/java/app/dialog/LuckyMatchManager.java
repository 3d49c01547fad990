/*
 * Shows the lucky-match dialog for an event through a lazily created singleton.
 * DialogManager.showLuckyMatch calls show here.
 */
package app.dialog;

import android.app.Activity;

import com.spring.happy.dialog.LuckyMatchDialog;
import com.spring.happy.event.LuckyMatchEvent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Singleton that shows the lucky-match dialog; DialogManager.showLuckyMatch hands on to it.
 */
public class LuckyMatchManager {

    private static LuckyMatchManager instance;

    /**
     * The first call creates the instance under the class lock; later calls return the same
     * object.
     */
    public static LuckyMatchManager getInstance() {
        if (instance == null) {
            synchronized (LuckyMatchManager.class) {
                if (instance == null) {
                    instance = new LuckyMatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * 匹配成功提示
     */
    public void show(Activity context, LuckyMatchEvent event, String type) {
        // The dialog takes the event and type directly; it slides in from the top in 200 ms and
        // back press does not close it.
        LuckyMatchDialog dialog = new LuckyMatchDialog(context, event, type);
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .animationDuration(200)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .autoDismiss(false)
                .asCustom(dialog)
                .show();
    }
}
