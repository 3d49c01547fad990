/*
 * Describes a beauty-panel layout read from JSON in three nested levels. The top level holds the
 * panel's own sizes, colours and background, then a list of tabs with per-tab styling, and under
 * each tab a list of selectable items with icons, a level and a material address. Gson maps the
 * snake_case keys onto the camelCase fields through @SerializedName. Each tab also carries an
 * index that is filled from the JSON and can later be changed through its setter.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeautyConfigBean {

    /**
     * Sizes in this class are boxed Integer values. Each is null when its key is missing, and
     * unboxing that null to int throws NullPointerException.
     */
    @SerializedName("beauty_tab_name_height")
    private Integer beautyTabNameHeight;
    @SerializedName("beauty_tab_name_size")
    private Integer beautyTabNameSize;
    /**
     * Colours are kept as raw strings. Nothing here parses or validates them, so a malformed value
     * only shows up where a caller converts it.
     */
    @SerializedName("beauty_tab_name_color_normal")
    private String beautyTabNameColorNormal;
    @SerializedName("beauty_tab_name_color_select")
    private String beautyTabNameColorSelect;
    @SerializedName("beauty_tab_name_width")
    private Integer beautyTabNameWidth;
    /**
     * A plain string that nothing here parses, like the colour fields; null when absent.
     */
    @SerializedName("beauty_bg")
    private String beautyBg;
    /**
     * Tabs keep the order of the JSON array. The list is null when the key is absent, and an empty
     * array gives an empty list rather than null.
     */
    @SerializedName("beauty_tab_list")
    private List<BeautyTabListBean> beautyTabList;

    public Integer getBeautyTabNameHeight() {
        return beautyTabNameHeight;
    }

    public Integer getBeautyTabNameSize() {
        return beautyTabNameSize;
    }

    public String getBeautyTabNameColorNormal() {
        return beautyTabNameColorNormal;
    }

    public String getBeautyTabNameColorSelect() {
        return beautyTabNameColorSelect;
    }

    public Integer getBeautyTabNameWidth() {
        return beautyTabNameWidth;
    }

    public String getBeautyBg() {
        return beautyBg;
    }

    public List<BeautyTabListBean> getBeautyTabList() {
        return beautyTabList;
    }

    public void setBeautyTabNameHeight(Integer beautyTabNameHeight) {
        this.beautyTabNameHeight = beautyTabNameHeight;
    }

    public void setBeautyTabNameSize(Integer beautyTabNameSize) {
        this.beautyTabNameSize = beautyTabNameSize;
    }

    public void setBeautyTabNameColorNormal(String beautyTabNameColorNormal) {
        this.beautyTabNameColorNormal = beautyTabNameColorNormal;
    }

    public void setBeautyTabNameColorSelect(String beautyTabNameColorSelect) {
        this.beautyTabNameColorSelect = beautyTabNameColorSelect;
    }

    public void setBeautyTabNameWidth(Integer beautyTabNameWidth) {
        this.beautyTabNameWidth = beautyTabNameWidth;
    }

    public void setBeautyBg(String beautyBg) {
        this.beautyBg = beautyBg;
    }

    public void setBeautyTabList(List<BeautyTabListBean> beautyTabList) {
        this.beautyTabList = beautyTabList;
    }

    /**
     * One tab: its identity, name and type, the styling shared by every item it shows, and the
     * list of those items.
     */
    public static class BeautyTabListBean {

        /**
         * tabId and tabType are boxed, so compare them with equals or after a null check. Using ==
         * on two Integer objects compares references and fails outside the small cached range.
         */
        @SerializedName("tab_id")
        private Integer tabId;
        @SerializedName("tab_name")
        private String tabName;
        @SerializedName("tab_type")
        private Integer tabType;
        @SerializedName("tab_item_icon_height")
        private Integer tabItemIconHeight;
        @SerializedName("tab_item_icon_width")
        private Integer tabItemIconWidth;
        /**
         * The hint and value sizes come from separate keys, so a level label and its number can be
         * styled independently. Either may be null.
         */
        @SerializedName("tab_item_level_hint_size")
        private Integer tabItemLevelHintSize;
        @SerializedName("tab_item_level_value_size")
        private Integer tabItemLevelValueSize;
        @SerializedName("tab_item_level_hint_color")
        private String tabItemLevelHintColor;
        @SerializedName("tab_item_level_value_color")
        private String tabItemLevelValueColor;
        @SerializedName("tab_item_name_size")
        private Integer tabItemNameSize;
        @SerializedName("tab_item_name_color_normal")
        private String tabItemNameColorNormal;
        @SerializedName("tab_item_name_color_select")
        private String tabItemNameColorSelect;
        /**
         * The thumb and drawable for the level progress are raw strings and are left unparsed
         * here.
         */
        @SerializedName("tab_item_level_progress_thumb")
        private String tabItemLevelProgressThumb;
        @SerializedName("tab_item_level_progress_drawable")
        private String tabItemLevelProgressDrawable;
        /**
         * The items of this tab, in JSON order; null when the key is missing.
         */
        @SerializedName("tab_item_list")
        private List<TabItemListBean> tabItemList;
        /**
         * The only primitive field in these classes, and its JSON key differs from the field name:
         * "currentSelectFilterItemIndex" fills currentSelectFilterIndex. When the key is absent
         * Gson leaves it at 0, so a missing value cannot be told apart from an explicit 0. As an
         * index into tabItemList it is valid only while 0 <= index < tabItemList.size().
         */
        @SerializedName("currentSelectFilterItemIndex")
        private int currentSelectFilterIndex;

        public Integer getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public Integer getTabType() {
            return tabType;
        }

        public List<TabItemListBean> getTabItemList() {
            return tabItemList;
        }

        public Integer getTabItemIconHeight() {
            return tabItemIconHeight;
        }

        public Integer getTabItemIconWidth() {
            return tabItemIconWidth;
        }

        public Integer getTabItemLevelHintSize() {
            return tabItemLevelHintSize;
        }

        public Integer getTabItemLevelValueSize() {
            return tabItemLevelValueSize;
        }

        public String getTabItemLevelHintColor() {
            return tabItemLevelHintColor;
        }

        public String getTabItemLevelValueColor() {
            return tabItemLevelValueColor;
        }

        public Integer getTabItemNameSize() {
            return tabItemNameSize;
        }

        public String getTabItemNameColorNormal() {
            return tabItemNameColorNormal;
        }

        public String getTabItemNameColorSelect() {
            return tabItemNameColorSelect;
        }

        public String getTabItemLevelProgressThumb() {
            return tabItemLevelProgressThumb;
        }

        public String getTabItemLevelProgressDrawable() {
            return tabItemLevelProgressDrawable;
        }

        /**
         * Returns the int as stored and is never null. With a three-item list the usable values
         * are 0, 1 and 2.
         */
        public int getCurrentSelectFilterIndex() {
            return currentSelectFilterIndex;
        }

        /**
         * No bounds check is made, so a caller that later uses this as a list index must keep it
         * inside the item list's range.
         */
        public void setCurrentSelectFilterIndex(int currentSelectFilterIndex) {
            this.currentSelectFilterIndex = currentSelectFilterIndex;
        }

        public void setTabId(Integer tabId) {
            this.tabId = tabId;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setTabType(Integer tabType) {
            this.tabType = tabType;
        }

        public void setTabItemList(List<TabItemListBean> tabItemList) {
            this.tabItemList = tabItemList;
        }

        public void setTabItemIconHeight(Integer tabItemIconHeight) {
            this.tabItemIconHeight = tabItemIconHeight;
        }

        public void setTabItemIconWidth(Integer tabItemIconWidth) {
            this.tabItemIconWidth = tabItemIconWidth;
        }

        public void setTabItemLevelHintSize(Integer tabItemLevelHintSize) {
            this.tabItemLevelHintSize = tabItemLevelHintSize;
        }

        public void setTabItemLevelValueSize(Integer tabItemLevelValueSize) {
            this.tabItemLevelValueSize = tabItemLevelValueSize;
        }

        public void setTabItemLevelHintColor(String tabItemLevelHintColor) {
            this.tabItemLevelHintColor = tabItemLevelHintColor;
        }

        public void setTabItemLevelValueColor(String tabItemLevelValueColor) {
            this.tabItemLevelValueColor = tabItemLevelValueColor;
        }

        public void setTabItemNameSize(Integer tabItemNameSize) {
            this.tabItemNameSize = tabItemNameSize;
        }

        public void setTabItemNameColorNormal(String tabItemNameColorNormal) {
            this.tabItemNameColorNormal = tabItemNameColorNormal;
        }

        public void setTabItemNameColorSelect(String tabItemNameColorSelect) {
            this.tabItemNameColorSelect = tabItemNameColorSelect;
        }

        public void setTabItemLevelProgressThumb(String tabItemLevelProgressThumb) {
            this.tabItemLevelProgressThumb = tabItemLevelProgressThumb;
        }

        public void setTabItemLevelProgressDrawable(String tabItemLevelProgressDrawable) {
            this.tabItemLevelProgressDrawable = tabItemLevelProgressDrawable;
        }

        /**
         * One selectable item: two icon strings for its normal and selected look, plus an id, a
         * level, a material address, a name and a type.
         */
        public static class TabItemListBean {

            @SerializedName("item_icon_normal")
            private String itemIconNormal;
            @SerializedName("item_icon_select")
            private String itemIconSelect;
            /**
             * itemId, itemLevel and itemType are boxed Integers and stay null when absent.
             * Null-check itemLevel before using it as a number.
             */
            @SerializedName("item_id")
            private Integer itemId;
            @SerializedName("item_level")
            private Integer itemLevel;
            /**
             * Kept as an unparsed string; nothing here loads or checks it.
             */
            @SerializedName("item_material_url")
            private String itemMaterialUrl;
            @SerializedName("item_name")
            private String itemName;
            @SerializedName("item_type")
            private Integer itemType;

            public String getItemIconNormal() {
                return itemIconNormal;
            }

            public String getItemIconSelect() {
                return itemIconSelect;
            }

            public Integer getItemId() {
                return itemId;
            }

            public Integer getItemLevel() {
                return itemLevel;
            }

            public String getItemMaterialUrl() {
                return itemMaterialUrl;
            }

            public String getItemName() {
                return itemName;
            }

            public Integer getItemType() {
                return itemType;
            }

            public void setItemIconNormal(String itemIconNormal) {
                this.itemIconNormal = itemIconNormal;
            }

            public void setItemIconSelect(String itemIconSelect) {
                this.itemIconSelect = itemIconSelect;
            }

            public void setItemId(Integer itemId) {
                this.itemId = itemId;
            }

            public void setItemLevel(Integer itemLevel) {
                this.itemLevel = itemLevel;
            }

            public void setItemMaterialUrl(String itemMaterialUrl) {
                this.itemMaterialUrl = itemMaterialUrl;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemType(Integer itemType) {
                this.itemType = itemType;
            }
        }
    }
}
