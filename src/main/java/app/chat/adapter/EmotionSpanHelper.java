/*
 * Both public builders copy the text into a spannable, with null becoming empty, and pass it to
 * addSpans. addSpans scans for bracketed keys and covers each key that the emoji lookup resolves
 * with an image span.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.emoji.pager.EmotionUtils;

/**
 * Turns emoji keys such as "[微笑]" in a text into image spans sized to the view's text.
 */
public class EmotionSpanHelper {

    /**
     * Matches an opening bracket, one or more characters that are not brackets, and a closing
     * bracket, so in [[x]] only [x] matches.
     */
    private static final Pattern EMOJI_KEY = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableStringBuilder buildEmotionBuilder(int type, Context context, TextView view, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        addSpans(type, context, view, builder);
        return builder;
    }

    public static SpannableString buildEmotionText(int type, Context context, TextView view, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        addSpans(type, context, view, spannable);
        return spannable;
    }

    private static void addSpans(int type, Context context, TextView view, Spanned text) {
        // Icons are 130% of the text size. The cast applies before the multiply, so 42.7 px gives
        // 42*13/10 = 54 px.
        int size = (int) view.getTextSize() * 13 / 10;
        Matcher matcher = EMOJI_KEY.matcher(text);
        while (matcher.find()) {
            Bitmap bitmap = EmotionUtils.getEmojiBitmap(type, matcher.group());
            // Keys with no known image stay as plain text.
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, size, size);
            ((android.text.Spannable) text).setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
