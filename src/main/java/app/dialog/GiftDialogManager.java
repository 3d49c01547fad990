/*
 * Shows a ChatSendGiftDialog for a chat gift event as an XPopup, through a process-wide singleton.
 * The dialog's send action calls sendGift with that same event. The popup opens centered and
 * ignores outside touches and the back key.
 */
package app.dialog;

import android.app.Activity;

import com.spring.happy.dialog.ChatSendGiftDialog;
import com.spring.happy.event.ChatSendGiftEvent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 礼物弹窗管理器
 */
public class GiftDialogManager {

    private static GiftDialogManager instance;

    public static GiftDialogManager getInstance() {
        // Lazy creation with a double check: the inner check stops a thread that waited on the
        // lock from making a second instance.
        if (instance == null) {
            synchronized (GiftDialogManager.class) {
                if (instance == null) {
                    instance = new GiftDialogManager();
                }
            }
        }
        return instance;
    }

    public void showGiftDialog(Activity context, ChatSendGiftEvent event) {
        ChatSendGiftDialog dialog = new ChatSendGiftDialog(context);
        // An event whose gift list is null or empty returns here, so no popup is shown.
        if (event.getGiftList() == null || event.getGiftList().size() == 0)
            return;//礼物列表为空，不显示弹框
        dialog.setOnSendListener(new ChatSendGiftDialog.OnSendListener() {
            @Override
            public void onSend() {
                dialog.sendGift(event);
            }
        });

        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show();
    }
}
