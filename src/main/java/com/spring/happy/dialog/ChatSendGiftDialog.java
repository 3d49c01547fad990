/*
 * A centred popup that answers a member's gift request. The send button only calls back to the
 * owner through OnSendListener. The request itself is made when the owner calls sendGift with the
 * same event. sendGift picks a gift, posts it to giveGift off the main thread, stores the reply
 * and closes on success. On failure it only logs, so the user can retry or close.
 */
package com.spring.happy.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.event.ChatSendGiftEvent;

import java.util.HashMap;
import java.util.Map;

import api.facade.ApiFacade;
import app.data.local.prefs.SpUtils;
import app.lib.common.utils.Logger;
import app.model.DataCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The other member asks for a gift (IM type 29): send gives the checked gift of the request
 * (the first when none is checked) through gift/give, close just dismisses.
 */
public class ChatSendGiftDialog extends CenterPopupView {
    private OnSendListener listener;

    public interface OnSendListener {
        void onSend();
    }

    public ChatSendGiftDialog(@NonNull Activity context) {
        super(context);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat_send_gift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Tapping send calls the listener that setOnSendListener must have set before the popup is
        // shown; no request is sent from here.
        findViewById(R.id.tvSend).setOnClickListener(v -> listener.onSend());
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }

    public void sendGift(ChatSendGiftEvent event) {
        // The first gift is the default. Every checked item then overwrites it, so if several are
        // checked the last checked one is given.
        ChatSendGiftEvent.GiftListBean gift = event.getGiftList().get(0);
        for (ChatSendGiftEvent.GiftListBean item : event.getGiftList()) {
            if (item.isChecked()) {
                gift = item;
            }
        }
        Map<String, String> params = new HashMap<>();
        // The member id comes from preferences under USERID and is an empty string when none is
        // stored.
        params.put("MID", SpUtils.getInstance().getString("USERID", ""));
        params.put("anchorId", event.getAnchorId());
        params.put("giftId", String.valueOf(gift.getId()));
        params.put("number", "1");
        params.put("roomId", "0");
        params.put("type", "1");
        // The request runs on the io scheduler and the callback on the main thread, so the
        // callbacks may touch the popup and show messages.
        ApiFacade.getInstance().giveGift(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataCallback<GiveGiftBean>() {
                    @Override
                    public void onSuccess(GiveGiftBean json) {
                        // Stores the reply's datas.data under MY_MONEY before closing, so later
                        // readers of that key see the value returned by this gift.
                        SpUtils.getInstance().putString("MY_MONEY", json.getDatas().getData());
                        Logger.show("赠送成功");
                        dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Only the message is shown; the dialog stays open.
                        Logger.show(errorMsg);
                    }
                });
    }
}
