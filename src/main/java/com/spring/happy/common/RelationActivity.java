/*
 * Shows a two-tab screen, follows then fans, with a tab strip above a ViewPager. initView fills
 * the titles and fragments lists, builds the strip in initMagicIndicator, then attaches the pager
 * adapter. It then opens the tab given by the "relationTabPos" extra, which defaults to the first.
 * ViewPagerHelper.bind ties the strip to the pager, so swiping moves the indicator and tapping a
 * title turns the page.
 */
package com.spring.happy.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.message.DimensionUtils;
import app.model.GalleryPickerActivity;
import app.fans.ui.FansFragment;
import app.fans.ui.FollowFragment;
import app.fans.ui.TitledFragmentAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RelationActivity extends GalleryPickerActivity {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Titles and fragments are parallel lists: index 0 is follow and index 1 is fans in both.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TitledFragmentAdapter fragmentAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_relation;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read from titles, so the strip has as many tabs as titles holds, which is two
                // after initView.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                simplePagerTitleView.setText(titles.get(index));
                // Each of the tabs takes half of the screen width
                simplePagerTitleView.setWidth(DimensionUtils.getScreenWidth(RelationActivity.this) / 2);
                // Unselected titles are grey and the selected one is black.
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this tab's position, which matches the fragment at the same
                        // index in the pager.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // A 6dp line with a 3dp radius gives the 10dp-wide indicator fully rounded ends.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two interpolators set how the indicator's start and end edges move during a
                // page change.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResourceColor(R.color.coffee));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void initView() {

        titleView.setText("关系");

        // The extra chooses the tab to open: 0 for follow, 1 for fans.
        int relationTabPos = getIntent().getIntExtra("relationTabPos",0);

        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);

        titles.add("关注");
        titles.add("粉丝");

        fragments.add(new FollowFragment());
        fragments.add(new FansFragment());

        // Titles are filled before this call, so the navigator sees both tabs.
        initMagicIndicator();

        fragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(0);

        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter. A value past the last page is clamped, so 5 opens fans.
        viewPager.setCurrentItem(relationTabPos);

    }
}
