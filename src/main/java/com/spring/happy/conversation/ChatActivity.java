/*
 * Shows a one-to-one chat with a single peer: history from the Tencent IM message manager fills an
 * AwardAdapter-backed list, and text, picture, voice and gift messages go out as custom payloads
 * built by ConversationUtils. initView reads the peer from the Intent and stores it in preferences
 * that the loaders read back, then loads the first history page, adds the input panel and asks the
 * presenter for upload credentials. Pull-to-refresh pages older history from oldestMessage, and a
 * resume that follows a stop appends messages newer than newestMessage. Received and sent messages
 * arrive through EventBus subscribers and SDK callbacks, are parsed and filtered, then appended
 * with a scroll to the end. Pictures are uploaded through OssUploader once onStsCertLoaded has
 * built it, and gift effects play one after another from a queue advanced by the SVGA callback.
 */
package com.spring.happy.conversation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.AccountView;
import app.chat.adapter.ConversationUtils;
import app.chat.core.adapter.ChatPresenter;
import app.chat.ui.adapter.AwardAdapter;
import app.dialog.ActionListener;
import app.dialog.DialogManager;
import app.emoji.pager.EmojiActionListener;
import app.emoji.pager.EmotionPanelFragment;
import app.fans.ui.UploadCallback;
import app.lib.common.utils.Logger;
import app.message.AudioPlayer;
import app.message.OssUploader;
import app.model.BaseActivity;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.app.core.utils.FontUtil;
import com.app.core.utils.UriUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.MessageEntity;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.common.PhotoViewerActivity;
import com.spring.happy.dialog.FollowedDialog;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.ImageSendSuccessEvent;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.VideoCallOverEvent;
import com.spring.happy.event.VoiceSendSuccessEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Serves as the presenter's AccountView, the emoji panel's action listener, the pull-to-refresh
 * listener and a TextWatcher whose text callbacks are empty.
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements EmojiActionListener,
        OnRefreshListener, AccountView, View.OnClickListener, TextWatcher {

    /**
     * Backing list handed to chatAdapter in initView; handleItemClick reads entries from it by
     * adapter position, which lines up only while the adapter keeps this list as its data.
     */
    private List<MessageCustomEntity> messageList = new ArrayList<>();
    /**
     * Scratch list returned by convertMessages and cleared at the start of every call, so a caller
     * must consume the returned list before the next conversion.
     */
    private List<MessageCustomEntity> convertedList = new ArrayList<>();
    private Rect visibleRect = new Rect();
    /**
     * Number of messages requested per history page, for the first load, each pull-to-refresh and
     * the catch-up load on resume.
     */
    private int pageSize = 20;
    /**
     * Anchor for the next older page: set from the last element of each older page received and
     * passed back to loadC2CHistory by onRefresh.
     */
    private V2TIMMessage oldestMessage = null;
    /**
     * Latest message known to the screen, updated by the first history page and by every sent or
     * received message; onResume fetches what came after it.
     */
    private V2TIMMessage newestMessage = null;
    private SmartRefreshLayout refreshLayout;
    /**
     * Static so the static scrollToBottom can reach it; initView replaces it each time a
     * ChatActivity is created.
     */
    private static RecyclerView recyclerView;
    private ImageView backIcon;
    private EditText messageInput;
    private LinearLayout containerLayout;
    private FrameLayout bottomBoard;
    private TextView titleView;
    private ImageView addFriendIcon, deleteFriendIcon, refreshIcon, loadMoreIcon, newMessageIcon;
    private boolean keyboardShown = false;
    /**
     * Static like recyclerView and handed out by getAdapter; initView builds a new adapter over
     * messageList on each creation.
     */
    private static AwardAdapter chatAdapter;
    //从客服跳转过来
    private boolean isFromHelp = false;

    /**
     * Compared with the bottom of visibleRect in isKeyboardVisible.
     */
    private int screenHeight;
    //聊天对象的用户id
    public static String otherUserId;
    private EmotionPanelFragment inputFragment;
    private String otherNickname;
    private String otherAvatar;
    private String selfUserId;
    private String selfPhoto;
    private String selfNickname;
    private boolean layoutPending;
    /**
     * Payload of the message most recently passed to buildCustomEntity, overwritten on each call.
     */
    private CustomMessageBean.DataBean messageData;
    /**
     * Uploader built in onStsCertLoaded; while it is null, onActivityResult hides the loading
     * indicator and sends nothing.
     */
    private OssUploader ossHelper;
    private AudioPlayer audioPlayer;
    /**
     * Animation of the voice bubble currently playing; set by handleItemClick and cleared when
     * playback completes.
     */
    private AnimationDrawable voiceAnimation;
    //礼物特效播放层
    private SVGAImageView svgaPlayer;
    private boolean initialFlag = false;
    //用于记录是否已经拉黑了
    private boolean isBlacked;
    /**
     * Queue of SVGA effect URLs: the head is the effect currently playing, later entries wait for
     * svgaCallback.onFinished.
     */
    private List<String> giftEffectQueue = new ArrayList<>();
    /**
     * Set in onStop and cleared in onResume after the catch-up load, so only a resume that follows
     * a stop reloads.
     */
    private boolean needReload = false;
    /**
     * Moment of the last catch-up load, used only in the log.
     */
    private long resumeTime;

    /**
     * STS credentials from onStsCertLoaded, empty until then; they are also copied into
     * preferences.
     */
    private String stsKeyId = "";
    private String stsKeySecret = "";
    private String stsSecurityToken = "";

    /**
     * Advances the gift queue: when an effect finishes its URL leaves the head, and the next one,
     * if any, starts playing.
     */
    public SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onStep(int frame, double percentage) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {

            // Example: gifts A, B, C give [A,B,C] with A playing; A finishing leaves [B,C] and
            // starts B, B finishing leaves [C] and starts C, and C finishing empties the queue
            // without starting anything.
            if (giftEffectQueue.size() > 1) {
                giftEffectQueue.remove(0);
                String url = giftEffectQueue.get(0);
                ConversationUtils.loadSvga(ChatActivity.this, svgaPlayer, url);

            } else if (giftEffectQueue.size() > 0) {
                giftEffectQueue.remove(0);
            }
        }

        @Override
        public void onRepeat() {

        }
    };

    /**
     * Loads up to pageSize messages for the peer, anchored at lastMsg. The custom payload of
     * lastMsg, if it has one, is logged before the request.
     */
    private void loadHistoryMessages(V2TIMMessage lastMsg, boolean isResume) {
        if (lastMsg != null && lastMsg.getCustomElem() != null) {

            byte[] bytes = lastMsg.getCustomElem().getData();
            logWarn("s=" + new String(bytes));
        }
        // The peer id comes from the preference initView saved under USERID_OTHER, not from
        // otherUserId.
        String userID = getStringValue("USERID_OTHER", "");
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(pageSize);
        if (lastMsg != null) {
            option.setLastMsg(lastMsg);
        }
        option.setUserID(userID);
        // isResume selects get type 4, otherwise 3; the resume path treats the page as newer
        // messages to append, the other path as older ones to prepend.
        if (isResume) {
            option.setGetType(4);
        } else {
            option.setGetType(3);
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                logInfo("v2TIMMessages===" + v2TIMMessages.size());
                if (v2TIMMessages.size() > 0) {
                    // The last element of the page becomes the anchor in the direction being
                    // loaded: newestMessage when resuming, oldestMessage otherwise.
                    if (isResume) {
                        newestMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    } else {
                        oldestMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    }
                    // Only the older-page path reverses the page before conversion; resumed pages
                    // are converted in the order returned.
                    List<MessageCustomEntity> msgList = convertMessages(v2TIMMessages, !isResume);
                    if (chatAdapter == null) {
                        logInfo("mAdapter is null");
                    } else {
                        logInfo("mAdapter is not null");
                    }
                    if (isResume) {
                        chatAdapter.addData(msgList);
                        scrollToBottom();
                    } else {
                        // Older messages are inserted at position 0, above everything already
                        // shown, without scrolling.
                        chatAdapter.addData(0, msgList);
                    }
                    // The conversation is marked read only when the page held at least one
                    // message; both outcomes of that call are ignored.
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }

                // Stops the pull-to-refresh spinner if one is running; an empty page reaches here
                // too, so the spinner still stops.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    /**
     * Loads one page of pageSize messages before msg, or the latest page when msg is null, and
     * inserts it at the top of the list; initView calls it with null and onRefresh with
     * oldestMessage.
     */
    private void loadC2CHistory(V2TIMMessage msg) {
        logDebug("getMsgHistory" + msg);
        String userID = getStringValue("USERID_OTHER", "");
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(pageSize);
        option.setLastMsg(msg);
        option.setUserID(userID);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, pageSize, msg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages.size() > 0) {
                    // Both ends are read from the raw list before convertMessages reverses it in
                    // place. Reading them after that call would swap oldest and newest. Index 0 is
                    // taken as the newest message on the first page, and the last index as the oldest.
                    oldestMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    if (msg == null) {
                        newestMessage = v2TIMMessages.get(0);
                        logWarn("newestV2TIMMessage=" + newestMessage.getSeq());
                    }
                    byte[] bytes = oldestMessage.getCustomElem() != null ? oldestMessage.getCustomElem().getData() : new byte[0];
                    String contentxxxx = new String(bytes);
                    logWarn("contentxxxx=" + contentxxxx);
                    for (int i = 0; i < v2TIMMessages.size(); i++) {
                        if (v2TIMMessages.get(i).getCustomElem() == null) continue;
                        bytes = v2TIMMessages.get(i).getCustomElem().getData();
                        String content = new String(bytes);
                        logVerbose("content==" + content);
                    }
                    // Example: a raw page [m40 … m21], newest first, is reversed to [m21 … m40]
                    // and converted, then inserted at position 0, so m21 ends on top above the
                    // messages already shown.
                    List<MessageCustomEntity> msgList = convertMessages(v2TIMMessages, true);
                    for (int i = 0; i < msgList.size(); i++) {
                        String content = msgList.get(i).getContent();
                        logWarn("content=" + content);
                    }
                    if (chatAdapter == null) {
                        logInfo("mAdapter is null");
                    } else {
                        logInfo("mAdapter is not null");
                    }
                    chatAdapter.addData(0, msgList);
                    // Only the first page jumps to the newest message; older pages are added
                    // without scrolling.
                    if (msg == null) {
                        scrollToBottom();
                    }
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(int i, String s) {
                // On failure the spinner is stopped and a toast shows the SDK error code and
                // description.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                showToast("获取失败code:" + i + ",msg=" + s);
            }
        });
    }

    /**
     * Turns SDK messages into list entities via ConversationUtils, dropping any whose custom
     * payload does not parse. With isReverse the caller's list is reversed in place first, and the
     * result is the shared convertedList, so two calls in a row leave only the second page in it.
     */
    private List<MessageCustomEntity> convertMessages(List<V2TIMMessage> msgList, boolean isReverse) {
        convertedList.clear();
        if (isReverse) {
            Collections.reverse(msgList);
        }
        for (V2TIMMessage msg : msgList) {
            CustomMessageBean customMessageBean = ConversationUtils.parseCustomMessage(msg);
            if (customMessageBean == null) continue;
            MessageCustomEntity customEntity = ConversationUtils.toMessageEntity(customMessageBean, msg);
            convertedList.add(customEntity);
        }
        return convertedList;
    }


    /**
     * EventBus handler for a received message: each one updates newestMessage, while appendMessage
     * shows it only when the payload's sender is otherUserId.
     */
    @Subscribe
    public void refreshMsg(V2TIMMessage msg) {
        logDebug("msg=" + msg.toString());
        newestMessage = msg;
        // When isChatTimeout reports true, a local "localTime" marker is inserted and shown
        // together with the message, marker first; if inserting the marker fails, this branch
        // appends nothing.
        if (ConversationUtils.isChatTimeout()) {
            List<V2TIMMessage> list = new ArrayList<>();
            ConversationUtils.insertLocalMessage("localTime", false, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    list.add(v2TIMMessage);
                    list.add(msg);
                    appendMessages(list, false);
                }

                @Override
                public void onError(int code, String desc) {
                    logDebug("ErrorCode=" + code + ",desc=" + desc);
                }
            });

        } else {
            appendMessage(msg, false);
        }

    }

    /**
     * Sends a recorded voice as an "audio" custom message with the event wrapped in a
     * BaseChatEvent; the list entry is added by the send callback.
     */
    @Subscribe
    public void voiceSendSuccess(VoiceSendSuccessEvent event) {

        sendMessage("【语音】", "audio", new BaseChatEvent(event));
    }

    /**
     * Sends a completed gift as a "gift" custom message; the event is attached through setEvent
     * instead of the constructor.
     */
    @Subscribe
    public void giftSendSuccess(GiftSendSuccessEvent event) {
        BaseChatEvent baseChatEvent = new BaseChatEvent();
        baseChatEvent.setEvent(event);
        sendMessage("【礼物】", "gift", baseChatEvent);
    }

    /**
     * Shows the call-ended text that ConversationUtils.insertWordMessage stores; appending with
     * isSend true skips the sender filter, so the entry shows whoever it names.
     */
    @Subscribe
    public void videoCallConnectFailed(VideoCallOverEvent event) {
        List<V2TIMMessage> list = new ArrayList<>();

        ConversationUtils.insertWordMessage(event.getMsgContent(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                list.add(v2TIMMessage);
                appendMessages(list, true);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Presenter callback that only records the flag in isBlacked.
     */
    @Override
    public void onLoadingChanged(boolean hasBlacked) {
        isBlacked = hasBlacked;
    }

    /**
     * Creates the emoji and input panel with isFromHelp and adds it into fl_bottom_board on the
     * back stack; this activity receives its actions through EmojiActionListener.
     */
    private void showBottomBoard() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHelp", isFromHelp);
        inputFragment = EmotionPanelFragment.newInstance(bundle);
        inputFragment.setActionListener(this);
        inputFragment.setContentView(containerLayout);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_bottom_board, inputFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Presenter callback with the peer's follow state: the follow prompt appears only when the
     * peer is not followed and the "showFollowedDialog" preference has not been set.
     */
    @Override
    public void onVisibilityChanged(boolean hasFollowed) {
        boolean isShown = getBooleanValue("showFollowedDialog", Boolean.FALSE);
        if (!hasFollowed && !isShown) {

            DialogManager.getInstance().showFollowed(this, new FollowedDialog.OnFollowedListener() {
                @Override
                public void onFollow() {
                    presenter.updateFollow(otherUserId, "1");
                }

                @Override
                public void onClose() {
                    // Closing the prompt asks whether to stop prompting; only confirming writes
                    // the preference, so cancelling keeps the prompt for later visits.
                    showNoticeDialogWithCancel("温馨提醒", "以后不再提示", "选择是以后不会出现关注提醒", "是", "否", new ActionListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            putBooleanValue("showFollowedDialog", Boolean.TRUE);
                        }
                    });
                }
            });
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage(String content, String type, BaseChatEvent baseChatEvent) {
        // With a timed-out chat, the local "localTime" marker and the sent message share one list;
        // the send-success callback appends whatever the list holds at that moment together with
        // the message.
        if (ConversationUtils.isChatTimeout()) {
            List<V2TIMMessage> list = new ArrayList<>();
            ConversationUtils.insertLocalMessage("localTime", true, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    list.add(v2TIMMessage);
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
            ConversationUtils.sendCustomMessage(content, type, baseChatEvent, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    hideLoading();
                    newestMessage = v2TIMMessage;
                    logWarn("newestV2TIMMessage=" + newestMessage.getSeq());
                    list.add(v2TIMMessage);
                    appendMessages(list, true);
                    // After a successful send, a LastChatEvent carrying the peer id is posted on
                    // EventBus.
                    LastChatEvent event = new LastChatEvent();
                    event.setUserID(otherUserId);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onError(int code, String desc) {
                    hideLoading();
                    logDebug("code=" + code + ",desc=" + desc);
                    // Only this exact error description opens the recharge dialog; any other
                    // failure only hides the loading indicator and logs.
                    if ("您的余额不足".equals(desc)) {
                        showRechargeDialog();
                    }
                }


                @Override
                public void onProgress(int progress) {

                }
            });
        } else {
            // Without a timeout the sent message is appended alone, with isSend true so it is
            // shown without the sender check.
            ConversationUtils.sendCustomMessage(content, type, baseChatEvent, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    hideLoading();
                    newestMessage = v2TIMMessage;
                    logWarn("newestV2TIMMessage=" + newestMessage.getSeq());
                    appendMessage(v2TIMMessage, true);

                    LastChatEvent event = new LastChatEvent();
                    event.setUserID(otherUserId);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String desc) {
                    hideLoading();
                    logDebug("code=" + code + ",desc=" + desc);
                    if ("您的余额不足".equals(desc)) {
                        showRechargeDialog();
                    }
                }
            });
        }


    }

    /**
     * 滚动到列表底部
     */
    public static void scrollToBottom() {

        // Scrolls to the last adapter position; the null check covers calls made before any
        // initView has set the static view.
        if (recyclerView != null) {
            Logger.Companion.log("ChatActivity", "mAdapter.getItemCount() =" + chatAdapter.getItemCount());
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        } else {
            Logger.Companion.log("ChatActivity", "recyclerview is null" );
        }
    }

    /**
     * Returns the adapter of the most recently created ChatActivity, or null before one exists.
     */
    public static AwardAdapter getAdapter() {
        return chatAdapter;
    }

    /**
     * 往recyclerview最后添加多个item
     */
    public void appendMessages(List<V2TIMMessage> msgList, boolean isSend) {
        List<MessageCustomEntity> list = new ArrayList<>();
        for (V2TIMMessage msg : msgList) {
            CustomMessageBean customMessageBean = ConversationUtils.parseCustomMessage(msg);
            // With isSend true any message that converts to a non-null entity is kept; with isSend
            // false the payload needs data and must come from the peer or be a "localTime" marker.
            // Example: a marker plus a message from a third user keeps only the marker.
            if (isSend) {
                MessageCustomEntity entity = ConversationUtils.toMessageEntity(customMessageBean, msg);
                if (entity != null) {
                    list.add(entity);
                }
            } else {
                if (customMessageBean == null || customMessageBean.data == null) //过滤空的
                    continue;

                if (customMessageBean.data.fromUser.memberId.equals(otherUserId) || customMessageBean.data.msgType.equals("localTime")) {
                    MessageCustomEntity entity = ConversationUtils.toMessageEntity(customMessageBean, msg);
                    if (entity != null) {
                        list.add(entity);
                    }
                }
            }
        }
        // Kept entries are added in one call, and the list scrolls to its end even when nothing
        // was kept.
        chatAdapter.addData(list);
        scrollToBottom();

    }

    /**
     * 往recyclerview最后添加一个item
     */
    public void appendMessage(V2TIMMessage msg, boolean isSend) {
        CustomMessageBean customMessageBean = ConversationUtils.parseCustomMessage(msg);
        if (isSend) {
            MessageCustomEntity entity = ConversationUtils.toMessageEntity(customMessageBean, msg);
            if (entity != null) {
                chatAdapter.addData(entity);
                scrollToBottom();
            }
        } else {
            // Unlike appendMessages, received "localTime" markers are not kept here; only the
            // peer's own messages pass.
            if (customMessageBean == null || customMessageBean.data == null) //过滤空的
                return;
            if (customMessageBean.data.fromUser.memberId.equals(otherUserId)) {
                MessageCustomEntity entity = ConversationUtils.toMessageEntity(customMessageBean, msg);
                if (entity != null) {
                    chatAdapter.addData(entity);
                    scrollToBottom();
                }

            }
        }
    }

    /**
     * Wires the screen from the launching Intent; chatAdapter must be set before
     * loadC2CHistory(null), whose callback adds to it.
     */
    @Override
    public void initView() {
        bottomBoard = (FrameLayout) findViewById(R.id.fl_bottom_board);
        Intent intent = getIntent();
        isFromHelp = intent.getBooleanExtra("isFromHelp", false);
        intent.getStringExtra("conversationID");
        otherUserId = intent.getStringExtra("c2c_user_id");
        otherNickname = intent.getStringExtra("c2c_show_name");
        otherAvatar = intent.getStringExtra("c2c_face_url");
        selfUserId = getStringValue("USERID", "");
        selfPhoto = getStringValue("PHOTO", "");
        selfNickname = getStringValue("NICKNAME", "");
        // The peer's id, avatar and nickname go under the *_OTHER keys that the history loaders,
        // onClear and onFollowSuccess read back.
        saveString("USERID_OTHER", otherUserId);
        saveString("AVATAR_OTHER", otherAvatar);
        saveString("NICKNAME_OTHER", otherNickname);
        logDebug("otherUserID=" + otherUserId);
        audioPlayer = AudioPlayer.getInstance();
        functionView.setText(getString(R.string.font_more));
        functionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        FontUtil.setIconFont(this, functionView);
        if (isFromHelp) {
            functionView.setVisibility(View.GONE);
        } else {
            functionView.setVisibility(View.VISIBLE);
        }
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(otherNickname);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rvRecyclerView);
        containerLayout = findViewById(R.id.llContainer);
        svgaPlayer = findViewById(R.id.svgaPlayer);
        svgaPlayer.setCallback(svgaCallback);
        // Only pull-down refresh is enabled; it loads older history through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 初始化适配器并设置为RecyclerView的适配器
        chatAdapter = new AwardAdapter(messageList);
        recyclerView.setAdapter(chatAdapter);


        // Any touch-down in the list hides the soft keyboard and the emoji panel and resets the
        // emoji button icon; returning the default result leaves the touch to the list.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(ChatActivity.this);
                    LinearLayout emojiPanel = EmotionPanelFragment.emotionLayout;
                    if (emojiPanel != null) {
                        emojiPanel.setVisibility(View.GONE);

                    }
                    EmotionPanelFragment.emojiButton.setImageResource(R.drawable.ic_more_emoji);
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        // A tap while audio is playing only stops playback and resets the animation frame;
        // otherwise the tapped item is handled. Taps are ignored while isDebuggable() returns
        // true.
        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (isDebuggable()) {
                    return;
                }

                if (audioPlayer.isPlaying()) {
                    if (voiceAnimation != null && voiceAnimation.isRunning())
                        voiceAnimation.stop();
                    voiceAnimation.selectDrawable(2);
                    audioPlayer.stopPlayer();
                } else {
                    handleItemClick(baseQuickAdapter, i);
                }
            }
        });

        // Only the two avatar views report child clicks: the right one opens the user's own
        // profile, the left one the peer's, except when the peer id equals "10001".
        chatAdapter.addChildClickViewIds(R.id.user_icon_left, R.id.user_icon_right);
        chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (isDebuggable()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.user_icon_right:
                        Intent intent1 = new Intent(ChatActivity.this, AnchorInfoActivity.class);
                        intent1.putExtra("TARGET_ID", selfUserId);
                        startActivity(intent1);
                        break;
                    case R.id.user_icon_left:
                        if (otherUserId.equals("10001"))
                            return;
                        Intent intent = new Intent(ChatActivity.this, AnchorInfoActivity.class);
                        intent.putExtra("TARGET_ID", otherUserId);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // Startup calls: first history page, then the input panel, then the upload-credential
        // request that ends in onStsCertLoaded, then the follow check for the peer.
        loadC2CHistory(null);
        showBottomBoard();
        presenter.loadStsCert();
        presenter.checkFollowed(otherUserId);
        // The more button opens ChatCommentActivity with both users' ids and the peer's avatar and
        // nickname.
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, ChatCommentActivity.class);
                intent.putExtra("otherAvatar", otherAvatar);
                intent.putExtra("otherNickname", otherNickname);
                intent.putExtra("otherUserId", otherUserId);
                intent.putExtra("userId", selfUserId);
                startActivity(intent);
            }
        });

    }

    /**
     * 处理item点击事件
     */
    private void handleItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, int position) {
        // The entry is read from messageList by position; item type 4 plays audio and type 3 opens
        // pictures, the types buildCustomEntity assigns to "audio" and "picture".
        MessageCustomEntity entity = messageList.get(position);
        if (entity.getItemType() == 4) {
            String urlAdress = entity.getAudioUrl();
            ImageView imageView;
            // Own messages use the right-hand play icon, rotated 180 degrees so it faces the other
            // way from the left one.
            if (entity.isSelf()) {
                imageView = (ImageView) adapter.getViewByPosition(position, R.id.iv_audio_play_right);
                imageView.setImageResource(R.drawable.play_voice_message);
                imageView.setRotation(180);
            } else {
                imageView = (ImageView) adapter.getViewByPosition(position, R.id.iv_audio_play_left);
                imageView.setImageResource(R.drawable.play_voice_message);
            }
            // The icon's drawable is cast to AnimationDrawable; it runs until playback completes,
            // then stops on frame 2 and the field is cleared.
            voiceAnimation = (AnimationDrawable) imageView.getDrawable();
            voiceAnimation.start();
            audioPlayer.play(urlAdress, new AudioPlayer.PlaybackListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (voiceAnimation != null && voiceAnimation.isRunning()) {
                        voiceAnimation.stop();
                        voiceAnimation.selectDrawable(2);
                        voiceAnimation = null;
                    }
                }
            });
        } else if (entity.getItemType() == 3) {
            String url = entity.getPicUrl();
            // Every picture URL is gathered in list order so the viewer can page through them;
            // indexOf gives the tapped one's position, the first match when the same URL appears
            // twice.
            ArrayList<String> listArr = new ArrayList<>();
            // 提取全部图片
            for (MessageCustomEntity messageEntity : messageList) {
                if (messageEntity.getItemType() == 3) {
                    listArr.add(messageEntity.getPicUrl());
                }
            }
            int start = listArr.indexOf(url);
            Intent intent = new Intent(ChatActivity.this, PhotoViewerActivity.class);
            intent.putStringArrayListExtra("photoListViewer", listArr);
            intent.putExtra("photoCurrentPosition", start);
            startActivity(intent);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // Keeps keyboardShown in step with the hide request.
        keyboardShown = false;
        InputMethodManager manager = (InputMethodManager) ChatActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View view) {
        keyboardShown = true;
        // Focus is requested before showSoftInput, which acts on the view that has focus.
        view.requestFocus();

        InputMethodManager manager = (InputMethodManager) ChatActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        // 显示软键盘代码
        manager.showSoftInput(view, 0);
    }

    /**
     * Copies an SDK message into a MessageEntity: the switch picks the one element whose setter
     * matches the element type, any other type keeps no element, and sender, status, ids, read
     * state and push info are copied for every type.
     */
    @NotNull
    private MessageEntity buildMessageEntity(V2TIMMessage v2TIMMessage) {
        int elemType = v2TIMMessage.getElemType();
        MessageEntity entity = new MessageEntity(elemType);
        switch (elemType) {
            case 1:
                entity.setTextElem(v2TIMMessage.getTextElem());
                break;
            case 3:
                entity.setImageElem(v2TIMMessage.getImageElem());
                break;
            case 4:
                entity.setSoundElem(v2TIMMessage.getSoundElem());
                break;
            case 5:
                entity.setVideoElem(v2TIMMessage.getVideoElem());
                break;
            case 7:
                entity.setLocationElem(v2TIMMessage.getLocationElem());
                break;
            default:
                break;
        }
        entity.setFaceUrl(v2TIMMessage.getFaceUrl());
        entity.setTimestamp(v2TIMMessage.getTimestamp());
        entity.setSender(v2TIMMessage.getSender());
        entity.setSelf(v2TIMMessage.isSelf());
        entity.setStatus(v2TIMMessage.getStatus());
        entity.setMsgID(v2TIMMessage.getMsgID());
        entity.setUserID(v2TIMMessage.getUserID());
        entity.setRead(v2TIMMessage.isRead());
        entity.setOfflinePushINfo(v2TIMMessage.getOfflinePushInfo());
        entity.setNickName(v2TIMMessage.getNickName());
        entity.setFriendRemark(v2TIMMessage.getFriendRemark());
        return entity;
    }

    /**
     * Builds a payload header with the user as fromUser, marked selfSend "1", and the peer as
     * toUser; msgType and content are left unset.
     */
    private CustomMessageBean buildSelfCustomMessage() {
        CustomMessageBean bean = new CustomMessageBean();
        CustomMessageBean.DataBean dataBean = new CustomMessageBean.DataBean();
        CustomMessageBean.DataBean.UserBean toUser = new CustomMessageBean.DataBean.UserBean();
        toUser.memberId = otherUserId;
        toUser.nickname = otherNickname;
        toUser.photo = otherAvatar;
        CustomMessageBean.DataBean.UserBean fromUser = new CustomMessageBean.DataBean.UserBean();
        fromUser.memberId = selfUserId;
        fromUser.nickname = selfNickname;
        fromUser.photo = selfPhoto;
        fromUser.selfSend = "1";
        dataBean.fromUser = fromUser;
        dataBean.toUser = toUser;
        bean.data = dataBean;
        return bean;
    }

    @Override
    public void onClick(View v) {
        // No view id has a case, so every click falls to default.
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logDebug("onNewIntent");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back is first offered to the input panel; the activity finishes only when the panel exists
     * and reports that it did not consume the press.
     */
    @Override
    public void onBackPressed() {
        EmotionPanelFragment fragment = this.inputFragment;
        if (fragment != null && !fragment.handleBackPressed()) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK and 188 is the request code this screen answers;
        // only the first selected item is sent.
        if (resultCode == -1 && requestCode == 188 && data != null) {
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            String path = media.getPath();
            media.getCropImageWidth();
            media.getCropImageHeight();
            int width = media.getWidth();
            int height = media.getHeight();
            logDebug("filePath=" + path);
            // From API 29 the reported path is resolved through UriUtil from its Uri form; a
            // compressed copy, when present, replaces it.
            if (Build.VERSION.SDK_INT >= 29) {
                path = UriUtil.getPath(this, Uri.parse(path));
            }
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            showLoading();
            logDebug("filePath=" + path);
            // Without an uploader the loading indicator is dropped and nothing is sent.
            OssUploader helper = ossHelper;
            if (helper != null) {
                helper.uploadFile(path, new UploadCallback() {
                    @Override
                    public void execute(Object request, String filePath) {
                        // An empty returned path ends the flow; otherwise the uploaded URL with
                        // the original width and height goes out as a picture message, whose send
                        // callbacks hide the loading indicator.
                        if (TextUtils.isEmpty(filePath)) {
                            hideLoading();
                            return;
                        }
                        ImageSendSuccessEvent event = new ImageSendSuccessEvent();
                        event.setImgUrl(filePath);
                        event.setWidth(width);
                        event.setHeight(height);
                        sendImageMessage(event);
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Logs the uploaded fraction, for example 512 of 2048 bytes logs 0.25.
                        logDebug("progress=" + currentSize * 1.0 / totalSize);
                    }

                    @Override
                    public void onFailure(String str) {
                        showToast("上传失败" + str);
                        hideLoading();
                    }
                });
            } else {
                hideLoading();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * Flag value 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, added after the base class
     * has run.
     */
    @Override
    public void keepScreenOn() {
        super.keepScreenOn();
        // 保持屏幕常亮
        getWindow().addFlags(128);
    }

    /**
     * Panel callback that calls requestImagePicker with this activity.
     */
    @Override
    public void onCategoryChanged() {
        requestImagePicker(this, false);
    }

    /**
     * The string handed over by the panel goes out as a "word" message with an empty
     * BaseChatEvent.
     */
    @Override
    public void onEmojiSelected(String data) {
        sendMessage(data, "word", new BaseChatEvent<>());
    }

    /**
     * Starts a video call request: it needs the stored peer id and both RECORD_AUDIO and CAMERA;
     * when either is missing an explanation is shown first, and presenter.applyChat runs only when
     * every requested permission is granted.
     */
    @Override
    public void onClear() {
        String userID = getStringValue("USERID_OTHER", "");
        if (TextUtils.isEmpty(userID)) {
            showToast("无法获取该用户信息，请退出页面重试");
            return;
        }
        if (XXPermissions.isGranted(ChatActivity.this, Manifest.permission.RECORD_AUDIO)
                && XXPermissions.isGranted(ChatActivity.this, Manifest.permission.CAMERA)) {
            presenter.applyChat(selfUserId, userID);
        } else {
            showPermissionIntroList(new String[]{
                    getString(R.string.permission_audio_title),
                    getString(R.string.permission_camera_title)
            }, new String[]{
                    getString(R.string.permission_audio_desc),
                    getString(R.string.permission_camera_desc)

            }, new ActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    XXPermissions.with(ChatActivity.this)

                            .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        presenter.applyChat(selfUserId, userID);
                                    } else {
                                        showPermissionIntroDialog(getString(R.string.permission_denied_title), "无法正常进行视频通话", null);
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    showPermissionIntroDialog(getString(R.string.permission_denied_title), "无法正常进行视频通话", null);
                                }
                            });
                }
            });
        }

    }

    /**
     * Presenter callback that opens ChatVideoActivity as the dialing side, with the peer id from
     * preferences and the avatar and nickname from fields.
     */
    @Override
    public void onFollowSuccess() {
        String otherUserID = getStringValue("USERID_OTHER", "");
        Intent intent = new Intent(this, ChatVideoActivity.class);
        intent.putExtra("isSelfDial", true);
        intent.putExtra("videoCallOtherId", otherUserID);
        intent.putExtra("videoCallOtherFaceUrl", otherAvatar);
        intent.putExtra("videoCallOtherNickname", otherNickname);
        intent.putExtra("videoCallShow", false);
        startActivity(intent);
    }

    @Override
    public void onLogout() {
        showToast("关注成功");
    }

    /**
     * Keeps the peer's price in preferences under ANCHOR_PRICE.
     */
    @Override
    public void onAnchorLoaded(AnchorDetailBean.DatasBean data) {
        saveString("ANCHOR_PRICE", data.getPrice());
    }

    /**
     * Keeps the user's balance in preferences under MY_MONEY.
     */
    @Override
    public void onAccountLoaded(AccountBean.DatasBean data) {
        saveString("MY_MONEY", data.getMoney());
    }

    /**
     * Maps a parsed payload to a list entity: "word" becomes type 1, "videoCall" 2, "picture" 3,
     * "audio" 4 and "gift" 9, while other types keep the default item type; returns null when the
     * payload has no data.
     */
    private MessageCustomEntity buildCustomEntity(CustomMessageBean customMessageBean, V2TIMMessage v2TIMMessage) {

        messageData = customMessageBean.data;
        if (messageData == null) return null;
        String msgType = messageData.msgType;
        MessageCustomEntity customEntity = new MessageCustomEntity();
        switch (msgType) {
            case "word":
                customEntity.setItemType(1);
                break;
            case "picture":
                customEntity.setItemType(3);
                if (messageData.picture != null) {
                    customEntity.setPicUrl(messageData.picture.url);
                    customEntity.setPicWidth(messageData.picture.width);
                    customEntity.setPicHeight(messageData.picture.height);
                }
                break;
            case "videoCall":
                customEntity.setItemType(2);
                break;
            case "audio":
                customEntity.setItemType(4);
                customEntity.setAudioUrl(messageData.audio.url);
                customEntity.setAudioDuration(messageData.audio.duration);
                break;
            case "gift":
                customEntity.setItemType(9);

                // Each gift field is copied only when present, so absent fields keep the entity's
                // defaults.
                if (messageData.gift != null) {
                    if (messageData.gift != null) {
                        if (messageData.gift.imagePath != null)
                            customEntity.setGiftImagePath(messageData.gift.imagePath);
                        if (messageData.gift.effects != null)
                            customEntity.setGiftEffects(messageData.gift.effects);
                        if (messageData.gift.name != null)
                            customEntity.setGiftName(messageData.gift.name);
                        if (messageData.gift.number != null)
                            customEntity.setGiftNumber(messageData.gift.number);
                    }
                }
                break;
            default:
                break;
        }
        customEntity.setContent(messageData.content);

        // The sender photo is picked from this screen's own fields by isSelf, not from the
        // payload, while the recipient's photo and both users' ids and nicknames come from the
        // payload.
        String fromUserPhoto = v2TIMMessage.isSelf() ? selfPhoto : otherAvatar;
        String toUserPhoto;
        String fromUserMemberId;
        String toUserMemberId;
        String fromUserNickname = messageData.fromUser.getNickname();
        String toUserNickname;
        fromUserMemberId = messageData.fromUser.getMemberId();
        toUserPhoto = messageData.toUser.getPhoto();
        toUserMemberId = messageData.toUser.getMemberId();
        toUserNickname = messageData.toUser.getNickname();


        customEntity.setFromUserMemberId(fromUserMemberId);
        customEntity.setFromUserNickname(fromUserNickname);
        customEntity.setFromUserPhoto(fromUserPhoto);
        customEntity.setToUserMemberId(toUserMemberId);
        customEntity.setToUserNickname(toUserNickname);
        customEntity.setToUserPhoto(toUserPhoto);
        logDebug("fromUserPhoto=" + fromUserPhoto + ",   toUserPhoto   " + toUserPhoto);
        customEntity.setMsgID(v2TIMMessage.getMsgID());
        customEntity.setRandom(v2TIMMessage.getRandom());
        customEntity.setSelf(v2TIMMessage.isSelf());
        customEntity.setStatus(v2TIMMessage.getStatus());
        customEntity.setTimestamp(v2TIMMessage.getTimestamp());
        customEntity.setSeq(v2TIMMessage.getSeq());
        return customEntity;

    }


    /**
     * Stores the STS credentials in fields and preferences and builds the OssUploader that
     * onActivityResult needs for picture uploads.
     */
    @Override
    public void onStsCertLoaded(STSCertBean.DatasBean data) {
        this.stsKeyId = data.getAccessKeyId();
        this.stsKeySecret = data.getAccessKeySecret();
        this.stsSecurityToken = data.getSecurityToken();
        saveString("STS_KEY_ID", stsKeyId);
        saveString("STS_KEY_SECRET", stsKeySecret);
        saveString("STS_SECURITY_TOKEN", stsSecurityToken);
        ossHelper = OssUploader.getInstance(stsKeyId, stsKeySecret, stsSecurityToken);

    }


    /**
     * 加载更早的历史消息
     */
    @Override
    public void onRefresh(@NotNull @NonNull RefreshLayout refreshLayout) {

        // Pages back from oldestMessage; before any page has loaded it is null, so the latest page
        // is fetched and scrolled to again.
        loadC2CHistory(oldestMessage);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private int getVisibleBottom() {

        // Bottom edge of the visible area held in visibleRect, read by isKeyboardVisible.
        return visibleRect.bottom;
    }

    @Override
    public void onPanelShow() {
        // Both panel callbacks scroll the list to its newest message.
        scrollToBottom();
    }

    @Override
    public void onPanelHide() {
        scrollToBottom();
    }

    @Override
    public void onDeleteClick() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 判断键盘是弹起还是掩藏
     */
    private boolean isKeyboardVisible() {
        // Example: screenHeight 2000 with a visible bottom of 1700 leaves 300 pixels, above 180,
        // so the keyboard counts as shown; a 100 pixel gap counts as hidden.
        return screenHeight - getVisibleBottom() > 180;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called after an upload; wraps the event and sends it as a "picture" message.
     */
    public void sendImageMessage(ImageSendSuccessEvent event) {
        sendMessage("【图片】", "picture", new BaseChatEvent<>(event));
    }

    @Subscribe
    public void giftEffectShow(GiftSendEvent event) {
        // Playback starts only when the queue was empty; otherwise the URL waits and
        // svgaCallback.onFinished starts it later, so the head stays the effect on screen.
        if (giftEffectQueue.size() >= 1) {
            giftEffectQueue.add(event.getEffects());
        } else {
            giftEffectQueue.add(event.getEffects());
            ConversationUtils.loadSvga(this, svgaPlayer, event.getEffects());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a stop, messages newer than newestMessage are fetched and appended, then the flag
        // is cleared so a plain resume does not reload.
        if (needReload) {
            loadHistoryMessages(newestMessage, true);
            needReload = false;
            resumeTime = System.currentTimeMillis();
            logDebug("onResume=" + resumeTime);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        logDebug("onPause");


    }

    @Override
    public void onStop() {
        super.onStop();
        logDebug("onStop");
        // Each stop marks the history for a catch-up load on the next resume.
        needReload = true;
    }

}
