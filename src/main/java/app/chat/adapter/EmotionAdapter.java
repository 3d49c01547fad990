/*
 * Binds a list of emotion name strings to grid cells, loading each cell's image with Glide from
 * the bitmap that EmotionUtils returns for the adapter's emotion type and that name.
 */
package app.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.emoji.pager.EmotionUtils;

public class EmotionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int emotionType;

    public EmotionAdapter(int layoutResId, @Nullable List<String> data, int emotionType) {
        super(layoutResId, data);
        this.emotionType = emotionType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        ImageView imageView = baseViewHolder.getView(R.id.ivEmotion);
        // Every bind passes the same emotionType, so one adapter shows the images of a single
        // emotion set.
        Glide.with(getContext()).load(EmotionUtils.getEmojiBitmap(emotionType, item)).into(imageView);
    }
}
