/*
 * Runs a one-to-one video call screen for both the caller and the callee, using TRTC for audio and
 * video and an AnchorPresenter for the call-signalling server requests. initView reads the peer
 * from the intent or saved preferences, shows either the hangup bar (caller) or the accept/refuse
 * bar (callee), and creates the shared TRTCCloud. The room is entered only once a room id arrives,
 * either through onChatAccepted after accepting or through a JoinRoomEvent posted over EventBus.
 * The TRTC listener then starts the keep-alive timer on room entry, and starts remote rendering
 * and the duration timer once remote video appears. Refused, canceled, finished and closed
 * signals, and a failed room entry, all route into exitCall, which tears down TRTC and leaves the
 * screen; onDestroy cancels the timers and resets the global call flags.
 */
package com.spring.happy.conversation;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.CallRequestCancelEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.JoinRoomEvent;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.NeedChargeEvent;
import com.spring.happy.event.RoomClosedEvent;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.model.BaseActivity;
import app.chat.adapter.AnchorPresenter;
import app.chat.adapter.AnchorView;
import app.chat.adapter.ConversationUtils;
import app.main.core.call.beauty.view.BeautyDialog;
import app.constants.AppConstants;
import app.dialog.ActionListener;
import app.message.DimensionUtils;
import app.message.RingtonePlayer;
import app.main.core.util.RoundOutlineProvider;
import app.message.TimeFormat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.opensource.svgaplayer.SVGACallback;
import com.lxj.xpopup.XPopup;
import app.chat.ui.adapter.AwardAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Holds the whole call state in fields shared by UI callbacks, EventBus subscribers, the TRTC
 * listener and two java.util.Timer threads. The timer threads only touch duration and the
 * presenter; view updates are posted back with runOnUiThread.
 */
public class ChatVideoActivity extends BaseActivity<AnchorPresenter> implements AnchorView, View.OnClickListener {
    // TRTC application ids for the production and test environments
    private static final int SDK_APP_ID_PRODUCT = 0;
    private static final int SDK_APP_ID_TEST = 0;

    private RelativeLayout containerLayout;
    private LinearLayout functionLayout;
    private LinearLayout giftLayout;
    private LinearLayout avatarContainerH;
    private LinearLayout avatarContainerV;
    private ConstraintLayout hangupContainer;
    private ConstraintLayout acceptRefuseContainer;
    private LinearLayout beautyLayout;
    private TXCloudVideoView localView;
    private TXCloudVideoView remoteView;
    private SVGAImageView giftPlayer;
    private TextView statusView;
    private TextView timeView;
    private TextView tipView;
    private ImageView blurBackground;
    private ImageView acceptButton;
    private ImageView hangupButton;
    private ImageView refuseButton;
    private ImageView audioButton;
    private ImageView microButton;
    private ImageView giftButton;
    private ImageView beautyButton;

    private RoundedImageView avatarView;
    private RoundedImageView avatarViewH;
    private TextView nicknameView;
    private TextView nicknameViewH;

    /**
     * Set true when remote video first becomes available and false when TRTC reports room exit.
     * The hangup button uses it to choose between ending a live call and canceling one that is
     * still ringing.
     */
    private boolean connected = false;
    /**
     * Heartbeat timer created in startHeartbeat after a successful room entry and canceled in
     * onDestroy.
     */
    private Timer callTimer;
    private boolean micOn = true;
    private boolean cameraOn = true;
    private boolean chatVisible = true;
    /**
     * True means localView fills the screen and remoteView is the small floating window; false
     * means the reverse. It starts true because initView places remoteView in smallParams.
     */
    private boolean swapped = true;
    /**
     * Taken from the "videoCallShow" extra. When true, the beauty entry is hidden, a 59-second
     * timeout closes the screen, accept opens the recharge dialog and hangup calls leaveRoom.
     */
    private boolean fromAccept = false;
    private boolean firstEnter = true;

    private BottomGiftDialog giftDialog;
    private List<ChatGiftBean.Data> giftList = new ArrayList<>();
    private String money;
    /**
     * Recorded when a gift is sent from the dialog; showGiftSent reads its own pos argument
     * instead.
     */
    private int giftPos = 0;

    private boolean isSelfDial;//自己拨打还是别人发起
    /**
     * Stays 0 until a JoinRoomEvent or onChatAccepted supplies it. The heartbeat and endChat send
     * it as a string.
     */
    private int roomId;
    private String selfUserId;
    private String otherUserId;
    private String otherAvatar;
    private String otherNickname;
    private String gender;
    private String userSig;
    /**
     * FIFO of gift effect sources. Index 0 is the animation currently playing, so a non-empty list
     * means the player is busy.
     */
    private List<String> effectQueue = new ArrayList<>();

