/*
 * Stops the switch from flipping itself while delayed checking is on; setChecked still works, so
 * the shown state changes only when the screen sets it.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch. With delayed checking a tap leaves the state alone: the screen sets it with
 * setChecked once the request behind the tap has succeeded.
 */
public class ToggleView extends SwitchCompat {
    private boolean delayChecked;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelayChecked(boolean delayChecked) {
        this.delayChecked = delayChecked;
    }

    @Override
    public void toggle() {
        // Off by default, so a new switch toggles as usual.
        if (!delayChecked) {
            super.toggle();
        }
    }
}
