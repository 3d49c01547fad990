/*
 * Static helpers for a one-to-one chat built on the IM SDK. They read both parties' ids, nicknames
 * and avatars from shared preferences and wrap them, with a message type, into a
 * CustomMessageBean. Gson turns that bean into the bytes of a custom element, which is either sent
 * to the other user with offline-push data or inserted into local storage. The reverse path parses
 * a received custom element back into a bean, then into a MessageCustomEntity for display or into
 * a one-line summary. The static identity fields are shared state refreshed from preferences on
 * each build, and a per-user last-chat-time list stored as JSON under CHATTED_TIME_STORAGE is
 * written by insertLocalMessage and read by isChatTimeout.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.spring.happy.R;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.InsertTimeBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.OfflineMessageBean;
import com.spring.happy.bean.OfflineMessageContainerBean;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.ImageSendSuccessEvent;
import com.spring.happy.event.VoiceSendSuccessEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import app.data.local.prefs.SpUtils;
import app.lib.common.utils.Logger;

/**
 * 会话相关的通用方法
 */
public class ConversationUtils {
    /**
     * These static fields hold whatever was last read from preferences; buildCustomMessageBean and
     * several public methods overwrite them on each call, and every caller in the process shares
     * them.
     */
    private static String selfId; // 自己的id
    private static String otherAvatar; // 对方的头像
    private static String selfAvatar; // 自己的头像
    private static String selfNickname; // 自己的昵称

    /**
     * Public, so other code can read the peer id last loaded from "USERID_OTHER";
     * buildCustomMessageBean, insertLocalMessage, insertWordMessage and isChatTimeout refresh it.
     */
    public static String otherId; // 对方的id
    private static String otherNickname; // 对方的昵称

    /**
     * Returned by getTag and used as the log tag inside the SDK listener callbacks in initSdk.
     */
    private static String TAG = "ConversationManager.java";


    /**
     * 保存字符串数据到SP
     *
     * @param key   键
     * @param value 值
     */
    public static void saveString(String key, String value) {
        // All values persisted here go through the SpUtils singleton, including the serialized
        // last-chat-time list.
        SpUtils.getInstance().putString(key, value);
    }

    /**
     * 获取存储过SP中的字符串
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储或默认值
     */
    public static String getStringValue(String key, String defaultValue) {
        // Used for every read of ids, names, avatars, the environment and the time cache; a
        // missing key yields defaultValue, which is "" for most callers here.
        return SpUtils.getInstance().getString(key, defaultValue);
    }

    /**
     * 遍历给到的会话列表，拿到目标会话对象
     *
     * @param data   需遍历的会话集合（全部会话集合）
     * @param userID 目标会话对象的ID（对方的ID）
     * @return 目标会话对象
     */
    public static V2TIMConversation findConversation(List<V2TIMConversation> data, String userID) {
        V2TIMConversation target;
        // Linear scan that returns the first conversation whose user id equals userID; an empty
        // list or no match gives null, and a null userID matches nothing because equals is called
        // on the conversation's id.
        for (int i = 0; i < data.size(); i++) {
            V2TIMConversation conversation = data.get(i);
            if (conversation.getUserID().equals(userID)) {
                target = data.get(i);
                return target;
            }
        }
        return null;
    }

    /**
     * 初始化IM
     */
    public static void initSdk(Context context) {
        // Only the exact string "ENVIRONMENT_PRODUCT" selects the production app id; any other
        // stored value picks the test id, and an unset key defaults to production.
        String environment = ConversationUtils.getStringValue("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");

        int sdkAppId;
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);