    /**
     * Pixel bounds for dragging the small window: marginLeft applies to both sides, marginTop to
     * the top and marginBottom to the bottom.
     */
    private int marginLeft;
    private int marginTop;
    private int marginBottom;
    private int screenWidth;
    private int screenHeight;
    /**
     * Includes the system bars. toggleControls uses it to push the hangup bar fully below the
     * screen.
     */
    private int realScreenHeight;

    /**
     * The small window is 100dp wide with the screen's aspect ratio. For example, on a 1080x2340
     * screen where 100dp is 300px, smallHeight = 300*2340/1080 = 650px.
     */
    private int smallWidth;
    private int smallHeight;
    private boolean controlsVisible = true;

    /**
     * One instance of each is handed back and forth between the two views. Dragging rewrites
     * smallParams' margins, so the small window keeps its dragged position across swaps.
     */
    private RelativeLayout.LayoutParams bigParams;
    private RelativeLayout.LayoutParams smallParams;

    /**
     * Opens the screen as the callee (isSelfDial false) in normal mode (videoCallShow false).
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context such as a service or
     * receiver.
     */
    public static void startIncomingCall(Context context, LiveApplyChatBean.Datas datas) {
        Intent intent = new Intent(context, ChatVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSelfDial", false);
        intent.putExtra("videoCallOtherId", datas.getSender());
        intent.putExtra("videoCallOtherFaceUrl", datas.getPhoto());
        intent.putExtra("videoCallOtherNickname", datas.getNickname());
        intent.putExtra("videoCallShow", false);
        context.startActivity(intent);
    }

    /**
     * Same as startIncomingCall but sets videoCallShow true, which puts the screen in fromAccept
     * mode.
     */
    public static void startVideoShow(Context context, LiveApplyChatBean.Datas datas) {
        Intent intent = new Intent(context, ChatVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSelfDial", false);
        intent.putExtra("videoCallOtherId", datas.getSender());
        intent.putExtra("videoCallOtherFaceUrl", datas.getPhoto());
        intent.putExtra("videoCallOtherNickname", datas.getNickname());
        intent.putExtra("videoCallShow", true);
        context.startActivity(intent);
    }

    public void updateCallState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_video;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * FLAG_SECURE keeps the call out of screenshots and screen recordings. The other flags hide
     * the status bar and keep the display awake during the call.
     */
    @Override
    public void keepScreenOn() {
        super.keepScreenOn();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public AnchorPresenter createPresenter() {
        return new AnchorPresenter(this);
    }

    /**
     * Enters the TRTC room with the id carried by the event. This and onChatAccepted are the two
     * routes into enterRoom.
     */
    @Subscribe
    public void thereAccept(JoinRoomEvent event) {
        roomId = event.getRoomId();
        enterRoom(roomId);
    }

    /**
     * Treats a server-side room close like any other end of call.
     */
    @Subscribe
    public void chatRoomClosed(RoomClosedEvent event) {
        logVerbose("chatRoomClosed::" + event.getMessage());
        exitCall();
    }

    /**
     * Both branches enqueue the effect, but playback starts only when the queue was empty.
     * Otherwise the running animation's onFinished picks it up: with A playing, B arriving gives
     * [A, B], and when A finishes A is removed and B plays.
     */
    @Subscribe
    public void giftEffectShow(GiftSendEvent event) {
        if (effectQueue.size() >= 1) {
            effectQueue.add(event.getEffects());
        } else {
            effectQueue.add(event.getEffects());
            ConversationUtils.loadSvga(ChatVideoActivity.this, giftPlayer, event.getEffects());
        }
    }

    /**
     * Passes false, so neither dialog button leaves the room; the user can recharge and stay in
     * the call.
     */
    @Subscribe
    public void needCharge(NeedChargeEvent event) {
        String message = event.getMessage();
        int minute = event.getMinute();
        showRechargeDialog(false);
    }

    /**
     * Drops the finished head of effectQueue and plays the new head if one remains. When the last
     * item finishes the queue becomes empty, so the next GiftSendEvent starts playback itself.
     */
    public SVGACallback effectCallback = new SVGACallback() {
        @Override
        public void onFinished() {
            if (effectQueue.size() > 1) {
                effectQueue.remove(0);
                String data = effectQueue.get(0);
                ConversationUtils.loadSvga(ChatVideoActivity.this, giftPlayer, data);
            } else if (effectQueue.size() > 0) {
                effectQueue.remove(0);
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }

        @Override
        public void onRepeat() {
        }
    };

    @Subscribe
    public void inviteCancel(CallRequestCancelEvent event) {
        exitCall();
    }

    /**
     * Clears canReceiveInvite and sets isInVideoCall while this screen lives; onDestroy reverses
     * both.
     */
    @Override
    public void initView() {
        AppConstants.canReceiveInvite = false;
        AppConstants.isInVideoCall = true;
        screenWidth = DimensionUtils.getScreenWidth(this);
        screenHeight = DimensionUtils.getScreenHeight(this);
        realScreenHeight = DimensionUtils.getScreenRealHeight(this);
        Intent intent = getIntent();
        isSelfDial = intent.getBooleanExtra("isSelfDial", false);
        fromAccept = intent.getBooleanExtra("videoCallShow", false);
        otherUserId = intent.getStringExtra("videoCallOtherId");
        // Persists the peer id in preferences before validating it.
        saveString("USERID_OTHER", otherUserId);
        // Without a peer id no call can be signalled, so the screen shows a toast and exits.
        if (TextUtils.isEmpty(otherUserId)) {
            showLongToast("无法获取有效信息，请重试");
            exitCall();
        }
        otherAvatar = intent.getStringExtra("videoCallOtherFaceUrl");
        // Falls back to the last saved avatar and nickname when the intent omits them.
        if (TextUtils.isEmpty(otherAvatar)) {
            otherAvatar = getStringValue("AVATAR_OTHER", "");
        }
        otherNickname = intent.getStringExtra("videoCallOtherNickname");
        if (TextUtils.isEmpty(otherNickname)) {
            otherNickname = getStringValue("NICKNAME_OTHER", "");
        }

        gender = getStringValue("GENDER", "1");
        // The own user id and UserSig read here become the TRTC credentials in enterRoom.
        selfUserId = getStringValue("USERID", "");
        userSig = getStringValue("SIGNATURE", "");
        // Both requests are asynchronous; results arrive in showGifts and showAnchorDetail. A gift
        // dialog opened before then gets the initial empty list and a null balance.
        presenter.loadGifts();
        presenter.loadAnchorDetail(selfUserId);

        avatarContainerH = findViewById(R.id.llAvatarContainerH);
        avatarContainerV = findViewById(R.id.llAvatarContainerV);
        avatarView = findViewById(R.id.rivAvatar);
        avatarViewH = findViewById(R.id.rivAvatarH);
        nicknameView = findViewById(R.id.tvNickname);
        nicknameViewH = findViewById(R.id.tvNicknameH);

        Glide.with(this).load(otherAvatar).into(avatarView);
        Glide.with(this).load(otherAvatar).into(avatarViewH);
        nicknameView.setText(otherNickname);
        nicknameViewH.setText(otherNickname);

        statusView = findViewById(R.id.tvStatus);
        statusView.setText("等待接听中...");
        showVerticalAvatar();

        containerLayout = findViewById(R.id.rlContainer);
        localView = findViewById(R.id.txLocalVideoView);
        remoteView = findViewById(R.id.txRemoteVideoView);
        blurBackground = findViewById(R.id.ivBlurBackground);
        acceptButton = findViewById(R.id.iv_accept);
        hangupButton = findViewById(R.id.iv_hangup);
        refuseButton = findViewById(R.id.iv_refuse);
        audioButton = findViewById(R.id.iv_audio);
        microButton = findViewById(R.id.iv_micro);
        giftButton = findViewById(R.id.iv_gift);
        beautyButton = findViewById(R.id.iv_beauty);
        beautyLayout = findViewById(R.id.llBeauty);
        giftLayout = findViewById(R.id.llGift);
        // Kept invisible rather than gone so the layout does not shift. It becomes visible once
        // remote video appears.
        giftLayout.setVisibility(View.INVISIBLE);
        functionLayout = findViewById(R.id.llFunction);
        hangupContainer = findViewById(R.id.clHangupContainer);
        acceptRefuseContainer = findViewById(R.id.clAcceptRefuse);
        tipView = findViewById(R.id.tvTip);
        timeView = findViewById(R.id.tvTime);
        giftPlayer = findViewById(R.id.svgaPlayer);
        giftPlayer.setCallback(effectCallback);

        acceptButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        microButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        beautyLayout.setOnClickListener(this);
        localView.setOnClickListener(this);
        remoteView.setOnClickListener(this);

        // Shows a blurred copy of the peer's avatar behind the call while no video covers it. The
        // transformation arguments are radius 25 and sampling 5.
        Glide.with(ChatVideoActivity.this)
                .load(otherAvatar)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(blurBackground);

        // The caller can only hang up while ringing; the callee chooses accept or refuse.
        if (isSelfDial) {
            showHangup();
        } else {
            showAcceptRefuse();
        }

        // Uses the process-wide TRTC singleton. The listener is installed before any enterRoom
        // call so onEnterRoom and the video callbacks reach this screen.
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.setListener(trtcListener);
        TRTCCloud.setConsoleEnabled(false);

        // fromAccept mode skips the draggable small window, gestures and beauty setup, so
        // beautyDialog stays null there. The timeout calls exitCall after 59 seconds unless
        // onDestroy removes it first.
        if (fromAccept) {
            beautyLayout.setVisibility(View.GONE);
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    exitCall();
                }
            };
            handler.postDelayed(timeoutRunnable, 59 * 1000L);
        } else {
            beautyLayout.setVisibility(View.VISIBLE);

            // Converted from dp once, so every drag clamp below works in pixels.
            marginLeft = DimensionUtils.dp2px(this, 15.0F);
            marginTop = DimensionUtils.dp2px(this, 50.0F);
            marginBottom = DimensionUtils.dp2px(this, 120.0F);

            bigParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            smallWidth = DimensionUtils.dp2px(this, 100.0F);
            smallHeight = smallWidth * screenHeight / screenWidth;
            smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            // Places the small window at the top right. A left margin of screenWidth - smallWidth
            // - marginLeft leaves a right gap equal to marginLeft: 1080 - 300 - 45 = 735 with the
            // numbers above and 15dp = 45px.
            smallParams.setMargins(screenWidth - smallWidth - marginLeft, marginTop, 0, 0);
            remoteView.setLayoutParams(smallParams);

            // Rounds the small remote window's corners and keeps the full-screen local view
            // square.
            setVideoOutline(remoteView, localView);
            // Both calls need trtcCloud, which was created above; initBeauty reads its beauty
            // manager.
            initGestures();
            initBeauty();
        }

        // The ringtone continues until remote video arrives (stop) or the call exits (reset).
        RingtonePlayer.getInstance(this).playCall();
    }

    private Runnable timeoutRunnable;
    /**
     * Created on the main thread during construction, so timeoutRunnable runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * The first view gets a 15px corner radius as the small window; the second gets 0 as the
     * full-screen view.
     */
    public void setVideoOutline(TXCloudVideoView smallView, TXCloudVideoView bigView) {
        smallView.setOutlineProvider(new RoundOutlineProvider(15.0F));
        bigView.setOutlineProvider(new RoundOutlineProvider(0.0F));
    }

    public void showAcceptRefuse() {
        acceptRefuseContainer.setVisibility(View.VISIBLE);
        hangupContainer.setVisibility(View.GONE);
    }

    public void showHangup() {
        acceptRefuseContainer.setVisibility(View.GONE);
        hangupContainer.setVisibility(View.VISIBLE);
    }

    public void showHorizontalAvatar() {
        avatarContainerH.setVisibility(View.VISIBLE);
        avatarContainerV.setVisibility(View.GONE);
    }

    /**
     * The good flag decides whether closing the dialog also leaves the room. With good true, both
     * confirm and cancel call leaveRoom; confirm additionally opens the wallet in either case.
     */
    public void showRechargeDialog(boolean good) {
        showNoticeDialogWithOk("温馨提醒", "余额提醒", "当前余额不足1分钟", "去充值", new ActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(ChatVideoActivity.this, WalletActivity.class);
                startActivity(intent);
                if (good) {
                    presenter.leaveRoom(otherUserId);
                }
            }

            @Override
            public void onCancel() {
                if (good) {
                    presenter.leaveRoom(otherUserId);
                }
            }
        });
    }

