/*
 * Gson maps one beauty-tab item into this object by the serialized names on its fields. Only the
 * level has a setter, so after parsing only the level changes; the other fields keep what the JSON
 * gave, or their defaults when a key is absent.
 */
package com.spring.happy.conversation.beauty.model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a beauty tab. item_type says what it sets (see BeautyDialog), item_level its level 0-9,
 * item_material_url the asset of a filter's lookup image.
 */
public class ItemInfo {
    @SerializedName("item_id")
    private long itemId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("item_level")
    private int itemLevel;
    @SerializedName("item_icon_normal")
    private String itemIconNormal;
    @SerializedName("item_icon_select")
    private String itemIconSelect;
    @SerializedName("item_material_url")
    private String itemMaterialUrl;

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    /**
     * The only mutator. It changes this object in place, so a TabInfo that holds this item in its
     * list sees the new level too.
     */
    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public String getItemIconNormal() {
        return itemIconNormal;
    }

    public String getItemIconSelect() {
        return itemIconSelect;
    }

    public String getItemMaterialUrl() {
        return itemMaterialUrl;
    }
}