        // The app id comes from integer resources, so switching environments needs only the stored
        // key and no code change.
        if (environment.equals("ENVIRONMENT_PRODUCT")) {
            sdkAppId = context.getResources().getInteger(R.integer.im_sdk_app_id_product); // 正式环境 SDKAppID
        } else {
            sdkAppId = context.getResources().getInteger(R.integer.im_sdk_app_id_test); // 测试环境 SDKAppID
        }
        // The log label says "sig" but the value printed is the chosen SDKAppID.
        Logger.INSTANCE.i("MainActivity", "environment=" + environment + ",sig=" + sdkAppId);
        // Each listener override calls super first and then only logs; kick-off and signature
        // expiry get no handling beyond the log line.
        V2TIMManager.getInstance().initSDK(context, sdkAppId, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                Logger.INSTANCE.i(getTag(), "success");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                Logger.INSTANCE.i(getTag(), "code=" + code + ",error=" + error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                Logger.INSTANCE.i(getTag(), "onKickedOffline");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Logger.INSTANCE.i(getTag(), "onUserSigExpired");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
                Logger.INSTANCE.i(getTag(), "onSelfInfoUpdated");
            }
        });
    }

    /**
     * 使用SVGAImageView加载网络动画并播放
     *
     * @param context  context
     * @param svgaView SVGAImageView View组件
     * @param mUrl     网络资源
     */
    public static void loadSvga(Context context, final SVGAImageView svgaView, String mUrl) {
        // A new parser is created per call; once decoding finishes, the callback enables
        // anti-aliasing, hands the entity to the view and starts playback, while a decode error
        // leaves the view untouched.
        SVGAParser parser = new SVGAParser(context);

        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                videoItem.setAntiAlias(true);
                svgaView.setVideoItem(videoItem);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        // Only http and https URLs are decoded; any other string, such as a local path, is ignored
        // silently, and mUrl must be non-null because startsWith is called on it.
        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            try {
                parser.decodeFromURL(new URL(mUrl), callback);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 从JSON中解析发送者信息，构建自定义消息
     */
    private static CustomMessageBean parseUserMessage(JSONObject customElem) {
        // All five keys must be present, because getString throws on a missing key; the bean is
        // created only after every read, so a failure returns null, and on success only fromUser
        // is filled while toUser and msgType stay unset.
        CustomMessageBean bean = null;
        try {
            String sender = customElem.getString("sender");
            String photo = customElem.getString("photo");
            String isVip = customElem.getString("isVip");
            String nickname = customElem.getString("nickname");
            String sex = customElem.getString("sex");

            bean = new CustomMessageBean();
            bean.data = new CustomMessageBean.DataBean();
            bean.data.fromUser = new CustomMessageBean.DataBean.UserBean();
            bean.data.fromUser.memberId = sender;
            bean.data.fromUser.nickname = nickname;
            bean.data.fromUser.photo = photo;

            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 从SP读取双方信息，构建自定义消息
     */
    private static CustomMessageBean buildCustomMessageBean() {
        // Every call reloads all six identity fields, so the bean always reflects the peer
        // currently stored under "USERID_OTHER"; keys that are missing become "".
        selfId = getStringValue("USERID", "");
        selfAvatar = getStringValue("PHOTO", "");
        selfNickname = getStringValue("NICKNAME", "");
        otherId = getStringValue("USERID_OTHER", "");
        otherAvatar = getStringValue("AVATAR_OTHER", "");
        otherNickname = getStringValue("NICKNAME_OTHER", "");

        CustomMessageBean bean = new CustomMessageBean();
        CustomMessageBean.DataBean dataBean = new CustomMessageBean.DataBean();
        CustomMessageBean.DataBean.UserBean toUser = new CustomMessageBean.DataBean.UserBean();

        toUser.memberId = otherId;
        toUser.nickname = otherNickname;
        toUser.photo = otherAvatar;

        CustomMessageBean.DataBean.UserBean fromUser = new CustomMessageBean.DataBean.UserBean();
        fromUser.memberId = selfId;
        fromUser.nickname = selfNickname;
        fromUser.photo = selfAvatar;
        // selfSend is "1" on every bean built here, even when insertLocalMessage stores the
        // message with the other user as sender.
        fromUser.selfSend = "1";

        dataBean.fromUser = fromUser;
        dataBean.toUser = toUser;
        bean.data = dataBean;

        return bean;
    }


    /**
     * 更新与对方的最后聊天时间，并向本地数据库插入一条系统提示消息
     */
    public static void insertLocalMessage(String msgType, boolean isSelfSend, V2TIMValueCallback<V2TIMMessage> callback) {
        // Two steps in order: first the last chat time for otherId in the cached list is recorded
        // or refreshed, then a system-notice custom message is inserted locally.
        selfId = getStringValue("USERID", "");
        otherId = getStringValue("USERID_OTHER", "");
        String cacheStr = getStringValue("CHATTED_TIME_STORAGE", "");
        // Three cases: no cache creates a one-entry list; a cache that contains otherId updates
        // that entry's time; a cache without it appends one. Example: cache {A: t0} with otherId B
        // becomes {A: t0, B: now}.
        if (!TextUtils.isEmpty(cacheStr)) {
            InsertTimeBean timeBean = new Gson().fromJson(cacheStr, InsertTimeBean.class);
            List<InsertTimeBean.DataBean> beanData = timeBean.getData();
            // Ids are gathered only to test membership before choosing between the update and the
            // append branches.
            List<String> sets = new ArrayList<>();
            for (InsertTimeBean.DataBean mesg : beanData) {
                sets.add(mesg.getUserID());
            }
            if (sets.contains(otherId)) {
                for (int i = 0; i < beanData.size(); i++) {
                    InsertTimeBean.DataBean dataBean = beanData.get(i);
                    if (otherId.equals(dataBean.getUserID())) {
                        dataBean.setLastChatTime(System.currentTimeMillis());
                        beanData.set(i, dataBean);
                        timeBean.setData(beanData);
                        // The save happens inside the loop and is followed by break, so only the
                        // first entry matching otherId is updated and written once.
                        saveString("CHATTED_TIME_STORAGE", new Gson().toJson(timeBean));
                        break;
                    }
                }
            } else {
                InsertTimeBean.DataBean dataBean = new InsertTimeBean.DataBean();
                dataBean.setUserID(otherId);
                dataBean.setLastChatTime(System.currentTimeMillis());
                beanData.add(dataBean);
                timeBean.setData(beanData);
                saveString("CHATTED_TIME_STORAGE", new Gson().toJson(timeBean));
            }
        } else {
            InsertTimeBean bean = new InsertTimeBean();
            List<InsertTimeBean.DataBean> dataList = new ArrayList<>();
            InsertTimeBean.DataBean dataBean = new InsertTimeBean.DataBean();
            dataBean.setUserID(otherId);
            dataBean.setLastChatTime(System.currentTimeMillis());
            dataList.add(dataBean);
            bean.setData(dataList);
            saveString("CHATTED_TIME_STORAGE", new Gson().toJson(bean));
        }


        // 构建自定义消息
        CustomMessageBean bean = buildCustomMessageBean();
        // The caller chooses the type, for example "localTime", which toMessageEntity maps to item
        // type 10; the content is a fixed system-notice text.
        bean.data.msgType = msgType;
        bean.data.time = System.currentTimeMillis();
        bean.data.content = "系统提示";

        String customData = new Gson().toJson(bean, new TypeToken<CustomMessageBean>() {
        }.getType());

        // 将自定义消息插入消息数据库
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(customData.getBytes());
        // The conversation is always keyed by otherId, and isSelfSend only decides whether selfId
        // or otherId is recorded as the sender.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg, otherId, isSelfSend ? selfId : otherId, callback);
    }


    /**
     * 发送自定义消息（文字、礼物、语音、图片），并附带离线推送信息
     */
    public static void sendCustomMessage(String content, String msgType, BaseChatEvent event,
                                         V2TIMSendCallback<V2TIMMessage> callback) {
        // 构建自定义消息
        CustomMessageBean bean = buildCustomMessageBean();
        // buildCustomMessageBean has just refreshed the static identity fields, and the
        // offline-push block below reads them, so that call must stay first.
        bean.data.msgType = msgType;
        // For gift, audio and picture the wrapped event is cast to the matching event class, so
        // passing a different event throws ClassCastException; for other types, such as "word",
        // the event is not read.
        if ("gift".equals(msgType)) {
            GiftSendSuccessEvent successEvent = (GiftSendSuccessEvent) event.getEvent();
            CustomMessageBean.DataBean.GiftBean giftBean = new CustomMessageBean.DataBean.GiftBean();
            giftBean.name = successEvent.getGiftName();
            giftBean.effects = successEvent.getGiftEffect();
            giftBean.imagePath = successEvent.getGiftPath();
            giftBean.number = successEvent.getGiftNum();
            bean.data.setGift(giftBean);
        }
        if ("audio".equals(msgType)) {
            VoiceSendSuccessEvent successEvent = (VoiceSendSuccessEvent) event.getEvent();
            CustomMessageBean.DataBean.AudioBean dataBean = new CustomMessageBean.DataBean.AudioBean();
            dataBean.duration = Integer.valueOf(successEvent.getDuration());
            dataBean.url = successEvent.getAudioUrl();
            bean.data.setAudio(dataBean);
        }
        if ("picture".equals(msgType)) {
            ImageSendSuccessEvent successEvent = (ImageSendSuccessEvent) event.getEvent();
            CustomMessageBean.DataBean.PictureBean pictureBean = new CustomMessageBean.DataBean.PictureBean();
            pictureBean.width = successEvent.getWidth();
            pictureBean.height = successEvent.getHeight();
            pictureBean.url = successEvent.getImgUrl();
            bean.data.setPicture(pictureBean);
        }
        // Time and content are set for every type, so a gift or media message still carries the
        // caller's text, which getLastMessageSummary ignores except for "word".
        bean.data.time = System.currentTimeMillis();
        bean.data.content = content;

        String customData = new Gson().toJson(bean, new TypeToken<CustomMessageBean>() {
        }.getType());
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        V2TIMMessage message = manager.createCustomMessage(customData.getBytes());

        // The push extension is JSON of a container whose entity holds the content and the
        // sender's id, nickname and avatar, so a device that receives the push can show who sent
        // what.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entityBean = new OfflineMessageBean();
        entityBean.content = content;
        entityBean.sender = selfId;
        entityBean.nickname = selfNickname;
        entityBean.faceUrl = selfAvatar;
        containerBean.entity = entityBean;
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setExt(new Gson().toJson(containerBean).getBytes());
        // Sent to otherId with no group id, priority 0 and onlineUserOnly false, so the message is
        // stored for offline users and the push info applies.
        manager.sendMessage(message, otherId, null, 0, false, info, callback);
    }


    /**
     * 向本地数据库插入一条文字消息
     */
    public static void insertWordMessage(String content, V2TIMValueCallback<V2TIMMessage> callback) {
        // These two reads are repeated by buildCustomMessageBean right after; the sender is always
        // selfId, unlike insertLocalMessage.
        selfId = getStringValue("USERID", "");
        otherId = getStringValue("USERID_OTHER", "");

        // 构建自定义消息
        CustomMessageBean bean = buildCustomMessageBean();
        // Marked as "word", so toMessageEntity shows it as item type 1 and the summary shows its
        // text.
        bean.data.msgType = "word";
        bean.data.time = System.currentTimeMillis();
        bean.data.content = content;

        String customData = new Gson().toJson(bean, new TypeToken<CustomMessageBean>() {
        }.getType());

        // 将自定义消息插入消息数据库
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        V2TIMMessage msg = manager.createCustomMessage(customData.getBytes());
        manager.insertC2CMessageToLocalStorage(msg, otherId, selfId, callback);
    }

    /**
     * 判断与对方的上次聊天是否已超过5分钟（无记录时也视为超时）
     */
    public static boolean isChatTimeout() {
        // Returns true when there is no cache, when otherId has no entry, or when an entry is at
        // least five whole minutes old; otherwise the loop ends and it returns false.
        otherId = getStringValue("USERID_OTHER", "");
        String cacheStr = getStringValue("CHATTED_TIME_STORAGE", "");
        if (!TextUtils.isEmpty(cacheStr)) {
            InsertTimeBean timeBean = new Gson().fromJson(cacheStr, InsertTimeBean.class);
            List<InsertTimeBean.DataBean> beanData = timeBean.getData();
            List<String> sets = new ArrayList<>();
            for (InsertTimeBean.DataBean mesg : beanData) {
                sets.add(mesg.getUserID());
            }
            if (sets.contains(otherId)) {
                for (int i = 0; i < beanData.size(); i++) {
                    InsertTimeBean.DataBean dataBean = beanData.get(i);
                    if (dataBean.getUserID().equals(otherId)) {
                        Long timestamp = dataBean.getLastChatTime();
                        long millis = System.currentTimeMillis() - timestamp;
                        // Integer division truncates: 299,999 ms gives 4 minutes and false, while
                        // 300,000 ms gives 5 and true.
                        long minutes = millis / (1000 * 60);
                        if (minutes >= 5) return true;
                    }
                }
            } else return true;
        } else return true;
        return false;
    }

    /**
     * 解析自定义消息；带 body 的消息不解析，返回 null
     */
    public static CustomMessageBean parseCustomMessage(V2TIMMessage msg) {
        // Non-custom messages give null; the element bytes are decoded with the platform default
        // charset.
        V2TIMCustomElem customElem = msg.getCustomElem();
        if (customElem == null) {
            return null;
        }

        CustomMessageBean customMessageBean = null;
        String customData = new String(customElem.getData());

        // The payload needs a top-level "data" object; if it has "body", no bean is built and null
        // is returned, otherwise Gson maps the whole payload, and any parse failure, including a
        // missing "data", also yields null.
        try {
            JSONObject jsonObject = new JSONObject(customData);
            JSONObject customElem1 = jsonObject.getJSONObject("data");
            if (customElem1.has("body")) {
                customElem1.getString("type");
            } else {
                customMessageBean = new Gson().fromJson(customData, new TypeToken<CustomMessageBean>() {
                }.getType());
            }
            return customMessageBean;
        } catch (Exception exception) {
            return customMessageBean;
        }
    }

    /**
     * 本地自定义消息中的字段映射到消息实体中
     *
     * @param msg msg
     */
    public static MessageCustomEntity toMessageEntity(CustomMessageBean customMessageBean, V2TIMMessage msg) {
        // Avatars are reloaded so the sender's photo below follows the latest stored values;
        // customMessageBean itself must be non-null.
        selfAvatar = getStringValue("PHOTO", "");
        otherAvatar = getStringValue("AVATAR_OTHER", "");
        CustomMessageBean.DataBean dataBean = customMessageBean.data;
        if (dataBean == null) {
            return null; // 如果为空，返回空
        }

        String msgType = dataBean.msgType;
        MessageCustomEntity customEntity = new MessageCustomEntity();

        // msgType must be non-null, because a switch on a null String throws. The mapping is
        // localTime 10, picture 3, gift 9, word 1, audio 4 and videoCall 2; other types keep the
        // entity's default item type.
        switch (msgType) {
            case "localTime":
                customEntity.setItemType(10);
                break;
            case "picture":
                customEntity.setItemType(3);
                CustomMessageBean.DataBean.PictureBean pictureBean = dataBean.picture;
                // Picture and gift fields are copied only when present, and each gift field only
                // when non-null.
                if (pictureBean != null) {
                    customEntity.setPicUrl(pictureBean.url);
                    customEntity.setPicWidth(dataBean.picture.width);
                    customEntity.setPicHeight(dataBean.picture.height);
                }
                break;
            case "gift":
                customEntity.setItemType(9);
                CustomMessageBean.DataBean.GiftBean gift = dataBean.gift;
                if (gift != null) {
                    if (gift.imagePath != null) {
                        customEntity.setGiftImagePath(gift.imagePath);
                    }
                    if (dataBean.gift.effects != null) {
                        customEntity.setGiftEffects(dataBean.gift.effects);
                    }
                    if (dataBean.gift.name != null) {
                        customEntity.setGiftName(dataBean.gift.name);
                    }
                    if (dataBean.gift.number != null) {
                        customEntity.setGiftNumber(dataBean.gift.number);
                    }
                }
                break;
            case "word":
                customEntity.setItemType(1);
                break;
            case "audio":
                customEntity.setItemType(4);
                // Unlike picture and gift, audio requires dataBean.audio to be present.
                customEntity.setAudioUrl(dataBean.audio.url);
                customEntity.setAudioDuration(dataBean.audio.duration);
                break;
            case "videoCall":
                customEntity.setItemType(2);
                break;
            default:
                break;
        }

        customEntity.setContent(dataBean.content);

        // The sender avatar follows msg.isSelf() and the stored photos rather than the payload,
        // while names and ids come from the payload; fromUser and toUser must be non-null.
        String fromUserAvatar = msg.isSelf() ? selfAvatar : otherAvatar;
        String fromUserNickName = dataBean.fromUser.getNickname();
        String fromUserMemberId = dataBean.fromUser.getMemberId();
        String toUserAvatar = dataBean.toUser.getPhoto();
        String toUserMemberId = dataBean.toUser.getMemberId();
        String toUserName = dataBean.toUser.getNickname();

        customEntity.setFromUserMemberId(fromUserMemberId);
        customEntity.setFromUserNickname(fromUserNickName);
        customEntity.setFromUserPhoto(fromUserAvatar);
        customEntity.setToUserMemberId(toUserMemberId);
        customEntity.setToUserNickname(toUserName);
        customEntity.setToUserPhoto(toUserAvatar);


        // SDK metadata is copied so the entity can be identified, ordered and shown with its send
        // status.
        customEntity.setMsgID(msg.getMsgID());
        customEntity.setRandom(msg.getRandom());
        customEntity.setSelf(msg.isSelf());
        customEntity.setStatus(msg.getStatus());
        customEntity.setTimestamp(msg.getTimestamp());
        customEntity.setSeq(msg.getSeq());

        return customEntity;
    }

    /**
     * Shared log tag for the SDK listener callbacks.
     */
    public static String getTag() {
        return TAG;
    }


    public static boolean isNewChatUser(List<ChatPeopleBean.DatasBean> hasChattedData, String id) {
        // Returns false as soon as any entry's toMemberId equals id; entries with a null id are
        // skipped, and an empty list gives true.
        for (int i = 0; i < hasChattedData.size(); i++) {
            ChatPeopleBean.DatasBean bean = hasChattedData.get(i);
            String toMemberId = bean.getToMemberId();
            if (toMemberId != null && toMemberId.equals(id)) {
                return false;
            }
        }
        return true;
    }

    public static CustomMessageBean parseMessageWithUser(V2TIMMessage message, CustomMessageBean.UserBean userBean) {
        // Same parsing as parseCustomMessage, except that a "body" payload of type "4" becomes a
        // videoCall bean.
        V2TIMCustomElem customElem = message.getCustomElem();
        if (customElem == null) {
            return null;
        }

        CustomMessageBean customMessageBean = null;
        String customData = new String(customElem.getData());

        try {
            JSONObject jsonObject = new JSONObject(customData);
            JSONObject customElem1 = jsonObject.getJSONObject("data");
            // For type "4" the sender fields come from the "data" object and the receiver from
            // userBean; the bean is built only after all five reads, so a missing key is caught
            // and null is returned. Types "5" and any others also return null.
            if (customElem1.has("body")) {
                String type = customElem1.getString("type");
                switch (type) {
                    case "4":
                        String sender = customElem1.getString("sender");
                        String photo = customElem1.getString("photo");
                        String isVip = customElem1.getString("isVip");
                        String nickname = customElem1.getString("nickname");
                        String sex = customElem1.getString("sex");

                        customMessageBean = new CustomMessageBean();
                        customMessageBean.data = new CustomMessageBean.DataBean();
                        customMessageBean.data.fromUser = new CustomMessageBean.DataBean.UserBean();
                        customMessageBean.data.toUser = new CustomMessageBean.DataBean.UserBean();
                        customMessageBean.data.fromUser.memberId = sender;
                        customMessageBean.data.fromUser.nickname = nickname;
                        customMessageBean.data.fromUser.photo = photo;
                        customMessageBean.data.toUser.memberId = userBean.memberId;
                        customMessageBean.data.toUser.nickname = userBean.nickname;
                        customMessageBean.data.toUser.photo = userBean.photo;
                        customMessageBean.data.msgType = "videoCall";
                        return customMessageBean;
                    case "5":
                        break;
                    default:
                        break;
                }
            } else {
                customMessageBean = new Gson().fromJson(customData, new TypeToken<CustomMessageBean>() {
                }.getType());
            }
            return customMessageBean;
        } catch (Exception exception) {
            return customMessageBean;
        }
    }

    public static String getLastMessageSummary(V2TIMMessage message) {
        // An empty string is returned both for a null message and for one whose payload does not
        // parse into a bean.
        if (message == null) {
            return "";
        }
        CustomMessageBean messageBean = ConversationUtils.parseCustomMessage(message);
        // The element type is logged before the parse result is checked, so the log line also
        // appears for messages that yield no summary.
        Logger.INSTANCE.d("MessageAdapter", "eleType=" + message.getElemType());
        if (messageBean == null) {
            return "";
        }
        String str;
        CustomMessageBean.DataBean data = messageBean.data;
        Logger.INSTANCE.d("MessageAdapter", "content=" + data.content);
        // data and its msgType must be non-null. "word" shows its own text and other known types
        // show a bracketed label; "file", "video" and "location" have labels here but no case in
        // toMessageEntity, and unknown types get the unsupported label.
        switch (data.msgType) {
            case "localTime":
                str = "[提示消息]";
                break;
            case "picture":
                str = "[图片]";
                break;
            case "file":
                str = "[文件]";
                break;
            case "gift":
                str = "[礼物]";
                break;
            case "word":
                str = data.content;
                break;
            case "audio":
                str = "[语音]";
                break;
            case "video":
                str = "[视频]";
                break;
            case "location":
                str = "[位置]";
                break;
            default:
                str = "[不支持的消息类型]";
                break;
        }
        return str;
    }

}
