/*
 * Shows the main tabs only once a saved token exists, and styles the custom tab views by hand on
 * every selection change. initView applies the stored environment, sends the user to login when
 * TOKEN is empty, builds the pager, and then asks LoginPresenter to auto-login. The view callback
 * onLoginSuccess then initialises the conversation helper and logs in to IM. messageDot is shared
 * by two parts: the tab listener hides it, and the event handler shows it while another tab is
 * current. HomeFragment nests a second pager inside the first page, using the child fragment
 * manager.
 */
package com.spring.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.spring.happy.event.NewMessageComeEvent;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

import app.main.core.nearby.fragment.MeFragment;
import app.nearby.fragment.DataCallback;
import app.nearby.fragment.LivelyFragment;
import app.nearby.fragment.MessageFragment;
import app.nearby.fragment.NearbyFragment;
import app.nearby.fragment.NearbyListFragment;
import app.nearby.fragment.VideoFragment;
import app.chat.adapter.ConversationUtils;
import app.login.DisplayUtils;
import app.login.LoginPresenter;
import app.model.BaseActivity;
import app.ui.adapter.TabPagerAdapter;
import app.ui.adapter.TabPagerAdapter2;

/**
 * The main screen: bottom tabs Home (sub-tabs Recommend, Lively, Nearby, Newest), Video, Message
 * and Me.
 * The "switch2Index" extra picks the tab shown first. On start it renews the saved session
 * (member/quickLogin) and then signs in to IM; without a saved session it opens LoginActivity
 * instead, and a session the server no longer knows is answered -1, whose expiry leads there too.
 */
public class MainActivity extends BaseActivity<LoginPresenter> implements DisplayUtils.AuthCodeLoginView {

    /** The tab indexes TaskActivity opens: 0 Home, 2 Message, 3 Me (1 is the video feed). */
    private static final int MESSAGE_TAB = 2;

    /**
     * Assigned in initView only after the token check passes. onNewMessageCome reads it to learn
     * which page is current.
     */
    private ViewPager viewPager;
    /**
     * Found inside the custom view of tab MESSAGE_TAB after the custom views are attached.
     */
    private View messageDot;

    /**
     * The bottom tabs, in order.
     */
    private static List<Fragment> mainTabs() {
        // The order must match the titles and both icon arrays in initView, and index 2 must be
        // MessageFragment for MESSAGE_TAB to mean the Message tab.
        return Arrays.asList(new HomeFragment(), new VideoFragment(), new MessageFragment(), new MeFragment());
    }

