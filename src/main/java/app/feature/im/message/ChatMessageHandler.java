/*
 * Routes incoming Tencent IM messages to the app's reactions. One shared handler decodes the
 * custom element's bytes as JSON. When the JSON has a "body", its string "type" picks a Gson
 * target class, and the decoded body is either posted on the default EventBus or used to open a
 * screen or dialog over the application's current activity. JSON without a "body" counts as
 * ordinary chat: it may ring or vibrate according to stored preferences, and the raw message
 * itself is posted on the EventBus. Any parse or dispatch failure is caught and logged, so no
 * exception leaves handleMessage.
 */
package app.feature.im.message;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.event.AccountFrozenEvent;
import com.spring.happy.event.CallRequestCancelEvent;
import com.spring.happy.event.ChatSendGiftEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.JoinRoomEvent;
import com.spring.happy.event.LuckyMatchEvent;
import com.spring.happy.event.NeedChargeEvent;
import com.spring.happy.event.RoomClosedEvent;
import com.spring.happy.event.TaskFinishEvent;
import com.spring.happy.event.VideoCallOverEvent;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.constants.AppConstants;
import app.dialog.DialogManager;
import app.dialog.GiftDialogManager;
import app.dialog.TaskFinishManager;
import app.data.local.prefs.SpUtils;
import app.lib.common.utils.Logger;
import app.message.RingtonePlayer;
import app.message.VibratorHelper;
import org.greenrobot.eventbus.EventBus;

public class ChatMessageHandler {
    private static ChatMessageHandler instance;
    /**
     * Holds the sender of the most recent type "1" gift message. It stays null until one arrives
     * and is overwritten by each later one.
     */
    private String sender;
    private Type messageType;

    private String tag = "Happy";
    private String appTag = "Happy";

    private Context appContext = BaseApplication.getAppContextInstance();
    private Gson gson = new Gson();

    /**
     * Creates the handler lazily on first use, and every later call returns that same object. This
     * is why sender persists from one message to the next.
     */
    public static ChatMessageHandler getInstance() {
        if (instance == null) {
            instance = new ChatMessageHandler();
        }
        return instance;
    }

