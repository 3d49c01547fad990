/*
 * Gson model of the beauty panel's configuration: the tab title size, the normal and selected
 * title colors as strings, and the list of TabInfo tabs. It has only getters, so its values come
 * from Gson filling the private fields by reflection.
 */
package com.spring.happy.conversation.beauty.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The beauty panel: its tabs, read from the JSON of pref BEAUTY_CONFIG or asset default_beauty_data.json.
 */
public class BeautyInfo {
    /**
     * If the key is missing, Gson leaves this primitive at 0.
     */
    @SerializedName("beauty_tab_name_size")
    private int beautyTabNameSize;
    /**
     * Color strings are kept raw; nothing in this class parses them.
     */
    @SerializedName("beauty_tab_name_color_normal")
    private String beautyTabNameColorNormal;
    @SerializedName("beauty_tab_name_color_select")
    private String beautyTabNameColorSelect;
    @SerializedName("beauty_tab_list")
    private List<TabInfo> beautyTabList;

    public int getBeautyTabNameSize() {
        return beautyTabNameSize;
    }

    public String getBeautyTabNameColorNormal() {
        return beautyTabNameColorNormal;
    }

    public String getBeautyTabNameColorSelect() {
        return beautyTabNameColorSelect;
    }

    public List<TabInfo> getBeautyTabList() {
        return beautyTabList;
    }
}
