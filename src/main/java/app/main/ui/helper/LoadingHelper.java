/*
 * Only keeps the Context it is given; it has no other state or behavior.
 */
package app.main.ui.helper;

import android.content.Context;

/**
 * 加载动画帮助类: made for the screen whose lists it serves.
 */
public class LoadingHelper {

    private final Context context;

    public LoadingHelper(Context context) {
        this.context = context;
    }
}