    /**
     * Slides the hangup bar down past the screen bottom, slides the horizontal avatar bar up by
     * its own bottom edge, and fades the function bar. The next call reverses all three. With
     * realScreenHeight 2400 and a hangup bar top of 2000, the offset is 2400 - 2000 + 100 = 500,
     * which parks the bar 100px below the screen. getTop and getBottom ignore translation, so the
     * offsets are the same on every toggle.
     */
    public void toggleControls() {
        float topBarHeight = hangupContainer.getTop();
        float bottomBarHeight = avatarContainerH.getBottom();
        float hangupContainerOffset = realScreenHeight - topBarHeight + 100;
        if (controlsVisible) {
            controlsVisible = false;
            AnimatorSet splitAnimator = new AnimatorSet();
            splitAnimator.playTogether(
                    ObjectAnimator.ofFloat(functionLayout, "alpha", 0.0f),
                    ObjectAnimator.ofFloat(hangupContainer, "translationY", 0, hangupContainerOffset),
                    ObjectAnimator.ofFloat(avatarContainerH, "translationY", 0, -bottomBarHeight)
            );
            splitAnimator.setDuration(300);
            splitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            splitAnimator.start();
        } else {
            controlsVisible = true;
            AnimatorSet mergeAnimator = new AnimatorSet();
            mergeAnimator.playTogether(
                    ObjectAnimator.ofFloat(functionLayout, "alpha", 1.0f),
                    ObjectAnimator.ofFloat(hangupContainer, "translationY", hangupContainerOffset, 0),
                    ObjectAnimator.ofFloat(avatarContainerH, "translationY", -bottomBarHeight, 0)
            );
            mergeAnimator.setDuration(300);
            mergeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mergeAnimator.start();
        }
    }

