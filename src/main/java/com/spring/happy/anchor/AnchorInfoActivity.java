/*
 * Shows one member's profile screen: photo banner, basic and detail fields, hobby chips, up to
 * four received gifts and up to four videos. The presenter answers the load requests sent from
 * initView by calling back into this view (showAnchorDetail, showGifts, setBlacklisted,
 * setFollowing). Clicks reach a single onClick, which either opens another screen or asks the
 * presenter for something whose answer comes back through a callback, such as showGiftDialog,
 * showLabels or onFollowed. The blacked and followed flags are shared between the menu popup and
 * the block and follow callbacks, which keep them current.
 */
package com.spring.happy.anchor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.common.ReportActivity;
import com.spring.happy.common.VideoPlayActivity;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.conversation.BottomGiftDialog;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.widget.CustomBubbleAttachPopup;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.anchor.Logger;
import app.anchor.AnchorPresenter;
import app.anchor.Logger2;
import app.model.BaseActivity;
import app.message.DimensionUtils;
import app.message.StatusBarUtils;
import app.message.ThemeUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AnchorInfoActivity extends BaseActivity<AnchorPresenter> implements Logger.AnchorView, View.OnClickListener {

    /**
     * Starts fully transparent; its alpha rises with the scroll position, in step with the toolbar
     * background.
     */
    private TextView titleView;  //在整个activity滑动时候进行渐变
    private Toolbar toolbar;  //在整个activity滑动时候进行渐变
    private NestedScrollView scrollView;  //main scroll view
    private Banner banner;  //banner
    /**
     * Adapter for the banner, built over the photoList field; later data arrives through
     * refreshData, not by changing this list.
     */
    private Logger2 photoAdapter;
    private TextView functionView;
    private LinearLayout containerLayout;  //Container view
    private TextView genderView;
    private TextView nameView;  //姓名
    private TextView ageView;  //年龄
    private TextView idView;
    private TextView addressView;  //address
    // 爱好
    private FlexboxLayout hobbyLayout;
    private FlexboxLayout giftLayout;
    private FlexboxLayout videoLayout;
    private ImageView giftArrow;
    private ImageView videoArrow;

    private TextView heightView;
    private TextView houseView;
    private TextView emotionView;  //感情状态
    private TextView incomeView;
    private TextView educationView;  //学历
    private TextView signView;  //签名

    private TextView accostView;
    private LinearLayout videoCallLayout;
    private LinearLayout messageChatLayout;
    private LinearLayout giftSendLayout;
    private ImageView bannerPlaceHolder;

    private ActionBar actionBar;
    /**
     * The list the adapter is built with; showAnchorDetail hands a new list to refreshData and
     * leaves this one unchanged.
     */
    private List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoList = new ArrayList<>();
    private int pageIndex = 0;
    private String targetId;  //targetId

    /**
     * Last scroll position used for the fade, clamped to the scroll listener's threshold.
     */
    private int scrollOffset = 0;
    /**
     * Face photo URL handed to the chat and video-call screens; it is only assigned in
     * showAnchorDetail when the member has no photos, and stays null until then.
     */
    private String facePhoto;
    /**
     * Set by setBlacklisted and by each block and unblock callback; read by the menu popup and by
     * handleMenuPosition to choose between block and unblock.
     */
    private boolean blacked;  //是否屏蔽
    /**
     * Set by setFollowing and flipped by onFollowChanged; decides whether menu item 0 sends "0" or
     * "1".
     */
    private boolean followed;  //是否关注
    private List<LabelBean.DatasBean> labelList = new ArrayList<>();  //举报标签
    private List<String> labelNames = new ArrayList<>();//举报标签名称
    /**
     * Created in showGiftDialog; onGiftSent uses it, so that callback needs the dialog to have
     * been shown first.
     */
    private BottomGiftDialog giftDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_info;
    }

    @Override
    public void initView() {
        // The member to show comes in as the TARGET_ID extra; each presenter request and each
        // started screen below uses it.
        Intent intent = getIntent();
        targetId = intent.getStringExtra("TARGET_ID");
        // The signed-in user's id from stored strings, with an empty string when none is stored.
        String userID = getStringValue("USERID", "");
        toolbar = findViewById(R.id.toolBar);
        titleView = findViewById(R.id.tv_title);
        functionView = findViewById(R.id.tv_function);
        ThemeUtils.applyTheme(this,functionView);
        nameView = findViewById(R.id.tvName);
        ageView = findViewById(R.id.tvAge);
        addressView = findViewById(R.id.tvAddress);
        idView = findViewById(R.id.tvID);
        //设置banner宽高一样
        banner = findViewById(R.id.banner);
        scrollView = findViewById(R.id.nestedScrollView);
        containerLayout = findViewById(R.id.ll_container);
        genderView = findViewById(R.id.tvGender);
        signView = findViewById(R.id.tvSign);
        emotionView = findViewById(R.id.tvEmotionState);
        educationView = findViewById(R.id.tvEducation);
        heightView = findViewById(R.id.tvHeight);
        houseView = findViewById(R.id.tvHouse);
        incomeView = findViewById(R.id.tvIncome);
        hobbyLayout = findViewById(R.id.fblHobby);
        giftLayout = findViewById(R.id.fblGift);
        videoLayout = findViewById(R.id.fblVideoShow);
        giftArrow = findViewById(R.id.ivGiftArrow);
        videoArrow = findViewById(R.id.ivVideoArrow);
        accostView = findViewById(R.id.tvAccost);
        videoCallLayout = findViewById(R.id.llVideoCall);
        messageChatLayout = findViewById(R.id.llMesssageChat);
        giftSendLayout = findViewById(R.id.llGiftSend);
        bannerPlaceHolder = findViewById(R.id.bannerPlaceHolder);

        //setup banner view
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int screenWidth = DimensionUtils.getScreenWidth(this);
        params.height = screenWidth;
        params.width = screenWidth;
        banner.setLayoutParams(params);
        // The adapter is created over the still-empty photoList; showAnchorDetail fills it later.
        photoAdapter = new Logger2(this,photoList);
        banner.setAdapter(photoAdapter);

        // init data
        presenter.loadGifts(targetId);
        presenter.loadGiftRecords(targetId, "1");
        presenter.checkBlacklisted(targetId, userID);
        presenter.checkFollowing(targetId);

        //实现滑动顶部悬浮层渐变
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Last reported scroll position; fade updates happen only while this is below the
            // threshold.
            public int lastScrollerY = 0;
            // Scroll distance at which the toolbar and title reach full opacity.
            public int threshold = DimensionUtils.dp2px(AnchorInfoActivity.this,170);
            // Masking with 0xffffff drops the alpha byte, keeping just the RGB that the alpha
            // computed on each scroll is ORed onto.
            public int toolbarColor = ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary) & 0xffffff;
            public int titleColor = ContextCompat.getColor(getApplicationContext(),R.color.white) & 0xffffff;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                // Once lastScrollerY reaches the threshold, later events only record the position
                // until it falls below again, so the bar stays opaque while scrolled far down.
                if (lastScrollerY < threshold) {
                    y = Math.min(threshold, y);
                    // After the min above this picks y again; for example, with threshold 500 and
                    // y 800, scrollOffset becomes 500.
                    scrollOffset = y <= threshold ? y : threshold;
                    // Shifting binds looser than the arithmetic, so the alpha is
                    // (scrollOffset*255/threshold) placed in the top byte; with threshold 500 and
                    // y 250 that is 127, about half opaque, and y 500 gives 255.
                    toolbar.setBackgroundColor(scrollOffset * 255 / threshold << 24 | toolbarColor);
                    titleView.setTextColor(scrollOffset * 255 / threshold << 24 | titleColor);
                }
                // Stores the clamped y when the fade ran, otherwise the raw y.
                lastScrollerY = y;
            }
        });
        // Zero is fully transparent, matching scroll position 0 before any scroll event arrives.
        toolbar.setBackgroundColor(0);
        titleView.setTextColor(0);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarPadding(this, toolbar);

        // listeners
        videoArrow.setOnClickListener(this);
        giftArrow.setOnClickListener(this);
        functionView.setOnClickListener(this::onClick);
        accostView.setOnClickListener(this::onClick);
        videoCallLayout.setOnClickListener(this::onClick);
        messageChatLayout.setOnClickListener(this::onClick);
        giftSendLayout.setOnClickListener(this::onClick);
    }

    @Override
    public AnchorPresenter createPresenter() {
        return new AnchorPresenter(this);
    }

    /**
     * Builds one received-gift tile: an image loaded by Glide and the count shown as "x " followed
     * by num.
     */
    public View createGiftView(String path,String num) {
        // List of gifts list bean view
        View giftViews = LayoutInflater.from(this).inflate(R.layout.layout_gift_received,null);
        TextView giftNumView = giftViews.findViewById(R.id.tvGiftNum);
        ImageView giftImg = giftViews.findViewById(R.id.ivGift);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four tiles share a row after subtracting dp2px(this,55); with a 1080 px screen and 165
        // px subtracted, each tile is (1080-165)/4 = 228 px wide.
        int giftViewSize = ((DimensionUtils.getScreenWidth(this)-DimensionUtils.dp2px(this,55)) / 4);
        layoutParams.width = giftViewSize;
        giftViews.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = giftImg.getLayoutParams();
        // The image is a square slightly smaller than its tile, for example 228 minus the
        // dp2pxInt(this,5) result.
        layoutParams1.width = giftViewSize - DimensionUtils.dp2pxInt(this,5);
        layoutParams1.height = giftViewSize - DimensionUtils.dp2pxInt(this,5);
        giftImg.setLayoutParams(layoutParams1);
        Glide.with(this).load(path).into(giftImg);
        giftNumView.setText("x "+num);

        return giftViews;
    }

    /**
     * Hobby chip with margins on its top and right only, so chips in the flex layout are spaced
     * from the one before and the row above.
     */
    public Chip createHobbyChip(String name) {
        Chip chip = new Chip(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DimensionUtils.dp2px(this, 5), DimensionUtils.dp2px(this, 5), 0);
        chip.setLayoutParams(layoutParams);
        chip.setText(name);

        return chip;
    }

    /**
     * Builds a video tile: the cover shows firstphoto when it is non-empty, otherwise path itself
     * is handed to Glide.
     */
    public View createVideoView(String firstphoto,String path) {
        View videoView = LayoutInflater.from(this).inflate(R.layout.layout_video_show,null);
        TextView videoPlayIcon = videoView.findViewById(R.id.ivVoicePlay);
        ThemeUtils.applyTheme(this, videoPlayIcon);
        RoundedImageView videoCoverImg = videoView.findViewById(R.id.ivVideoCover);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same four-per-row width as the gift tiles, so both rows line up.
        int giftViewSize = ((DimensionUtils.getScreenWidth(this)-DimensionUtils.dp2px(this,55)) / 4);
        layoutParams.width = giftViewSize;
        videoView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = videoCoverImg.getLayoutParams();
        layoutParams1.width = giftViewSize - DimensionUtils.dp2pxInt(this,5);
        // Cover height is one and a half tile widths, for example 228*3/2 = 342 px.
        layoutParams1.height = giftViewSize*3/2;
        videoCoverImg.setLayoutParams(layoutParams1);
        Glide.with(this)
                .load(TextUtils.isEmpty(firstphoto) ? path : firstphoto)
                .placeholder(R.drawable.ic_placeholder)
                .into(videoCoverImg);
        RelativeLayout videoPlay = videoView.findViewById(R.id.rl_container);
        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AnchorInfoActivity.this, VideoPlayActivity.class);
                intent.putExtra("video_url", path);
                // The index is read when clicked, so it is the tile's current position among
                // videoLayout's children.
                intent.putExtra("currentIndex", videoLayout.indexOfChild(videoView));
                intent.putExtra("otherId", targetId);
                startActivity(intent);
            }
        });

        return videoView;
    }

    /**
     * Opens a one-to-one chat whose conversation id is "c2c_" followed by the target id, with the
     * displayed nickname and an empty draft.
     */
    private void openChat() {

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("conversationID", "c2c_" + targetId);
        intent.putExtra("c2c_user_id", targetId);
        // Reads the name from the view, so before showAnchorDetail runs it is whatever text the
        // layout holds.
        intent.putExtra("c2c_show_name", nameView.getText().toString());
        intent.putExtra("c2c_face_url", facePhoto);
        intent.putExtra("c2c_draft_text", "");
        startActivity(intent);
    }

    /**
     * A single handler serves every clickable view here, told apart by view id; ids not listed do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivGiftArrow:
                intent = new Intent(this, GiftReceivedActivity.class);
                intent.putExtra("anchor_id",targetId);
                startActivity(intent);
                break;

            case R.id.llMesssageChat:
                openChat();
                break;
            case R.id.ivVideoArrow:
                intent = new Intent(this, VideoShowActivity.class);
                intent.putExtra("otherId", targetId);
                startActivity(intent);
                break;
            case R.id.llVideoCall:
                startVideoCall();
                break;
            case R.id.tvAccost:
                // Sent with the signed-in user's id; success is announced by onReported.
                presenter.report(targetId, getStringValue("USERID", ""));
                break;
            case R.id.llGiftSend:
                // The list comes back through showGiftDialog, which opens the dialog.
                presenter.loadGiftList();
                break;
            case R.id.tv_function:
                // The popup is given the current blacked and followed flags, so its entries follow
                // the latest known state; back press does not close it.
                new XPopup.Builder(this)
                        .atView(functionView)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .asCustom(new CustomBubbleAttachPopup(AnchorInfoActivity.this,blacked,followed, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String data) {

                                handleMenuPosition(position);
                            }
                        }))
                        .show();

                break;
            default:
                break;
        }
    }

    /**
     * Camera and microphone first, then the call is applied for; onFollowed dials.
     */
    private void startVideoCall() {
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)
                && XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            presenter.follow(getStringValue("USERID", ""), targetId);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only a grant of both permissions starts the request; a partial grant
                            // does nothing here.
                            if (all) {
                                presenter.follow(getStringValue("USERID", ""), targetId);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Called on any denial, including a permanent one, and only shows a
                            // toast.
                            showLongToast("无法正常进行视频通话");
                        }
                    });
        }
    }

    /**
     * The call was applied for: dial, as the chat screen does.
     */
    @Override
    public void onFollowed() {
        // The extras mark this side as the caller and pass the other member's id, face photo and
        // displayed nickname.
        Intent intent = new Intent(this, ChatVideoActivity.class);
        intent.putExtra("isSelfDial", true);
        intent.putExtra("videoCallOtherId", targetId);
        intent.putExtra("videoCallOtherFaceUrl", facePhoto);
        intent.putExtra("videoCallOtherNickname", nameView.getText().toString());
        intent.putExtra("videoCallShow", false);
        startActivity(intent);
    }

    /**
     * The greeting was sent.
     */
    @Override
    public void onReported() {
        // Reached after the presenter.report request made from the tvAccost button.
        showLongToast("已打招呼");
    }

    /**
     * Left empty: followed is not flipped, so it keeps the last confirmed value.
     */
    @Override
    public void onFollowChangeFailed() {
    }

    /**
     * The gift dialog, as in a call: it sends to the member stored as USERID_OTHER.
     */
    @Override
    public void showGiftDialog(List<ChatGiftBean.Data> gifts) {
        // Must be saved before the dialog is built, since it reads the recipient from this key.
        saveString("USERID_OTHER", targetId);
        // Balance comes from the stored MY_MONEY string, "0" when missing.
        giftDialog = new BottomGiftDialog(gifts, getStringValue("MY_MONEY", "0"), this);
        giftDialog.setOnGiftActionListener(new BottomGiftDialog.GiftActionListener() {
            @Override
            public void onSendGift(Map<String, String> map, int pos) {
                // The dialog builds the request map; the result comes back through onGiftSent.
                presenter.sendGift(map);
            }

            @Override
            public void onGiftSelected(int position) {
            }

            @Override
            public void onCharge() {
                startActivity(new Intent(AnchorInfoActivity.this, WalletActivity.class));
            }
        });
        new XPopup.Builder(this).asCustom(giftDialog).show();
    }

    @Override
    public void onGiftSent(String money) {
        // Shows the balance returned by the presenter in the open dialog.
        giftDialog.updateMoney(money);
        showLongToast("赠送成功");
    }

    /**
     * Maps popup entries to actions: 0 follow toggle, 1 block toggle, 2 report labels, 3 a share
     * toast; other positions do nothing.
     */
    private void handleMenuPosition(int position)
    {
        switch (position)
        {
            case 0:
                // follow or unfollow, depending on the current state
                presenter.updateFollow(targetId, followed ? "0": "1");
                break;
            case 1:  //block,unblock each other
                if (blacked) {
                    presenter.unblockUser(targetId);
                } else {
                    presenter.blockUser(targetId);
                }
                break;
            case 2:
                // Labels arrive in showLabels, which opens the report choice list.
                presenter.loadLabels();
                break;
            case 3:
                showLongToast("分享");
                break;
        }
    }

    /**
     * Fills every profile view from one detail record; each list from datasBean must be non-null,
     * since size() or a for-each is applied to it directly.
     */
    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean datasBean) {
        int x = 0;
        //photo list view
        List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoList = datasBean.getPhotoVOList();
        photoAdapter.refreshData(photoList);
        // Without photos the banner is hidden and the face photo fills the placeholder instead.
        if (photoList.size() > 0)
        {
            banner.setVisibility(View.VISIBLE);
            bannerPlaceHolder.setVisibility(View.GONE);
        }
        else
        {
            banner.setVisibility(View.GONE);
            bannerPlaceHolder.setVisibility(View.VISIBLE);
            facePhoto = datasBean.getPhoto();
            Glide.with(this).load(facePhoto).into(bannerPlaceHolder);

        }

        //Basic info
        ageView.setText(datasBean.getAge()+"岁");
        nameView.setText(datasBean.getNickname());
        titleView.setText(datasBean.getNickname());
        idView.setText("ID号："+datasBean.getId());

        //hobbies
        List<AnchorDetailBean.DatasBean.HobbiesListBean> hobbiesList = datasBean.getHobbiesList();
        // Chips are appended, so a second call adds the hobbies again after the existing ones.
        for (AnchorDetailBean.DatasBean.HobbiesListBean listBean:hobbiesList)
        {
            Chip chip = createHobbyChip(listBean.getName());
            hobbyLayout.addView(chip);
        }

        //city
        addressView.setText(datasBean.getCity());


        //detail
        heightView.setText(datasBean.getHeight()+"cm");
        List<AnchorDetailBean.DatasBean.HousingVBean> housingVBeans = datasBean.getHousingV();
        //住房等级
        houseView.setText(housingVBeans.size() > 0 ? housingVBeans.get(0).getName() : "保密");

        //感情状态
        List<AnchorDetailBean.DatasBean.MaritalStatusVBean> maritalStatusVBeans = datasBean.getMaritalStatusV();
        emotionView.setText(maritalStatusVBeans.size() > 0 ? maritalStatusVBeans.get(0).getName() : "保密");

        List<AnchorDetailBean.DatasBean.IncomeVBean> incomeVBeans = datasBean.getIncomeV();
        //收入等级
        incomeView.setText(incomeVBeans.size() > 0 ? incomeVBeans.get(0).getName() : "保密");

        List<AnchorDetailBean.DatasBean.EducationVBean> educationVBeans = datasBean.getEducationV();
        //学历
        educationView.setText(educationVBeans.size() > 0 ? educationVBeans.get(0).getName() : "保密");

        // Only the string "1" gives the male icon in blue; any other value, including null, gives
        // the female icon in red.
        if("1".equals(datasBean.getSex())){
            genderView.setText(getString(R.string.font_male));
            ((TextView)genderView).setTextColor(Color.BLUE);
        }else{
            genderView.setText(getString(R.string.font_female));
            ((TextView)genderView).setTextColor(Color.RED);
        }
        ThemeUtils.applyTheme(this, genderView);

        signView.setText(datasBean.getSignature());

        //video
        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videoDetailVOListBeans = datasBean.getVideoDetailVOList();
        // The arrow to the full video list shows only when there is at least one video.
        if (videoDetailVOListBeans.size() > 0)
        {
            videoArrow.setVisibility(View.VISIBLE);
            // Both branches add at most four tiles: the first four when there are more, otherwise
            // all of them.
            if (videoDetailVOListBeans.size() > 4)
            {
                for (x=0; x<4; x++)
                {
                    AnchorDetailBean.DatasBean.VideoDetailVOListBean videoDetailVOListBean1 = videoDetailVOListBeans.get(x);
                    View video = createVideoView(videoDetailVOListBean1.getVideoFirstPhotoUrl(), videoDetailVOListBean1.getVideoPath());
                    videoLayout.addView(video);
                }
            }
            else
            {
                for (AnchorDetailBean.DatasBean.VideoDetailVOListBean videoDetailVOListBean : videoDetailVOListBeans)
                {
                    View video = createVideoView(videoDetailVOListBean.getVideoFirstPhotoUrl(), videoDetailVOListBean.getVideoPath());
                    videoLayout.addView(video);
                }
            }
        }
        else
        {
            videoArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> labels)
    {
        // labelNames is cleared first, so reopening the list does not repeat names from earlier
        // loads.
        labelList = labels;
        labelNames.clear();
        for (LabelBean.DatasBean label : labelList) {
            String name = label.getName();
            labelNames.add(name);
        }
        // The names go to the popup in server order, so the selected position matches the label at
        // that index.
        String[] labels1 = labelNames.toArray(new String[labelNames.size()]);
        new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.TRUE)
                .asCenterList(null, labels1, new OnSelectListener() {

                    @Override
                    public void onSelect(int position, String data) {

                        Intent intent = new Intent(AnchorInfoActivity.this, ReportActivity.class);
                        // The chosen label's name is sent both as the report type and as the
                        // report name.
                        intent.putExtra("report_type", data);
                        intent.putExtra("reportName", data);
                        intent.putExtra("otherID", targetId);
                        startActivity(intent);
                    }
                })
                .show();

    }

    public void showToast2(String text) {}

    /**
     * Same four-item rule as the videos: the first four gifts when there are more, all when four
     * or fewer, and the arrow to the full list hidden when there are none.
     */
    @Override
    public void showGifts(List<AnchorGiftReceivedBean.DatasBean> giftList)
    {
        int x;
        if (giftList.size() > 0)
        {
            giftArrow.setVisibility(View.VISIBLE);
            if (giftList.size() > 4)
            {
                for (x=0; x<4; x++)
                {
                    AnchorGiftReceivedBean.DatasBean receivedBean = giftList.get(x);
                    View gift = createGiftView(receivedBean.getImagePath(), receivedBean.getNumber());
                    giftLayout.addView(gift);
                }
            }
            else
            {
                for (AnchorGiftReceivedBean.DatasBean receivedBean : giftList)
                {
                    View gift = createGiftView(receivedBean.getImagePath(), receivedBean.getNumber());
                    giftLayout.addView(gift);
                }
            }
        }
        else
        {
            giftArrow.setVisibility(View.GONE);
        }
    }


    /**
     * block each other for blacklist
     */
    @Override
    public void onBlocked() {

        // Blocked now, so the next menu use offers unblock.
        blacked = true;
        showLongToast("已拉黑");
    }

    @Override
    public void setBlacklisted(boolean blacked) {

        // Receives the current block state from the presenter.
        this.blacked = blacked;
    }

    @Override
    public void onBlockFailed() {
        // Sets the flag back to not blocked, the state it had when blocking was requested.
        blacked = false;
        showLongToast("拉黑失败");

    }

    @Override
    public void onUnblocked() {
        blacked = false;
        showLongToast("已解除");
    }

    @Override
    public void onUnblockFailed() {
        // Sets the flag back to blocked, the state it had when unblocking was requested.
        blacked = true;
        showLongToast("解除失败");
    }

    @Override
    public void setFollowing(boolean followed)
    {
        // Receives the current follow state from the presenter; onFollowChanged flips from this
        // value.
        this.followed = followed;
    }

    @Override
    public void onFollowChanged()
    {
        // Flipping is correct only while the flag matched the state that updateFollow was asked to
        // change.
        followed = !followed;
        showLongToast(followed ? "已关注" : "已取消");
    }
    /**
     * Loading callbacks left empty; this screen shows no progress state.
     */
    public void onLoadStarted() {

    }

    public void onNoDataCallback() {

    }

    public void onLoadFinished() {

    }




}
