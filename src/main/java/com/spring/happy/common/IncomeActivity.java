/*
 * Fills two parallel lists of five titles and five fragments, then wires one ViewPager to a
 * MagicIndicator. The CommonNavigator draws a title for each entry of titles plus a line
 * indicator. ViewPagerHelper keeps the indicator and the pager in step, and TitledFragmentAdapter
 * pages through fragments under the same titles. Index i of titles must match index i of
 * fragments, because the tab bar and the pager both read them by position. The tab extra, 0 by
 * default, picks the page shown first.
 */
package com.spring.happy.common;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.fans.ui.AwardSubFragment;
import app.fans.ui.DailyAwardFragment;
import app.fans.ui.IncomeFragment;
import app.fans.ui.TitledFragmentAdapter;
import app.model.GalleryPickerActivity;

/**
 * The wallet's income and award lists as tabs: gifts, chats and video calls received, sign-in
 * awards and task awards. The "tab" extra picks the first page shown.
 */
public class IncomeActivity extends GalleryPickerActivity {

    /**
     * The navigator adapter reads this list through getCount and getTitleView, so it is filled
     * before setNavigator is called.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    public void initView() {
        titleView.setText("收益与奖励");
        titles.add("礼物");
        titles.add("私信");
        titles.add("视频");
        titles.add("签到奖励");
        titles.add("任务奖励");
        // This order is the tab order: indexes 0 to 2 are IncomeFragment instances told apart by
        // their kind string, 3 is AwardSubFragment under 签到奖励, and 4 is DailyAwardFragment under
        // 任务奖励.
        fragments.add(IncomeFragment.Companion.newInstance("gift"));
        fragments.add(IncomeFragment.Companion.newInstance("chat"));
        fragments.add(IncomeFragment.Companion.newInstance("videoChat"));
        fragments.add(new AwardSubFragment());
        fragments.add(new DailyAwardFragment());

        MagicIndicator magicIndicator = findViewById(R.id.magicIndicator);
        ViewPager viewPager = findViewById(R.id.viewpager);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This local titleView shadows the activity's titleView field inside the adapter.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                // Unselected titles are grey and the selected title is black.
                titleView.setNormalColor(Color.parseColor("#9e9e9e"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // Each title captures its own index, so a tap jumps the pager to that same
                // position.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes go through dip2px, so the 6dp-high, 10dp-wide line with 3dp corners looks
                // the same at every screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResourceColor(R.color.coffee));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding makes the indicator follow page swipes; taps on titles work the other way,
        // through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setAdapter(new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // Called after the adapter is set, so the position takes effect. For example, an extra of
        // 3 opens 签到奖励. ViewPager clamps values below 0 or above 4 to the first or last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }
}
