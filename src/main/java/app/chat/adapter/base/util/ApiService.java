/*
 * Static helpers that apply item settings to views. Sizes in dp go through DimensionUtils, text
 * sizes are scaled sp, and icons are looked up by drawable name.
 */
package app.chat.adapter.base.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import app.message.DimensionUtils;

/**
 * View helpers of the beauty item list: sizes in dp, colours as "#RRGGBB" text, icons as drawable names.
 */
public class ApiService {

    public static int toPixels(Context context, int dp) {
        return DimensionUtils.dp2px(context, dp);
    }

    public static void setTitle(TextView view, String title) {
        view.setText(title);
    }

    public static void setTitleSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static void setTitleColor(TextView view, String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, for example
        // FF0000 without the leading #.
        view.setTextColor(Color.parseColor(color));
    }

    public static void setIcon(ImageView view, String icon) {
        Context context = view.getContext();
        // An empty or unknown name gives id 0, and setImageResource(0) leaves the view with no
        // image.
        int id = TextUtils.isEmpty(icon) ? 0 : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        view.setImageResource(id);
    }
}
