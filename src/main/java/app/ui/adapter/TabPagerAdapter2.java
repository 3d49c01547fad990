/*
 * Feeds a tab-based pager from parallel lists. The fragment at each index is the page, and the
 * title and the two icon arrays at that same index build its tab view. createTabView draws the
 * selected look on index 0 only, using a theme color that resolveThemeColor looks up with a
 * fallback.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.spring.happy.R;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private int[] tabImages;  // 普通图标
    private int[] tabImageFills;
    private Context context;

    /**
     * These three views hold only the most recent tab built by createTabView, because each call
     * overwrites them.
     */
    private ImageView tabIcon;
    private ImageView tabIconFill;
    private TextView tabText;


    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The lists and arrays are stored by reference and read by index, so each one needs at least
     * getCount() entries.
     */
    public TabPagerAdapter2(FragmentManager fm, Context context,
                           List<Fragment> fragments,
                           List<String> tabTitles,
                           int[] tabImages,
                           int[] tabImageFills) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.tabTitles = tabTitles;
        this.tabImages = tabImages;
        this.tabImageFills = tabImageFills;
    }

    public View createTabView(int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.layout_tab_view, null);
        tabIcon = tabView.findViewById(R.id.iv_tab_icon);
        tabText = tabView.findViewById(R.id.tv_tab_text);
        tabIconFill = tabView.findViewById(R.id.iv_tab_icon_fill);

        tabIcon.setImageResource(tabImages[position]);
        tabText.setText(tabTitles.get(position));
        tabIconFill.setImageResource(tabImageFills[position]);


        // Index 0 starts selected: the outline icon is hidden, the filled icon is fully opaque and
        // tinted, and the title takes the theme's selected color. Other tabs show only the outline
        // icon.
        if (position == 0) {
            tabText.setTextColor(resolveThemeColor(R.attr.tabSelectedTextColor));
            tabIcon.setAlpha(0.0f);
            tabIconFill.setAlpha(1.0f);
            tabIconFill.setColorFilter(resolveThemeColor(R.attr.tabSelectedTextColor));
        } else {
            tabIcon.setAlpha(1.0f);
            tabIconFill.setAlpha(0.0f);
        }

        return tabView;
    }

    public int resolveThemeColor(int attr) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{attr});
        // getColor returns the fallback when the attribute holds no color.
        int color = a.getColor(0, Color.parseColor("#FFD500"));  // 添加默认值为金色
        a.recycle();
        return color;
    }

    // 加载第二页
    public void loadSecondFragment() {
        // 获取第二个 Fragment
        getItem(1); // 索引为 1 的 Fragment
    }
}
