/*
 * Supplies a fragment pager with fragments and tab titles from two parallel lists held by
 * reference, where entry n of each list describes page n. updateData refills both lists in place
 * and then notifies the pager.
 */
package app.fans.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public TitledFragmentAdapter(@NotNull @NonNull FragmentManager fm,
                                 List<String> mTitleList, List<Fragment> mFragments) {
        super(fm);
        this.titles = mTitleList;
        this.fragments = mFragments;
    }

    public TitledFragmentAdapter(@NotNull @NonNull FragmentManager fm, int behavior,
                                 List<String> mTitleList, List<Fragment> mFragments) {
        super(fm, behavior);
        this.titles = mTitleList;
        this.fragments = mFragments;
    }

    @NotNull
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows titles only, so fragments must hold at least as many entries or
        // getItem fails for the last pages; a null titles list gives zero pages.
        return titles == null ? 0 : titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 更新数据源
     */
    public void updateData(List<String> titles, List<Fragment> fragments) {
        this.titles.clear();
        this.fragments.clear();
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
        // Called after both lists are refilled so the pager reads the new sizes and entries
        // together.
        this.notifyDataSetChanged();
    }
}
