/*
 * Shows every emoji name of the list as an image cell. A tap hands the whole list and the tapped
 * position to the emoji BasePresenter, which does the insertion.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;

import java.util.List;

import app.emoji.pager.BasePresenter;
import app.emoji.pager.EmotionUtils;

/**
 * Flat emoji grid; a tap inserts the key into the input the emoji presenter holds.
 */
public class EmojiSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> emojiNames;

    public EmojiSearchAdapter(Context context, List<String> emojiNames) {
        this.context = context;
        this.emojiNames = emojiNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_emoji_grid, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and this
        // adapter needs no extra fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(EmotionUtils.getEmojiBitmap(EmotionUtils.EMOTION_TYPE_EMOJI, emojiNames.get(position)));
        // getAdapterPosition is read at click time instead of capturing position, so the index
        // follows later list shifts; it is -1 once the item has been removed.
        holder.itemView.setOnClickListener(v -> BasePresenter.getInstance(context)
                .insertEmoji(EmotionUtils.EMOTION_TYPE_EMOJI, emojiNames, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return emojiNames.size();
    }
}
