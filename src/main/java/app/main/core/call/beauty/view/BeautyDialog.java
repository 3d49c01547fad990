/*
 * Builds the panel from a BeautyInfo, drives the TXBeautyManager from it, and writes it back as
 * JSON. fromSaved is the entry point and fixes the call order. setBeautyInfo comes first, since
 * every other method reads beautyInfo. Then setBeautyManager applies the stored look,
 * setFilterIndex follows, and setSelectedTab fills the item row and the level bar. After that,
 * item taps and seek bar drags edit the selected ItemInfo in place, apply it and save the whole
 * BeautyInfo.
 */
package app.main.core.call.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.Gson;
import com.spring.happy.R;
import com.spring.happy.bean.BeautyConfigBean;
import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;
import com.spring.happy.conversation.beauty.view.TCHorizontalScrollView;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.chat.adapter.base.adapter.ApiService;
import app.constants.AppConstants;
import app.data.local.prefs.SpUtils;
import app.main.core.call.beauty.utils.BeautyUtils;

/**
 * The beauty panel of a video call: a row of tabs, the items of the selected tab and a 0-9 level
 * bar. A tab of tab_type 0 sets beauty levels (item_type 0 smooth style, 1 natural style,
 * 2 whiteness, 3 ruddiness), a tab of tab_type 1 picks a filter (item_material_url: the asset of its
 * lookup image, none for the original picture). Each tab's currentSelectFilterItemIndex is its
 * selected item; every change goes to the TXBeautyManager and is kept in pref BEAUTY_CONFIG.
 */
public class BeautyDialog extends AppCompatDialog {
    /**
     * tab_type value of the filter tab; every other tab type is handled as beauty levels.
     */
    private static final int TAB_FILTER = 1;

    private final LinearLayout tabLayout;
    private final TCHorizontalScrollView itemScrollView;
    private final SeekBar levelBar;
    private final TextView levelView;
    /**
     * Adapter for the selected tab's item row; setSelectedTab hands it the tab and the tab's
     * selected index.
     */
    private final ApiService itemAdapter;

    private BeautyInfo beautyInfo;
    private TXBeautyManager beautyManager;
    /**
     * Index into beautyInfo's tab list, read by currentTab, so it must be valid before any tap or
     * drag arrives.
     */
    private int selectedTab;