    /**
     * Server reply to acceptChat. The room id arrives as a string, and Integer.valueOf throws
     * NumberFormatException if it is not numeric. A receive tone plays before joining.
     */
    @Override
    public void onChatAccepted(String roomId) {
        RingtonePlayer.getInstance(this).playReceive();
        this.roomId = Integer.valueOf(roomId);

        enterRoom(this.roomId);
    }

    public void showVerticalAvatar() {
        avatarContainerH.setVisibility(View.GONE);
        avatarContainerV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSendFailed(String errMsg) {
        showLongToast("发送失败" + errMsg);
    }


    /**
     * Adds the message to ChatActivity's static adapter so the chat screen shows it. Own messages
     * are always appended; incoming ones only when the sender's memberId equals the current peer.
     * Nothing is added when that adapter is null.
     */
    public void appendMessage(V2TIMMessage message, boolean self) {
        AwardAdapter messageCustom = ChatActivity.getAdapter();
        CustomMessageBean customMessageBean = ConversationUtils.parseCustomMessage(message);
        if (self) {
            MessageCustomEntity messageEntity = ConversationUtils.toMessageEntity(customMessageBean, message);
            if (messageEntity != null && messageCustom != null) {
                messageCustom.addData(messageEntity);
                ChatActivity.scrollToBottom();
            }
        } else if (customMessageBean != null) {
            if (customMessageBean.data != null && customMessageBean.data.fromUser.memberId.equals(otherUserId)) {
                MessageCustomEntity messageEntity1 = ConversationUtils.toMessageEntity(customMessageBean, message);
                if (messageEntity1 != null && messageCustom != null) {
                    messageCustom.addData(messageEntity1);
                    ChatActivity.scrollToBottom();
                }
            }
        }
    }

    /**
     * On success, echoes the sent message into the chat list and posts a LastChatEvent naming the
     * peer; on error, logs the code and shows a toast. Progress updates are ignored.
     */
    private void sendCustomMessage(String content, String type, BaseChatEvent chatEvent) {
        ConversationUtils.sendCustomMessage(content, type, chatEvent, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage data) {
                appendMessage(data, true);

                LastChatEvent lastChatEvent = new LastChatEvent();
                lastChatEvent.setUserID(otherUserId);
                EventBus.getDefault().post(lastChatEvent);
            }

            @Override
            public void onError(int code, String desc) {
                logVerbose("code=" + code + ",desc=" + desc);
                showLongToast("发送失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Runs on the Timer thread with no initial delay, so the first tick immediately shows 1
     * second. Only the text update hops to the UI thread. onUserVideoAvailable creates this timer
     * only while durationTimer is null, so it starts once per call.
     */
    private void startDurationTimer() {
        durationTimer = new Timer();
        durationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                duration++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeView.setText(TimeFormat.formatDuration(duration));
                    }
                });
            }
        }, 0, 1000);
    }

    private Timer durationTimer;
    private int duration;

    /**
     * The TRTC app id depends on the saved environment key, and a missing key counts as
     * production. After the video-call join, the local camera renders into localView with fill
     * mode, the microphone starts, and output is routed to the speaker.
     */
    private void enterRoom(int roomId) {
        String runEnv = getStringValue("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        //注意先区分测试环境或者正式环境
        params.sdkAppId = runEnv.equals("ENVIRONMENT_PRODUCT") ? SDK_APP_ID_PRODUCT : SDK_APP_ID_TEST;
        params.userId = selfUserId;
        params.roomId = roomId;
        params.userSig = userSig;

        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        new TRTCCloudDef.TRTCRenderParams();
        trtcCloud.startLocalPreview(true, localView);
        trtcCloud.startLocalAudio();
        trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);

        trtcCloud.getBeautyManager();
    }

    /**
     * Stops rendering and local capture before exitRoom, then destroys the singleton and nulls the
     * field so that onDestroy skips its own teardown. onBackPressed then closes the screen.
     */
    private void exitCall() {
        RingtonePlayer.getInstance(this).reset();
        if (trtcCloud != null) {
            trtcCloud.stopAllRemoteView();
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.muteAllRemoteAudio(true);
            trtcCloud.exitRoom();
            TRTCCloud.destroySharedInstance();
            trtcCloud = null;
        }
        onBackPressed();
    }

    /**
     * The dialog is bound to this TRTCCloud's beauty manager, so it must be built after the
     * instance exists. It is never built in fromAccept mode.
     */
    private void initBeauty() {
        beautyDialog = BeautyDialog.fromSaved(this, trtcCloud.getBeautyManager());
    }

    private BeautyDialog beautyDialog;

    /**
     * Each video view gets its own detector. Tapping the view that is currently small swaps the
     * two. Tapping the full-screen one toggles the controls unless isReleaseable() is true. Only
     * the small view can be dragged. onDown returns true so each detector receives the rest of the
     * gesture.
     */
    private void initGestures() {
        final GestureDetector gestureDetector = new GestureDetector(ChatVideoActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (swapped) {
                    if (!isReleaseable()) {
                        toggleControls();
                    }
                } else {
                    swapVideoViews();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!swapped) {
                    RelativeLayout.LayoutParams mLargeParams = (RelativeLayout.LayoutParams) localView.getLayoutParams();
                    int left = (int) (mLargeParams.leftMargin + (e2.getX() - e1.getX()));
                    int bottom = (int) (mLargeParams.topMargin + (e2.getY() - e1.getY()));
                    // Clamps horizontally to [marginLeft, screenWidth - marginLeft - smallWidth],
                    // e.g. [45, 735] on a 1080px screen with a 300px window.
                    if (left < marginLeft) {
                        mLargeParams.leftMargin = marginLeft;
                    } else if (left > screenWidth - marginLeft - smallWidth) {
                        mLargeParams.leftMargin = screenWidth - marginLeft - smallWidth;
                    } else {
                        mLargeParams.leftMargin = left;
                    }
                    // Clamps vertically to [marginTop, screenHeight - marginBottom - smallHeight],
                    // which keeps the window clear of the bottom controls.
                    if (bottom < marginTop) {
                        mLargeParams.topMargin = marginTop;
                    } else if (bottom > screenHeight - marginBottom - smallHeight) {
                        mLargeParams.topMargin = screenHeight - marginBottom - smallHeight;
                    } else {
                        mLargeParams.topMargin = bottom;
                    }
                    // The clamped position is written into the shared smallParams, so after a swap
                    // the other view appears at the same spot.
                    smallParams.setMargins(mLargeParams.leftMargin, mLargeParams.topMargin, 0, 0);
                    localView.setLayoutParams(smallParams);
                }
                return true;
            }
        });
        // Returning the detector's result consumes the touch stream on this view.
        localView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        final GestureDetector gestureDetector1 = new GestureDetector(ChatVideoActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Mirror image of the local view's detector: here, a tap while swapped is true means
            // this view is the small one, so it swaps.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (swapped) {
                    swapVideoViews();
                } else {
                    if (!isReleaseable()) {
                        toggleControls();
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (swapped) {
                    RelativeLayout.LayoutParams mLargeParams = (RelativeLayout.LayoutParams) remoteView.getLayoutParams();
                    int left = (int) (mLargeParams.leftMargin + (e2.getX() - e1.getX()));
                    int bottom = (int) (mLargeParams.topMargin + (e2.getY() - e1.getY()));
                    if (left < marginLeft) {
                        mLargeParams.leftMargin = marginLeft;
                    } else if (left > screenWidth - marginLeft - smallWidth) {
                        mLargeParams.leftMargin = screenWidth - marginLeft - smallWidth;
                    } else {
                        mLargeParams.leftMargin = left;
                    }
                    if (bottom < marginTop) {
                        mLargeParams.topMargin = marginTop;
                    } else if (bottom > screenHeight - marginBottom - smallHeight) {
                        mLargeParams.topMargin = screenHeight - marginBottom - smallHeight;
                    } else {
                        mLargeParams.topMargin = bottom;
                    }
                    smallParams.setMargins(mLargeParams.leftMargin, mLargeParams.topMargin, 0, 0);
                    remoteView.setLayoutParams(smallParams);
                }
                return true;
            }
        });
        remoteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector1.onTouchEvent(event);
            }
        });
    }

    /**
     * Exchanges the two layout params and the corner rounding. It then brings the new small view
     * to the front so it draws above the full-screen one.
     */
    public void swapVideoViews() {
        if (swapped) {
            swapped = false;
            remoteView.setLayoutParams(bigParams);
            localView.setLayoutParams(smallParams);
            setVideoOutline(localView, remoteView);
            containerLayout.bringChildToFront(localView);
        } else {
            swapped = true;
            remoteView.setLayoutParams(smallParams);
            localView.setLayoutParams(bigParams);
            setVideoOutline(remoteView, localView);
            containerLayout.bringChildToFront(remoteView);
        }
    }

    private TRTCCloud trtcCloud;
    private TRTCCloudListener trtcListener = new TRTCCloudListener() {

        // A negative result is a failed join and ends the call. On success, the heartbeat starts,
        // and the caller switches to the horizontal avatar bar.
        @Override
        public void onEnterRoom(long result) {
            if (result < 0) {
                exitCall();
            } else {
                startHeartbeat();
                if (isSelfDial) {
                    showHorizontalAvatar();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {
            connected = false;
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
        }

        // The first time remote video appears, the call counts as connected: the ringtone stops,
        // the duration timer starts, gifts are enabled and the hangup bar is shown. Later on/off
        // changes only start or stop rendering that user, and the timer is not restarted.
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (available) {
                RingtonePlayer.getInstance(ChatVideoActivity.this).stop();
                showLongToast("已接通");
                if (durationTimer == null) {
                    startDurationTimer();
                }
                tipView.setVisibility(View.GONE);
                trtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                trtcCloud.startRemoteView(userId, remoteView);
                connected = true;
                giftLayout.setVisibility(View.VISIBLE);
                showHangup();
            } else {
                trtcCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        }
    };

    /**
     * Preselects the first gift, then replaces giftList with the server list as given, null
     * included.
     */
    @Override
    public void showGifts(List<ChatGiftBean.Data> gifts) {
        if (gifts != null && !gifts.isEmpty()) {
            gifts.get(0).setChecked(true);
        }
        giftList = gifts;
    }

    /**
     * A missing detail counts as a zero balance. The balance is persisted as MY_MONEY and passed
     * to the gift dialog on open.
     */
    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean detail) {
        if (detail == null) {
            money = "0";
        } else {
            money = detail.getMoney();
        }
        saveString("MY_MONEY", money);
    }

    /**
     * Expects giftDialog to exist, since it is set when the gift dialog opens, and pos to index
     * giftList. It updates the shown and saved balance, then announces the gift to the peer as a
     * "gift" custom message with a count of "1".
     */
    @Override
    public void showGiftSent(String money, int pos) {
        giftDialog.updateMoney(money);
        saveString("MY_MONEY", money);
        GiftSendSuccessEvent giftSendEvent = new GiftSendSuccessEvent();
        ChatGiftBean.Data gift = giftList.get(pos);
        giftSendEvent.setGiftPath(gift.getImagePath());
        giftSendEvent.setGiftEffect(gift.getEffects());
        giftSendEvent.setGiftName(gift.getName());
        giftSendEvent.setGiftNum("1");
        BaseChatEvent<GiftSendSuccessEvent> event = new BaseChatEvent<>();
        event.setEvent(giftSendEvent);
        sendCustomMessage("【礼物】", "gift", event);
    }

    /**
     * Runs the same TRTC teardown as exitCall, but only if exitCall has not already nulled
     * trtcCloud. It also cancels both timers and restores the global invite flags.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
        AppConstants.isInVideoCall = false;
        AppConstants.canReceiveInvite = true;
        RingtonePlayer.getInstance(this).release();

        handler.removeCallbacks(timeoutRunnable);
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
            TRTCCloud.destroySharedInstance();
            trtcCloud = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Actions that touch the call or the server return without acting while isDebuggable() is
        // true.
        switch (v.getId()) {
            case R.id.iv_accept:
                if (isDebuggable()) return;

                if (fromAccept) {
                    showRechargeDialog(true);
                    return;
                }

                // Accepting needs both microphone and camera permission. If either is missing, an
                // explanation dialog is shown first and confirming it requests both.
                if (XXPermissions.isGranted(ChatVideoActivity.this, Manifest.permission.RECORD_AUDIO) && XXPermissions.isGranted(ChatVideoActivity.this, Manifest.permission.CAMERA)) {
                    presenter.acceptChat(selfUserId, otherUserId);
                    showHorizontalAvatar();
                } else {
                    showPermissionIntroList(new String[]{getString(R.string.permission_audio_title), getString(R.string.permission_camera_title)}, new String[]{getString(R.string.permission_audio_desc), getString(R.string.permission_camera_desc)}, new ActionListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(ChatVideoActivity.this)
                                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is true only when every requested permission was
                                            // granted; a partial grant is treated like a denial.
                                            if (all) {
                                                presenter.acceptChat(selfUserId, otherUserId);
                                                showHorizontalAvatar();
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

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.iv_hangup:
                if (isDebuggable()) return;
                // fromAccept mode leaves the room. Otherwise a connected call is ended by room id,
                // and a call that is still ringing is canceled between the two user ids.
                if (fromAccept) {
                    presenter.leaveRoom(otherUserId);
                } else {
                    if (connected) {
                        presenter.endChat(String.valueOf(roomId));
                    } else {
                        presenter.cancelCall(selfUserId, otherUserId);
                    }
                }
                break;
            case R.id.iv_micro:
                // Stops or restarts microphone capture and restyles the button. The white
                // background with the theme tint marks the microphone as on.
                if (micOn) {
                    micOn = false;
                    trtcCloud.stopLocalAudio();
                    microButton.setBackgroundResource(R.drawable.ic_bg_call_button_transparent);
                    microButton.setImageResource(R.drawable.ic_call_micro_mute);
                    microButton.setColorFilter(Color.WHITE);
                    showLongToast("麦克风已关");
                } else {
                    micOn = true;
                    trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                    microButton.setBackgroundResource(R.drawable.ic_bg_call_button_white);
                    microButton.setImageResource(R.drawable.ic_call_micro_normal);
                    microButton.setColorFilter(resolveThemeColor(R.attr.tabSelectedTextColor));
                    showLongToast("麦克风已开");
                }
                break;
            case R.id.iv_audio:
                // Despite its id, this button flips between front and rear cameras.
                // switchCamera(true) selects the front camera, and the white styling marks front.
                TXDeviceManager manager = trtcCloud.getDeviceManager();
                if (manager.isFrontCamera()) {
                    manager.switchCamera(false);
                    audioButton.setBackgroundResource(R.drawable.ic_bg_call_button_transparent);
                    audioButton.setColorFilter(Color.WHITE);
                } else {
                    manager.switchCamera(true);
                    audioButton.setBackgroundResource(R.drawable.ic_bg_call_button_white);
                    audioButton.setColorFilter(resolveThemeColor(R.attr.tabSelectedTextColor));
                }
                break;
            case R.id.iv_refuse:
                if (isDebuggable()) return;
                presenter.refuseChat(selfUserId, otherUserId);
                break;
            case R.id.iv_beauty:
            case R.id.llBeauty:
                if (isDebuggable()) return;
                // beautyDialog is null in fromAccept mode, where initBeauty is skipped, so the tap
                // does nothing there.
                if (beautyDialog != null) {
                    beautyDialog.show();
                }
                break;
            case R.id.iv_gift:
                if (isDebuggable()) return;
                // A new dialog is built on each open from the current giftList and balance.
                // Sending goes through presenter.sendGift, whose success returns in showGiftSent.
                giftDialog = new BottomGiftDialog(giftList, money, this);
                giftDialog.setOnGiftActionListener(new BottomGiftDialog.GiftActionListener() {
                    @Override
                    public void onSendGift(@Nullable Map<String, String> info, int pos) {
                        logVerbose("onSendGift=============");
                        presenter.sendGift(info, pos);
                        giftPos = pos;
                    }

                    @Override
                    public void onCharge() {
                        Intent intent = new Intent(ChatVideoActivity.this, WalletActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onGiftSelected(int pos) {
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.enableDrag(false).dismissOnTouchOutside(Boolean.FALSE).asCustom(giftDialog).show();
                break;
            // Clicking whichever view is currently small swaps it to full screen; clicking the
            // full-screen view does nothing here.
            case R.id.txRemoteVideoView:
                if (swapped) {
                    swapVideoViews();
                }
                break;
            case R.id.txLocalVideoView:
                if (!swapped) {
                    swapVideoViews();
                }
                break;
            default:
                break;
        }
    }

    // Sends the room heartbeat every 10 seconds
    private void startHeartbeat() {
        // Sends the first keep-alive immediately and then one every 10 seconds, from the Timer
        // thread, for the rest of the call.
        callTimer = new Timer();
        callTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.keepAlive(String.valueOf(roomId));
            }
        }, 0, 1000 * 10);
    }

    /**
     * A refusal from the other side ends the call through the same teardown path as every other
     * end signal.
     */
    @Override
    public void onCallRefused() {
        exitCall();
    }

    @Override
    public void onCallCanceled() {
        exitCall();
    }

    @Override
    public void onCallFinished() {
        exitCall();
    }
}