    /**
     * The home sub-tabs, in order: Recommend, Lively, Nearby, Newest.
     */
    private static List<Fragment> homeTabs() {
        // Must line up one-to-one with the four titles passed in HomeFragment.onCreateView.
        return Arrays.asList(new DataCallback(), new LivelyFragment(), new NearbyFragment(), new NearbyListFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        // Runs before the token check, so the stored environment (default ENVIRONMENT_PRODUCT) is
        // applied even when this screen hands off to login.
        applyEnvironment(getStringValue("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT"));
        // A missing TOKEN reads as the default empty string, which means there is no saved
        // session. finish() drops this activity so back does not return to it, and return skips
        // all view setup.
        if (getStringValue("TOKEN", "").isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Titles, outline icons and filled icons are indexed in parallel with mainTabs(); the
        // _fill set is the selected look.
        TabPagerAdapter2 adapter = new TabPagerAdapter2(getSupportFragmentManager(), this, mainTabs(),
                Arrays.asList("首页", "视频", "消息", "我的"),
                new int[]{R.drawable.ic_tab_home, R.drawable.ic_tab_video, R.drawable.ic_tab_message, R.drawable.ic_tab_me},
                new int[]{R.drawable.ic_tab_home_fill, R.drawable.ic_tab_video_fill, R.drawable.ic_tab_message_fill, R.drawable.ic_tab_me_fill});
        viewPager.setAdapter(adapter);
        // With four pages the limit is 3, so every tab fragment stays alive when the user moves to
        // another tab.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // setupWithViewPager builds the tabs from the adapter, so the custom views can only be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            // getTabAt(i) has a tab for every i here, because the loop bound is the same adapter
            // count the tabs were built from.
            tabLayout.getTabAt(i).setCustomView(adapter.createTabView(i));
        }
        // Relies on createTabView producing a view that contains v_tab_dot.
        messageDot = tabLayout.getTabAt(MESSAGE_TAB).getCustomView().findViewById(R.id.v_tab_dot);
        // The listener is attached before setCurrentItem below. A start index other than 0
        // therefore fires unselect for tab 0 and select for the chosen tab, which restyles both.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTabSelected(tab.getCustomView(), true);
                // Opening Message clears the dot. Events that arrive while it stays current are
                // ignored in onNewMessageCome, so no dot reappears.
                if (tab.getPosition() == MESSAGE_TAB) {
                    messageDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showTabSelected(tab.getCustomView(), false);
            }

            // Tapping the current tab again changes neither its look nor the dot.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The default 0 keeps Home and fires no listener call. Index 2, for example, goes through
        // onTabSelected and hides the dot right away.
        viewPager.setCurrentItem(getIntent().getIntExtra("switch2Index", 0));

        // Sends the same USERID and TOKEN the check above read. Success comes back through
        // onLoginSuccess below.
        presenter.autoLogin(getStringValue("USERID", ""), getStringValue("TOKEN", ""));
    }

    /**
     * The saved session is renewed: sign in to IM with the saved id and sig.
     */
    @Override
    public void onLoginSuccess(String type) {
        // Called on every successful renewal, and always before the IM login call below.
        ConversationUtils.initSdk(this);
        // The null callback means the outcome of the IM login is not observed here. USERID and
        // SIGNATURE default to empty strings when they are not saved.
        V2TIMManager.getInstance().login(getStringValue("USERID", ""), getStringValue("SIGNATURE", ""), null);
    }

    /**
     * The look TabPagerAdapter2 gives tab 0 at first: filled icon and text in tabSelectedTextColor.
     */
    private void showTabSelected(View tabView, boolean selected) {
        // The selected colour comes from the theme attribute and the unselected one from gray_4.
        // The same colour also tints the filled icon.
        int color = selected ? resolveThemeColor(R.attr.tabSelectedTextColor) : resolveColor(R.color.gray_4);
        ((TextView) tabView.findViewById(R.id.tv_tab_text)).setTextColor(color);
        // The outline and filled icons swap alphas (1 and 0 when unselected, 0 and 1 when
        // selected), so exactly one of them shows. Neither view leaves the layout.
        tabView.findViewById(R.id.iv_tab_icon).setAlpha(selected ? 0.0f : 1.0f);
        ImageView fill = tabView.findViewById(R.id.iv_tab_icon_fill);
        fill.setAlpha(selected ? 1.0f : 0.0f);
        fill.setColorFilter(color);
    }

    /**
     * MessageFragment posts this when conversations change: a dot on the Message tab until it is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageCome(NewMessageComeEvent event) {
        // Hidden while Message is current, matching the clear in onTabSelected. ThreadMode.MAIN
        // delivers the event on the UI thread, so touching the view here is allowed.
        if (viewPager.getCurrentItem() != MESSAGE_TAB) {
            messageDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * The Home tab: its sub-tabs on TabPagerAdapter (white titles, the selected one larger).
     */
    public static class HomeFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_main_home, container, false);
            ViewPager homePager = view.findViewById(R.id.vpHome);
            TabLayout homeTabLayout = view.findViewById(R.id.tlHome);
            // Uses the child fragment manager because these pages live inside this fragment, not
            // directly in the activity.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), getContext(), homeTabs(),
                    Arrays.asList("推荐", "活跃", "附近", "最新"));
            homePager.setAdapter(adapter);
            // As with the bottom tabs, custom views are set only after this call has built the
            // tabs.
            homeTabLayout.setupWithViewPager(homePager);
            for (int i = 0; i < adapter.getCount(); i++) {
                homeTabLayout.getTabAt(i).setCustomView(adapter.createTabView(i));
            }
            homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast requires TabPagerAdapter.createTabView to return a TextView as the
                    // whole custom view.
                    showSubTabSelected((TextView) tab.getCustomView(), true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    showSubTabSelected((TextView) tab.getCustomView(), false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            return view;
        }

        private void showSubTabSelected(TextView tabText, boolean selected) {
            // Selected titles are white at 1.5x scale; the others are white_alpha_50 at 1x.
            tabText.setTextColor(ContextCompat.getColor(requireContext(), selected ? R.color.white : R.color.white_alpha_50));
            // Scaling changes only how the title is drawn, not its measured size.
            tabText.setScaleX(selected ? 1.5f : 1.0f);
            tabText.setScaleY(selected ? 1.5f : 1.0f);
        }
    }
}
