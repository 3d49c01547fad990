/*
 * Builds a horizontally paged emoji keyboard whose pages are fixed-size grids and keeps a dot
 * indicator in step with the visible page. onCreateView inflates the layout, then bindViews finds
 * the pager and indicator, sets pageSize and calls setupPages. setupPages splits the emoji keys
 * into grids of at most twenty and hands them to a GridPagerAdapter. bindPageListener then moves
 * the indicator's highlight as pages change.
 */
package app.emoji.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;
import com.spring.happy.bottompanel.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.message.DimensionUtils;
import app.model.BaseEmotionFragment;

public class EmojiPageFragment extends BaseEmotionFragment {
    private ViewPager viewPager;
    private EmojiIndicatorView indicatorView;
    private GridPagerAdapter pagerAdapter;
    private int pageSize;

    /**
     * Static accessor used by the page listener to reach this fragment's indicator.
     */
    public static EmojiIndicatorView getIndicatorView(EmojiPageFragment fragment) {
        return fragment.indicatorView;
    }

    /**
     * Builds one page: a fixed-size seven-column grid whose adapter and click listener both
     * receive pageSize.
     */
    private GridView buildEmojiGrid(List<String> emotionNames, int gvWidth, int padding, int itemWidth, int gvHeight) {
        GridView gv = new GridView(getActivity());
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        // Rows are spaced twice the padding, matching the padding * 6 term in gridHeight.
        gv.setVerticalSpacing(padding * 2);
        gv.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));
        gv.setAdapter(new EmojiGridAdapter(getActivity(), emotionNames, itemWidth, pageSize));
        gv.setOnItemClickListener(BasePresenter
                .getInstance(getActivity())
                .createItemClickListener(pageSize));
        return gv;
    }

    /**
     * Sizes each page from the screen width, fills pages twenty keys at a time, and gives the
     * indicator one dot per page.
     */
    private void setupPages() {
        int screenWidth = DimensionUtils.getScreenWidth(getActivity());
        int padding = DimensionUtils.dp2px(getActivity(), 12.0F);
        // 7 columns, 3 rows per page
        int itemWidth = (screenWidth - padding * 8) / 7;
        // Three rows plus top and bottom padding (2) and two row gaps of padding * 2 (4) make six
        // paddings. Example: 113 * 3 + 216 = 555.
        int gridHeight = itemWidth * 3 + padding * 6;

        List<GridView> pages = new ArrayList<>();
        List<String> buffer = new ArrayList<>();
        for (String key : EmotionUtils.getEmojiNameMap(pageSize).keySet()) {
            buffer.add(key);
            // A page is flushed at exactly twenty keys. For 45 keys the pages hold 20, 20 and 5.
            if (buffer.size() == 20) {
                pages.add(buildEmojiGrid(buffer, screenWidth, padding, itemWidth, gridHeight));
                buffer = new ArrayList<>();
            }
        }
        // Emits the last partial page. An empty key map yields no pages and zero indicator points.
        if (buffer.size() > 0) {
            pages.add(buildEmojiGrid(buffer, screenWidth, padding, itemWidth, gridHeight));
        }

        indicatorView.createPoints(pages.size());
        pagerAdapter = new GridPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // The pager's height is set to one grid's height, so every page fits without clipping.
        LinearLayout.LayoutParams pagerParams =
                new LinearLayout.LayoutParams(screenWidth, gridHeight);
        viewPager.setLayoutParams(pagerParams);
    }

    public void bindPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's initial page, so the first selection change clears
            // the right dot.
            public int lastPosition = 0;
            @Override
            public void onPageSelected(int position) {
                getIndicatorView(EmojiPageFragment.this)
                        .updateSelection(lastPosition, position);
                lastPosition = position;
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    public void bindViews(View view) {
        viewPager = view.findViewById(R.id.vp_complate_emotion_layout);
        indicatorView = view.findViewById(R.id.ll_point_group);
        // pageSize must be set before setupPages, which passes it to the key lookup and to each
        // grid.
        pageSize = 1;
        setupPages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complate_emotion, container, false);
        bindViews(view);
        // Must run after bindViews, which assigns viewPager.
        bindPageListener();
        return view;
    }

}
