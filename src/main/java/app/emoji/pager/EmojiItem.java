/*
 * Plain mutable holder for a title, an icon and a selection flag.
 */
package app.emoji.pager;

import android.graphics.drawable.Drawable;

public class EmojiItem {
    /** 标题 */
    public String title = null;

    /** 图标 */
    public Drawable icon = null;

    public boolean selected =false;
}
