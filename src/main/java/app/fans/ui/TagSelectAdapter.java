/*
 * Feeds a grid-like view of square tag cells from a list of labels. getView reuses a cached
 * ViewHolder, sizes the tag text to a fixed square, and picks its alignment and background from
 * the position's column and the label's checked flag. Clicks go to an optional OnTagClickListener
 * with the adapter position. updateData replaces the contents of the held list in place and then
 * redraws.
 */
package app.fans.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.message.DimensionUtils;

public class TagSelectAdapter extends BaseAdapter {
    private Context HAS_APPLY_WITHDRAW_KEY;
    /**
     * This list is held by reference, and updateData clears and refills this same object, so a
     * list given to the constructor is changed in place.
     */
    private List<LabelBean.DatasBean> tags;
    private LayoutInflater cachedToken;
    private OnTagClickListener listener;
    /**
     * The 90 dp width is converted to pixels once, in the constructor, and every tag text view is
     * forced to this width and height.
     */
    private int itemSize;
    public TagSelectAdapter(Context context, List<LabelBean.DatasBean> list) {
        this.HAS_APPLY_WITHDRAW_KEY = context;
        this.tags = list;
        cachedToken = LayoutInflater.from(context);
        itemSize= DimensionUtils.dp2px(context, 90);
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        if (convertView == null) {
            // No parent is given to inflate, so the root's layout params from XML are not applied,
            // but the child tag_tv keeps its own params, which getView adjusts below.
            convertView = cachedToken.inflate(R.layout.adapter_item_tag_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // alignment and background repeat in groups of four items
        int column = position % 4;
        //重新设定item的宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ViewHolder.getTagText(holder).getLayoutParams();
        // The cast requires tag_tv's parent in the layout to be a RelativeLayout. Both alignment
        // rules are cleared first because a recycled view may still carry the opposite rule from
        // its last position.
        params.width = params.height = itemSize;
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // Only the drawable differs between checked and unchecked. Columns 0 and 2 align right and
        // columns 1 and 3 align left, so position 5 (column 1) aligns left with the
        // bg_tag_select_1 background.
        if (tags.get(position).isChecked()) {
            switch (column) {
                case 0:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_0_selected);

                    break;
                case 1:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_1_selected);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_2_selected);
                    break;
                case 3:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_3_selected);
                    break;
            }

        }else {
            switch (column) {
                case 0:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_0_normal);

                    break;
                case 1:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_1_normal);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_2_normal);
                    break;
                case 3:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ViewHolder.getTagText(holder).setBackgroundResource(R.drawable.bg_tag_select_3_normal);
                    break;
            }
        }

        ViewHolder.getTagText(holder).setText(tags.get(position).getName());
        // A new listener is attached on each bind so a recycled view reports its current position.
        // The field is read at click time, so a listener set after binding still receives clicks.
        ViewHolder.getTagText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(position);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        private TextView tagText;

        public ViewHolder(View view) {
            tagText = view.findViewById(R.id.tag_tv);
        }

        /**
         * Static accessor used throughout getView to reach the holder's single text view.
         */
        public static TextView getTagText(ViewHolder holder) {
            return holder.tagText;
        }
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        this.listener = l;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    /**
     * Mutates the list passed at construction rather than swapping the reference, then
     * notifyDataSetChanged makes the view rebind every visible cell.
     */
    public void updateData(List<LabelBean.DatasBean> datas) {
        this.tags.clear();
        this.tags.addAll(datas);
        notifyDataSetChanged();
    }

}
