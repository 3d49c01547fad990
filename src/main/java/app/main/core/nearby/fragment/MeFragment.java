/*
 * Builds the user's own profile ("me") screen: a header with avatar, name, ID and signature, fan
 * and follow counts, wallet balance, a banner carousel and a grid of menu shortcuts. initView
 * binds the views, wires click listeners, fills the menu titles and colours and attaches the
 * banner adapter. initData then inflates one menu cell per icon, and loadData asks the presenter
 * for banners. Every onResume asks the presenter for the profile of the stored user ID. The
 * presenter calls back into showBanners and showAnchorDetail. A scroll listener fades the toolbar
 * and title in as the page scrolls.
 */
package app.main.core.nearby.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.common.BeautyPreviewActivity;
import com.spring.happy.common.HelpCenterActivity;
import com.spring.happy.common.PrivateChatSettingActivity;
import com.spring.happy.common.RelationActivity;
import com.spring.happy.common.SettingActivity;
import com.spring.happy.common.TaskActivity;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.common.WebViewActivity;
import com.spring.happy.conversation.LatestVisitorActivity;
import com.spring.happy.userinfo.AuthCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseFragment;
import app.message.StatusBarUtils;
import app.message.DimensionUtils;
import app.message.PopupHelper;
import app.constants.AppConstants;
import app.main.module.nearby.ApiService;
import presenter.AnchorDetailPresenter;
import app.ui.adapter.BannerImageAdapter;
import com.bumptech.glide.Glide;

public class MeFragment extends BaseFragment<AnchorDetailPresenter> implements ApiService.ItemListView, View.OnClickListener {
    public int counter = 0;
    private ConstraintLayout headerLayout;
    private ImageView settingView;

    private Toolbar toolbar;
    private TextView titleView, idView, nameView, markView, fansKeyView, followedKeyView;
    private NestedScrollView scrollView;

    private ImageView coverView;
    private TextView avatarCheckingView;

    /**
     * Read from shared preferences in initView. onResume sends it to the presenter, and the header
     * click passes it as TARGET_ID, so both see an empty string if no ID was stored.
     */
    private String userId;

    private androidx.appcompat.app.ActionBar actionBar;

    private TextView fansView, followedView;
    private LinearLayout fansLayout, followedLayout;
    private FlexboxLayout itemContainer;

    private RelativeLayout myWalletLayout, authCenterLayout;
    private TextView moneyView;

    private Banner banner;
    private RelativeLayout rlFirst;
    private RelativeLayout rlSecond;
    private RelativeLayout rlThird;
    private RelativeLayout rlFourth;
    private RelativeLayout rlFifth;

    @Override
    public AnchorDetailPresenter createPresenter() {
        return new AnchorDetailPresenter(this);
    }

    private BannerImageAdapter bannerAdapter;
    /**
     * The same list instance is passed to the banner adapter and indexed by the banner click
     * handler.
     */
    private List<BannerBean.DatasBean> banners = new ArrayList<>();

    @Override
    public void showBanners(List<BannerBean.DatasBean> list) {
        // Hands the presenter's result to the adapter. The click handler still indexes the banners
        // field, not this list.
        bannerAdapter.updateData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        // Channel names ending in "QQ" mark the package for which the task entry can be hidden.
        boolean isQQPackage = PopupHelper.getChannel(hostActivity).endsWith("QQ");
        for (int i = 0; i < menuIcons.length; i++) {
            // The task icon is skipped only when audit mode is on, the icon is the task icon and
            // the channel ends in "QQ". The loop index is still passed to createMenuItem, so the
            // remaining items keep their colour slots.
            if (AppConstants.AUDIT_MODE & menuIcons[i] == R.drawable.ic_me_task & isQQPackage) {
                continue;
            }
            // menuTitles and menuColors are filled in initView, so this loop depends on initView
            // having run first. Titles line up with menuIcons by position.
            View menuItem = createMenuItem(menuIcons[i], menuTitles.get(i), i);
            itemContainer.addView(menuItem);
        }
    }

    /**
     * Menu order here decides grid order, title pairing and colour slot. onMenuItemClick
     * dispatches on these drawable IDs, not on position.
     */
    private int[] menuIcons = {
            R.drawable.ic_me_visitor,
            R.drawable.ic_me_task,
            R.drawable.ic_me_chat,
            R.drawable.ic_me_beauty,
            R.drawable.ic_me_help
    };

    /**
     * Filled in initView with six entries. createMenuItem reads slot i for the icon at
     * menuIcons[i].
     */
    private int[] menuColors = new int[6];

    private List<String> menuTitles = new ArrayList<>();

