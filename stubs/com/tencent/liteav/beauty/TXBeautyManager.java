// Stand-in for TRTC's beauty filter (com.tencent.liteav.beauty.TXBeautyManager), native only: it keeps the style, levels and filter the beauty panel sets.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private Bitmap filter;
    private float filterStrength;

    /**
     * Values are only stored and no video frame is changed, whereas TRTC applies them to the
     * camera image.
     */
    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(float whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public void setRuddyLevel(float ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }

    public void setFilter(Bitmap filter) {
        this.filter = filter;
    }

    public void setFilterStrength(float filterStrength) {
        this.filterStrength = filterStrength;
    }
}
