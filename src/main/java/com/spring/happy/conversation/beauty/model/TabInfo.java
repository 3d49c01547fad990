/*
 * Gson maps one tab of the beauty panel, with its item list, into this object. The icon size, name
 * size and colour fields describe how the tab's items are drawn. The getters hand out the fields
 * themselves, so changes made through getTabItemList() or ItemInfo.setItemLevel stay in this tab.
 * The selected filter index is the only other value the code changes after parsing.
 */
package com.spring.happy.conversation.beauty.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tab of the beauty panel (tab_type 0: beauty levels, 1: filters) and the look of its items.
 */
public class TabInfo {
    @SerializedName("tab_name")
    private String tabName;
    @SerializedName("tab_type")
    private int tabType;
    @SerializedName("tab_item_icon_width")
    private int tabItemIconWidth;
    @SerializedName("tab_item_icon_height")
    private int tabItemIconHeight;
    @SerializedName("tab_item_name_size")
    private int tabItemNameSize;
    @SerializedName("tab_item_name_color_normal")
    private String tabItemNameColorNormal;
    @SerializedName("tab_item_name_color_select")
    private String tabItemNameColorSelect;
    /**
     * The parsed list itself is returned by the getter, not a copy, and it is null when the JSON
     * has no tab_item_list.
     */
    @SerializedName("tab_item_list")
    private List<ItemInfo> tabItemList;
    /**
     * The JSON key is currentSelectFilterItemIndex, which differs from the Java name, so any
     * stored JSON must use the annotated key. It is 0 when the key is absent.
     */
    @SerializedName("currentSelectFilterItemIndex")
    private int currentSelectFilterIndex;

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public int getTabItemIconWidth() {
        return tabItemIconWidth;
    }

    public int getTabItemIconHeight() {
        return tabItemIconHeight;
    }

    public int getTabItemNameSize() {
        return tabItemNameSize;
    }

    public String getTabItemNameColorNormal() {
        return tabItemNameColorNormal;
    }

    public String getTabItemNameColorSelect() {
        return tabItemNameColorSelect;
    }

    public List<ItemInfo> getTabItemList() {
        return tabItemList;
    }

    public int getCurrentSelectFilterIndex() {
        return currentSelectFilterIndex;
    }

    public void setCurrentSelectFilterIndex(int currentSelectFilterIndex) {
        this.currentSelectFilterIndex = currentSelectFilterIndex;
    }
}