    @Override
    public void initView() {
        headerLayout = rootView.findViewById(R.id.clHeader);
        headerLayout.setOnClickListener(this);
        settingView = rootView.findViewById(R.id.ivSetting);
        settingView.setOnClickListener(this);
        myWalletLayout = rootView.findViewById(R.id.rlMyWallet);
        authCenterLayout = rootView.findViewById(R.id.rlAuthCenter);
        fansKeyView = rootView.findViewById(R.id.tvFansKey);
        fansView = rootView.findViewById(R.id.tvFans);
        followedKeyView = rootView.findViewById(R.id.tvFollowedKey);
        followedView = rootView.findViewById(R.id.tvFollowed);
        coverView = rootView.findViewById(R.id.ivCover);
        avatarCheckingView = rootView.findViewById(R.id.tvAvatarChecking);
        nameView = rootView.findViewById(R.id.tvName);
        idView = rootView.findViewById(R.id.tvID);
        markView = rootView.findViewById(R.id.tvMark);
        banner = rootView.findViewById(R.id.banner);
        itemContainer = rootView.findViewById(R.id.fblItem);
        fansLayout = rootView.findViewById(R.id.llFans);
        followedLayout = rootView.findViewById(R.id.llFollowed);
        moneyView = rootView.findViewById(R.id.tvMoneyNum);
        toolbar = rootView.findViewById(R.id.toolBar);
        titleView = rootView.findViewById(R.id.tv_title);
        scrollView = rootView.findViewById(R.id.scroll_view);
        titleView.setText("我的");
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastScrollY = 0;
            public int scrollThreshold = DimensionUtils.dp2px(hostActivity, 170.0F);
            // Masking with 0x00ffffff drops the alpha byte of the colour, so the scroll handler
            // can put its own alpha in the top byte.
            public int toolbarColor = getColorValue(R.color.colorPrimary) & 0x00ffffff;
            public int titleColor = getColorValue(R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Toolbar的背景色
                if (lastScrollY < scrollThreshold) {
                    // Clamps the offset to the threshold so the alpha never goes above 255.
                    // Example: with a 510 px threshold, scrollY 255 gives alpha 255*255/510 = 127,
                    // about half opaque.
                    scrollY = Math.min(scrollThreshold, scrollY);
                    scrollOffset = scrollY > scrollThreshold ? scrollThreshold : scrollY;
                    // (alpha << 24) | rgb builds an ARGB int. The integer division happens before
                    // the shift, so alpha steps in whole units from 0 to 255.
                    toolbar.setBackgroundColor(((255 * scrollOffset / scrollThreshold) << 24) | toolbarColor);
                    titleView.setTextColor(((255 * scrollOffset / scrollThreshold) << 24) | titleColor);
                }
                // The colour is only recomputed when the previous stored value was below the
                // threshold. Once this stores a value at or past the threshold, the next event
                // leaves the colours as they are.
                lastScrollY = scrollY;
            }
        });
        StatusBarUtils.setTransparent(hostActivity);
        StatusBarUtils.setPaddingTop(hostActivity, toolbar);
        // Colour 0 is fully transparent, so the toolbar and title start invisible and only appear
        // through the scroll listener.
        toolbar.setBackgroundColor(0);
        titleView.setTextColor(0);
        toolbar.setNavigationIcon(R.drawable.bg_shape_transparent);
        myWalletLayout.setOnClickListener(this);
        authCenterLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        followedLayout.setOnClickListener(this);

        //初始化数据
        userId = getSpString("USERID", "");
        // Shows the raw stored ID until showAnchorDetail replaces it with the "ID：" prefixed value
        // from the server.
        idView.setText(userId);
        String name = getSpString("NICKNAME", "");
        nameView.setText(name);

        bannerAdapter = new BannerImageAdapter(hostActivity, banners);
        banner.setAdapter(bannerAdapter);
        menuTitles.add(getString(R.string.title_visitor));
        menuTitles.add(getString(R.string.title_task));
        menuTitles.add(getString(R.string.title_chat_setting));
        menuTitles.add(getString(R.string.title_beauty_settings));
        menuTitles.add(getString(R.string.title_help_center));
        menuColors[0] = getColorValue(R.color.colorAccent);
        menuColors[1] = getColorValue(R.color.deepSkyBlue);
        menuColors[2] = getColorValue(R.color.green);
        menuColors[3] = getColorValue(R.color.colorPrimary);
        menuColors[4] = getColorValue(R.color.colorAccent);
        menuColors[5] = getColorValue(R.color.khaki);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Indexes the banners field by the carousel position, then opens the banner's jump
                // URL in the web view with the banner name as its title.
                BannerBean.DatasBean bean = banners.get(position);
                Intent intent = new Intent(hostActivity, WebViewActivity.class);
                intent.putExtra("webView_title", bean.getBannerName());
                intent.putExtra("webView_url", bean.getJumpUrl());
                startActivity(intent);
            }
        });
    }

    public View createMenuItem(final int iconId, String title, final int index) {
        View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.layout_me_item, null);
        ImageView ivIcon = inflate.findViewById(R.id.ivIcon);
        // index is the position in menuIcons, not in the container, so a skipped item does not
        // shift the colours of later ones.
        ivIcon.setColorFilter(menuColors[index]);
        TextView itemView = inflate.findViewById(R.id.tvItem);
        LinearLayout containerView = inflate.findViewById(R.id.llContainer);
        final int screenWidth = DimensionUtils.getScreenWidth(hostActivity);
        // Three cells share the screen width minus 61dp. Example: a 1080 px screen at density 3
        // leaves 1080 - 183 = 897 px, so each cell is 299 px wide.
        int itemWidth = screenWidth - DimensionUtils.dp2px(hostActivity, 61.0F);
        itemWidth = itemWidth / 3;  //一行显示3个
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = itemWidth;
        inflate.setLayoutParams(layoutParams);
        Glide.with(hostActivity).load(iconId).into(ivIcon);
        itemView.setText(title);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the drawable ID captured for this cell, so moving an icon in
                // menuIcons does not change where it leads.
                onMenuItemClick(iconId);
            }
        });
        return inflate;
    }

    /**
     * Written by the scroll listener with the clamped offset that sets the current toolbar alpha.
     */
    private int scrollOffset = 0;

    private void onMenuItemClick(int iconId) {
        switch (iconId) {
            case R.drawable.ic_me_visitor:
                openActivity(LatestVisitorActivity.class);
                break;
            case R.drawable.ic_me_task:
                openActivity(TaskActivity.class);
                break;
            case R.drawable.ic_me_invite:
                showToast("该功能待开放...");
                break;
            case R.drawable.ic_me_beauty:
                openActivity(BeautyPreviewActivity.class);
                break;
            case R.drawable.ic_me_chat:
                openActivity(PrivateChatSettingActivity.class);
                break;
            case R.drawable.ic_me_help:
                openActivity(HelpCenterActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // Only banners are loaded here. The profile is loaded in onResume, so it refreshes every
        // time the fragment returns to the foreground.
        presenter.loadBanners();
    }

    public void openRelation(int position) {
        Intent intent = new Intent(hostActivity, RelationActivity.class);
        // The tab index tells RelationActivity which list to open. onClick passes 0 for followed
        // and 1 for fans.
        intent.putExtra("relationTabPos", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSetting:
                openActivity(SettingActivity.class);
                break;
            case R.id.llFollowed:
                openRelation(0);
                break;
            case R.id.llFans:
                openRelation(1);
                break;
            case R.id.clHeader:
                Intent intent = new Intent(getActivity(), AnchorInfoActivity.class);
                // Opens the detail page of the current user by passing the stored ID as the
                // target.
                intent.putExtra("TARGET_ID", userId);
                startActivity(intent);
                break;
            case R.id.rlAuthCenter:
                openActivity(AuthCenterActivity.class);
                break;
            case R.id.rlMyWallet:
                openActivity(WalletActivity.class);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the userId read in initView. The reply arrives through showAnchorDetail.
        presenter.loadAnchorDetail(userId);
    }

    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean baseData) {
        logDebug("showData==================");
        AnchorDetailBean.DatasBean.VerifyVOBean verifyVO = baseData.getVerifyVO();
        Boolean photoHasVerify = verifyVO.getPhotoHasVerify();
        // The "checking" label is shown when the verify data reports photoHasVerify as true, and
        // hidden otherwise.
        avatarCheckingView.setVisibility(photoHasVerify ? View.VISIBLE : View.GONE);
        String photo = verifyVO.getPhoto();
        // A non-empty photo from the verify data takes priority over the profile photo.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(this).load(photo).into(coverView);
        } else {
            Glide.with(this).load(baseData.getPhoto()).into(coverView);
        }
        idView.setText("ID：" + baseData.getId());
        nameView.setText(baseData.getNickname());
        markView.setText(baseData.getSignature());
        fansView.setText(baseData.getFans());
        followedView.setText(baseData.getFavorite());
        moneyView.setText(baseData.getMoney());
        // Caches the balance and mobile number in preferences under MY_MONEY and MOBILE. These
        // values are written each time the detail loads.
        putStringValue("MY_MONEY", baseData.getMoney());
        putStringValue("MOBILE", baseData.getMobile());
    }

}