    /**
     * For types 24, 25, 29 and 30, context must be the BaseApplication instance, because it is
     * cast to reach the current activity. Any other Context throws ClassCastException, which the
     * catch below only logs.
     */
    public void handleMessage(V2TIMMessage v2TIMMessage, Context context) {
        SpUtils.get().getString("USERID", "");
        Logger tracker = Logger.INSTANCE;
        SpUtils spUtils = SpUtils.get();
        // When the preferences were never written, ringing defaults to on and vibration to off.
        // Both flags are read only in the branch for chat messages without a body.
        boolean chatRingEnabled = spUtils.getBoolean("chat_ring", true);
        boolean chatVibrateEnabled = SpUtils.get().getBoolean("chat_vibrate", false);
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Messages with no custom element are dropped here. They are not logged and not posted to
        // the EventBus.
        if (customElem == null) {
            return;
        }
        // The bytes are decoded with the platform default charset before JSON parsing.
        String data = new String(customElem.getData());
        tracker.handleMessage("ChatVideoActivity", "data=" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The presence of "body" separates typed signalling messages from plain chat. Such a
            // message must also carry "type", or getString throws and the message is only logged.
            if (jsonObject.has("body")) {
                String type = jsonObject.getString("type");
                // throws when body is not a JSON object
                jsonObject.getJSONObject("body");
                // A type that matches no case, for example "27", is silently ignored. Each case
                // parses the whole payload again through Gson into IMBaseBean with its own body
                // class.
                switch (type) {
                    case "1":
                        IMBaseBean<GiftSendEvent> wrapper = gson.fromJson(data, new TypeToken<IMBaseBean<GiftSendEvent>>() {
                        }.getType());
                        // The same body object is posted to subscribers and then read for its
                        // sender.
                        EventBus.getDefault().post(wrapper.getBody());
                        GiftSendEvent wrapperBody = wrapper.getBody();
                        sender = wrapperBody.getSender();
                        break;
                    case "24":
                        IMBaseBean<TaskFinishEvent> taskFinishEventWrapper = gson.fromJson(data, new TypeToken<IMBaseBean<TaskFinishEvent>>() {
                        }.getType());
                        TaskFinishEvent body1 = taskFinishEventWrapper.getBody();
                        Activity activity = ((BaseApplication) context).getCurrentActivity();
                        TaskFinishManager.getInstance().showAward(activity, body1.getAward());
                        break;
                    case "25":
                        // The lucky-match dialog opens only in debug mode. The "25" or "30" passed
                        // along tells the dialog which type triggered it.
                        if (AppConstants.isDebugMode) {
                            IMBaseBean<LuckyMatchEvent> luckyMatchEventWrapper = gson.fromJson(data, new TypeToken<IMBaseBean<LuckyMatchEvent>>() {
                            }.getType());
                            LuckyMatchEvent body2 = luckyMatchEventWrapper.getBody();
                            Activity activity1 = ((BaseApplication) context).getCurrentActivity();
                            DialogManager.getInstance().showLuckyMatch(activity1, body2, "25");
                        }
                        break;
                    case "26":
                        // 通话结束
                        IMBaseBean<VideoCallOverEvent> vceobjBean = gson.fromJson(data, new TypeToken<IMBaseBean<VideoCallOverEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(vceobjBean.getBody());
                        break;
                    case "28":
                        // The incoming video screen is held back only while loading and also
                        // either in a call or with invites disabled. For example, with isLoading
                        // false it always opens, whatever the call state.
                        if (AppConstants.isLoading && (AppConstants.isInVideoCall || !AppConstants.canReceiveInvite)) {
                        } else {
                            LiveApplyChatBean.Datas datas = ((IMBaseBean<LiveApplyChatBean.Datas>) gson.fromJson(data, new TypeToken<IMBaseBean<LiveApplyChatBean.Datas>>() {
                            }.getType())).getBody();
                            ChatVideoActivity.startVideoShow(context, datas);
                        }
                        break;
                    case "29":
                        // The gift dialog is skipped only while loading during a video call.
                        // Otherwise it opens over the current activity.
                        if (AppConstants.isLoading && AppConstants.isInVideoCall) {

                        } else {
                            IMBaseBean<ChatSendGiftEvent> wrapper2 = gson.fromJson(data, new TypeToken<IMBaseBean<ChatSendGiftEvent>>() {
                            }.getType());
                            Activity activity2 = ((BaseApplication) context).getCurrentActivity();
                            GiftDialogManager.getInstance().showGiftDialog(activity2, wrapper2.getBody());
                        }
                        break;
                    case "30":
                        if (AppConstants.isDebugMode) {
                            IMBaseBean<LuckyMatchEvent> wrapper3 = gson.fromJson(data, new TypeToken<IMBaseBean<LuckyMatchEvent>>() {
                            }.getType());
                            LuckyMatchEvent wrapper3Body = wrapper3.getBody();
                            Activity activity3 = ((BaseApplication) context).getCurrentActivity();
                            DialogManager.getInstance().showLuckyMatch(activity3, wrapper3Body, "30");
                        }
                        break;
                    case "4":
                        IMBaseBean<LiveApplyChatBean.Datas> imBaseBean = gson.fromJson(data, new TypeToken<IMBaseBean<LiveApplyChatBean.Datas>>() {
                        }.getType());
                        LiveApplyChatBean.Datas datas = imBaseBean.getBody();
                        // Unlike type "28", type "4" opens the incoming-call screen without
                        // checking loading, call or invite state.
                        ChatVideoActivity.startIncomingCall(context, datas);
                        break;
                    case "2":
                    case "3":
                        IMBaseBean<AccountFrozenEvent> frozenEventWrapper = gson.fromJson(data, new TypeToken<IMBaseBean<AccountFrozenEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(frozenEventWrapper.getBody());
                        // Types "2" and "3" both decode to AccountFrozenEvent. The ring is skipped
                        // only for the user's own message during a video call, and unlike plain
                        // chat it ignores the chat_ring preference.
                        if (AppConstants.isInVideoCall && v2TIMMessage.isSelf()) {

                        } else {
                            // 播放链铃声
                            RingtonePlayer ringtonePlayer = RingtonePlayer.getInstance(context);
                            ringtonePlayer.playMessageNotification();
                        }
                        break;
                    case "5":
                        IMBaseBean<JoinRoomEvent> joinRoomEventWrapper = gson.fromJson(data, new TypeToken<IMBaseBean<JoinRoomEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(joinRoomEventWrapper.getBody());
                        break;
                    case "6":
                    case "7":
                        // Types "6" and "7" both decode to the same cancel event and are posted
                        // the same way.
                        IMBaseBean<CallRequestCancelEvent> callRequestCancelEventWrapper = gson.fromJson(data, new TypeToken<IMBaseBean<CallRequestCancelEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(callRequestCancelEventWrapper.getBody());
                        break;
                    case "8":
                        IMBaseBean<NeedChargeEvent> wrapper5 = gson.fromJson(data, new TypeToken<IMBaseBean<NeedChargeEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(wrapper5.getBody());
                        break;
                    case "9":
                        IMBaseBean<RoomClosedEvent> wrapper6 = gson.fromJson(data, new TypeToken<IMBaseBean<RoomClosedEvent>>() {
                        }.getType());
                        EventBus.getDefault().post(wrapper6.getBody());
                        break;
                }
            } else {
                // Plain chat notifies only for messages from others while no video call is active.
                // The raw message object is posted to the EventBus in every case.
                if (!AppConstants.isInVideoCall && !v2TIMMessage.isSelf()) {
                    if (chatRingEnabled) {
                        // 播放链铃声
                        RingtonePlayer ringtonePlayer = RingtonePlayer.getInstance(context);
                        ringtonePlayer.playMessageNotification();
                    }
                    if (chatVibrateEnabled) {
                        VibratorHelper vibratorHelper = VibratorHelper.getInstance(context);
                        vibratorHelper.vibratePattern();
                    }
                }
                tracker.track("IM", "else");
                EventBus.getDefault().post(v2TIMMessage);
            }
        } catch (Exception e) {
            // Gson and JSON errors, a missing "type" and bad context casts all end here.
            // e.getMessage() can be null.
            Logger.INSTANCE.track("IM", e.getMessage());
        }
    }


}
