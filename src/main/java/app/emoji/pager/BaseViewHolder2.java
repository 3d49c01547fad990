/*
 * Adapts a list of EmojiItem entries into a row of image buttons, each one sixth of the screen
 * wide. The selected entry is drawn on a white background and the others on the normal button
 * color. Clicks and long presses go to an ApiService2 listener together with the position and the
 * whole backing list, so the listener can change selection flags. The listener must be set before
 * items are bound, because click handlers are attached only during binding and only when it is
 * non-null.
 */
package app.emoji.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;

import java.util.List;

import app.message.DimensionUtils;

public class BaseViewHolder2 extends RecyclerView.Adapter<BaseViewHolder2.Drawable2> {


    private Context context;
    /**
     * Backing list kept by reference; getItemCount and binding read it directly, so changes made
     * through getDatas show on the next bind.
     */
    private List<EmojiItem> datas;
    private LayoutInflater inflater;
    /**
     * Optional; when it is null, bound items get no click handlers.
     */
    private ApiService2 listener;

    public BaseViewHolder2(Context context, List<EmojiItem> datas) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setListener(ApiService2 listener) {
        this.listener = listener;
    }

    public class Drawable2 extends RecyclerView.ViewHolder {
       public ImageView imageView;

        public Drawable2(View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with id image_btn.
            imageView = (ImageView) itemView.findViewById(R.id.image_btn);
        }
    }

    @Override
    public Drawable2 onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed so the layout params resolve.
        View inflate = inflater.inflate(R.layout.recyclerview_horizontal_item, parent, false);
        Drawable2  viewHolder=new Drawable2 (inflate);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Drawable2  holder, int position) {
        EmojiItem entity = datas.get(position);

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The layout position is read at click time rather than taken from the bound
                    // position, so the index reflects shifts made after binding.
                    int layoutPosition = holder.getLayoutPosition();

                    getListener(BaseViewHolder2.this).onItemClick(holder.itemView, layoutPosition,getDatas(BaseViewHolder2.this));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();

                    getListener(BaseViewHolder2.this).onItemLongClick(holder.itemView, layoutPosition,getDatas(BaseViewHolder2.this));

                    // Returning false marks the long press as not consumed.
                    return false;
                }
            });
        }

        // each item takes a sixth of the screen width
        float screenWidth = DimensionUtils.getScreenWidth(context) / 6;
        // Example: a 1080-pixel-wide screen gives 180 pixels per item, so six fit across.
        holder.imageView.getLayoutParams().width = (int) (screenWidth);

       holder.imageView.setImageDrawable(entity.icon);

        // The background is set on every bind, so a recycled view doesn't keep a previous item's
        // highlight.
        if (entity.selected)
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.bg_horizontal_btn_normal));

    }

    /**
     * Callback for item taps; the list argument is the adapter's own backing list.
     */
    public interface ApiService2 {


        void onItemClick(View view, int position,List<EmojiItem> list);

        void onItemLongClick(View view, int position,List<EmojiItem> list);

    }

    /**
     * Returns a raw List: the same list the adapter displays.
     */
    public static List getDatas(BaseViewHolder2 baseViewHolder2) {
        return baseViewHolder2.datas;
    }

    public static ApiService2 getListener(BaseViewHolder2 baseViewHolder2) {
        return baseViewHolder2.listener;
    }


}
