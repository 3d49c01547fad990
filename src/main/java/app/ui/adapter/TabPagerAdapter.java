/*
 * Backs a fragment pager with two parallel lists. getItem returns fragments by position, while
 * getCount and getPageTitle read titles, so both lists must line up index for index. createTabView
 * inflates a custom tab label for a position and styles the first tab as selected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.spring.happy.R;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private Context context;
    private List<Fragment> fragments;
    /**
     * Holds only the text view from the most recent createTabView call.
     */
    private TextView tabTextView;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> tabList) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = tabList;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * 创建tab view
     */
    public View createTabView(int position) {
        // The view is inflated without a parent, so the caller must attach it to its tab.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_view_sub, null);
        tabTextView = view.findViewById(R.id.tv_tab_text);
        tabTextView.setText(titles.get(position));
        // Position 0 starts highlighted with white text at 1.5 times size. Every other tab gets
        // the white_alpha_50 colour at normal scale.
        if (position == 0) {
            tabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            tabTextView.setScaleX(1.5F);
            tabTextView.setScaleY(1.5F);
        } else {
            tabTextView.setTextColor(ContextCompat.getColor(context, R.color.white_alpha_50));
        }
        return view;
    }
}
