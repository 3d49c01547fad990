/*
 * Shows a list of image locations as swipeable, zoomable pages. instantiateItem inflates one page
 * per position, loads its image with Glide and attaches it to the pager container, and destroyItem
 * removes it again. The page view itself is the key object the pager tracks, which is why
 * isViewFromObject compares by identity. Taps on or beside the photo and long presses are passed
 * on, with the page position, to one optional ItemListener set through setListener.
 */
package app.fans.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.spring.happy.R;
import com.spring.happy.photoview.PhotoView;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.spring.happy.photoview.OnOutsidePhotoTapListener;
import com.spring.happy.photoview.OnPhotoTapListener;

public class PhotoPagerAdapter extends PagerAdapter {
    /**
     * Null until setListener is called; every callback checks for null, so events that arrive
     * before then are dropped.
     */
    private ItemListener listener = null;
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public List<String> items;

    private Context context;

    private int screenWidth;

    /**
     * Without a context, the image load in instantiateItem uses the container's context.
     */
    public PhotoPagerAdapter(List<String> data) {//数据源
        this.items =  data;
    }
    public PhotoPagerAdapter(Context context,List<String> data) {
        this.items =  data;
        this.context = context;
    }

    public PhotoPagerAdapter(Context context,List<String> data,int screenWidth) {
        this.context = context;
        this.items =  data;
        this.screenWidth = screenWidth;

    }

    @Override
    public int getCount() {//要创建多少条数据
        // The items list is read on every call, so it must not be null, and after it changes the
        // pager has to be told through notifyDataSetChanged.
        return items.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {//销毁条目（从页面上移除）

        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {//实例化一个条目
        // Inflated with no parent so it is not attached yet; addView below attaches it once the
        // listeners are in place.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_item_photo_viewer, null);
        final PhotoView iv_photo_view = (PhotoView) view.findViewById(R.id.pv_photo_view);
        // A context passed to a constructor takes precedence over the container's; the placeholder
        // shows until the load finishes.
        Glide.with(context != null ? context : container.getContext()).load(items.get(position)).placeholder(R.drawable.ic_placeholder).into(iv_photo_view);
        iv_photo_view.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // position is captured when the page is built, so each page reports the index it
                // was created for.
                if (null != listener) listener.onItemClick(position);
            }});
        iv_photo_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) listener.onItemLongClick(position);
                // Returns true even with no listener, so the long press is always consumed.
                return true;
            }
        });
        iv_photo_view.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                if (null != listener) listener.onItemClick(position);
            }}
        );
        container.addView(view); //将View添加到container中
        return view;
    }

    public interface ItemListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

}