    public BeautyDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_beauty);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout = findViewById(R.id.llBeautyTab);
        itemScrollView = findViewById(R.id.hsvBeautyItem);
        levelBar = findViewById(R.id.sbBeautyLevel);
        levelView = findViewById(R.id.tvBeautyLevel);
        itemAdapter = new ApiService(context);
        // A tap stores the position as the tab's selection, moves the bar to that item's level,
        // applies the item and saves.
        itemAdapter.setListener((itemInfo, pos) -> {
            currentTab().setCurrentSelectFilterIndex(pos);
            showLevel(itemInfo);
            apply(currentTab(), itemInfo);
            save();
        });
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                levelView.setText(String.valueOf(progress));
                // setProgress called from showLevel also lands here, with fromUser false. Only
                // drags therefore change the item, apply it and save; a tab switch does not
                // rewrite the stored config.
                if (fromUser) {
                    ItemInfo item = selectedItem(currentTab());
                    // The level is written into the ItemInfo held by beautyInfo, so save
                    // serializes it and a later visit to the tab shows it.
                    item.setItemLevel(progress);
                    apply(currentTab(), item);
                    save();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** The panel on the stored BEAUTY_CONFIG (or default_beauty_data.json), applied to beautyManager. */
    public static BeautyDialog fromSaved(Context context, TXBeautyManager beautyManager) {
        // Filter index used when nothing is stored. A stored config replaces it with the second
        // tab's selection, so that config must have at least two tabs.
        int filterIndex = 1;
        String beautyConfig = SpUtils.getInstance().getString("BEAUTY_CONFIG", "");
        if (TextUtils.isEmpty(beautyConfig)) {
            beautyConfig = BeautyUtils.getBeautyDefault("default_beauty_data.json");
        } else {
            // BeautyConfigBean parses the same JSON as BeautyInfo, here only to read the filter
            // index from tab 1.
            BeautyConfigBean beautyConfigBean = new Gson().fromJson(beautyConfig, BeautyConfigBean.class);
            List<BeautyConfigBean.BeautyTabListBean> beautyTabListBeans = beautyConfigBean.getBeautyTabList();
            filterIndex = beautyTabListBeans.get(1).getCurrentSelectFilterIndex();
        }
        AppConstants.beautyConfigJson = beautyConfig;

        // The config is written back even when just loaded, so the default JSON is stored on the
        // first open.
        SpUtils.getInstance().putString("BEAUTY_CONFIG", beautyConfig);

        BeautyInfo beautyInfo = BeautyUtils.parseBeauty(beautyConfig);
        BeautyDialog beautyDialog = new BeautyDialog(context);
        beautyDialog.setBeautyInfo(beautyInfo);
        beautyDialog.setBeautyManager(beautyManager);
        beautyDialog.setFilterIndex(filterIndex);
        // Selecting tab 0 fills the item row and the level bar, which stay empty until some tab is
        // selected.
        beautyDialog.setSelectedTab(0);
        return beautyDialog;
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        this.beautyInfo = beautyInfo;
        // Old tab views are removed first, so a second call rebuilds the row instead of appending
        // to it.
        tabLayout.removeAllViews();
        List<TabInfo> tabs = beautyInfo.getBeautyTabList();
        for (int i = 0; i < tabs.size(); i++) {
            // The click lambda needs an effectively final copy of the loop index.
            final int index = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).getTabName());
            tabView.setTextSize(beautyInfo.getBeautyTabNameSize());
            // The padding values are in pixels.
            tabView.setPadding(30, 20, 30, 20);
            tabView.setOnClickListener(v -> setSelectedTab(index));
            tabLayout.addView(tabView);
        }
    }

    /** Applies every tab's current choice to the manager, so a new call starts with the saved look. */
    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
        // Reads beautyInfo, so setBeautyInfo must have run first.
        for (TabInfo tab : beautyInfo.getBeautyTabList()) {
            if (tab.getTabType() == TAB_FILTER) {
                apply(tab, selectedItem(tab));
            } else {
                for (ItemInfo item : tab.getTabItemList()) {
                    // Item types above 1 are separate settings (whiteness, ruddiness) and are all
                    // applied. Types 0 and 1 are alternative styles, so only one of them is
                    // applied below.
                    if (item.getItemType() > 1) {
                        apply(tab, item);
                    }
                }
                ItemInfo style = selectedItem(tab);
                // If the selected item is not a style, the tab's first item is applied instead;
                // with the whiteness item (type 2) selected, item 0 is applied.
                apply(tab, style.getItemType() <= 1 ? style : tab.getTabItemList().get(0));
            }
        }
    }

    public void setFilterIndex(int filterIndex) {
        for (TabInfo tab : beautyInfo.getBeautyTabList()) {
            // An index past the end of the filter list is ignored and the current selection stays;
            // index 5 with 4 filters changes nothing.
            if (tab.getTabType() == TAB_FILTER && filterIndex < tab.getTabItemList().size()) {
                tab.setCurrentSelectFilterIndex(filterIndex);
                apply(tab, selectedItem(tab));
            }
        }
    }

    public void setSelectedTab(int tabIndex) {
        selectedTab = tabIndex;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(Color.parseColor(i == tabIndex
                    ? beautyInfo.getBeautyTabNameColorSelect() : beautyInfo.getBeautyTabNameColorNormal()));
        }
        TabInfo tab = currentTab();
        // The adapter gets the new tab and its selected index, and is set again on the scroll view
        // so the row is rebuilt for that tab.
        itemAdapter.setTabInfo(tab, tab.getCurrentSelectFilterIndex());
        itemScrollView.setAdapter(itemAdapter);
        showLevel(selectedItem(tab));
    }

    private TabInfo currentTab() {
        return beautyInfo.getBeautyTabList().get(selectedTab);
    }

    private ItemInfo selectedItem(TabInfo tab) {
        // Throws if the stored index is outside the tab's item list.
        return tab.getTabItemList().get(tab.getCurrentSelectFilterIndex());
    }

    private void showLevel(ItemInfo item) {
        // setProgress only notifies the listener when the value changes, so the text is also set
        // here for the case where the value stays the same.
        levelBar.setProgress(item.getItemLevel());
        levelView.setText(String.valueOf(item.getItemLevel()));
    }

    private void apply(TabInfo tab, ItemInfo item) {
        // Without a manager, edits still change beautyInfo and are saved, but nothing is applied.
        if (beautyManager == null) {
            return;
        }
        int level = item.getItemLevel();
        if (tab.getTabType() == TAB_FILTER) {
            beautyManager.setFilter(loadFilter(item.getItemMaterialUrl()));
            // Levels run from 0 to 9, so the strength is level over 9: level 9 gives 1.0, level 3
            // about 0.33, level 0 gives 0.
            beautyManager.setFilterStrength(level / 9f);
            return;
        }
        switch (item.getItemType()) {
            case 0:
            case 1:
                // Item types 0 and 1 are passed as the style value to setBeautyStyle, and the same
                // level goes to setBeautyLevel.
                beautyManager.setBeautyStyle(item.getItemType());
                beautyManager.setBeautyLevel(level);
                break;
            case 2:
                beautyManager.setWhitenessLevel(level);
                break;
            case 3:
                beautyManager.setRuddyLevel(level);
                break;
            // Other item types are left unapplied.
            default:
                break;
        }
    }

    private Bitmap loadFilter(String asset) {
        // An empty asset name gives a null bitmap, the original-picture case.
        if (TextUtils.isEmpty(asset)) {
            return null;
        }
        try (InputStream in = getContext().getAssets().open(asset)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An asset that cannot be opened is treated like no filter instead of failing the
            // call.
            return null;
        }
    }

    private void save() {
        // The whole BeautyInfo is serialized, including every tab's selection and levels;
        // fromSaved reads it back from the same pref key.
        String json = new Gson().toJson(beautyInfo);
        // AppConstants.beautyConfigJson is kept equal to the stored pref, as it is in fromSaved.
        AppConstants.beautyConfigJson = json;
        SpUtils.getInstance().putString("BEAUTY_CONFIG", json);
    }
}
