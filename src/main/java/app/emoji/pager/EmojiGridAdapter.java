/*
 * Fills one emoji page's grid with square image cells. Each key becomes a bitmap through
 * EmotionUtils.getEmojiBitmap, and one extra cell after the keys always shows the delete icon.
 */
package app.emoji.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.spring.happy.R;

import java.util.List;

/**
 * One emoji page: the keys given, then a delete cell in the last position.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;
    private final int emotionType;

    public EmojiGridAdapter(Context context, List<String> emotionNames, int itemWidth, int emotionType) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
        this.emotionType = emotionType;
    }

    @Override
    public int getCount() {
        // The extra cell is the delete cell. For 20 keys the count is 21 and position 20 is
        // delete; an empty list still gives one cell.
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The delete cell has no key, so it maps to null.
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is an ImageView. Layout params are reset on every
        // bind, so a cell always ends up itemWidth square.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.chat_ic_emoji_delete);
        } else {
            // A key with no asset gives a null bitmap, which leaves the cell empty.
            imageView.setImageBitmap(EmotionUtils.getEmojiBitmap(emotionType, emotionNames.get(position)));
        }
        return imageView;
    }
}
