// Stand-in for WheelPicker 1.x (com.zyyoona7.picker.listener.OnOptionsSelectedListener), not served here.
package com.zyyoona7.picker.listener;

public interface OnOptionsSelectedListener<T> {
    /** A column the picker does not show passes -1 and null. */
    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
