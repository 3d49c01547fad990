/*
 * Binds each fan or followed-user record to one list row: Glide loads the photo into the cover
 * image asynchronously, with a placeholder for both loading and failure, the nickname and city
 * fill two text views, and the action button gets a label and background chosen from the record's
 * fans flag and favorite flag. The highlight background comes from getThemeColor, which is looked
 * up again on every bind.
 */
package app.fans.ui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.spring.happy.R;
import com.spring.happy.bean.FansBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

public class FansAdapter extends BaseQuickAdapter<FansBean.DatasBean, BaseViewHolder> {

    public FansAdapter(int layoutResId, @NonNull List<FansBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, FansBean.DatasBean item) {
        Glide.with(getContext())
                .load(item.getPhoto())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivCover));
        helper.setText(R.id.tvName, item.getNickname());
        helper.setText(R.id.tvMark, item.getCity());

        //状态
        MaterialButton btnAction = helper.getView(R.id.btnAction);
        // A favorite flag of "1" gives the same grey mutual-follow label in both branches. Only
        // the non-favorite case differs: a fan gets a follow-them prompt and a non-fan gets a
        // followed label, both on the theme color.
        if(item.isFans()){
            if (item.getIsFavorite().equals("1")) {
                btnAction.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_4));
                btnAction.setText("互相关注");
            } else {
                btnAction.setBackgroundColor(getThemeColor());
                btnAction.setText("关注TA");
            }
        }else {
            if (item.getIsFavorite().equals("1")) {
                btnAction.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_4));
                btnAction.setText("互相关注");
            } else {
                btnAction.setBackgroundColor(getThemeColor());
                btnAction.setText("已关注");
            }
        }
    }

    /**
     * 获取当前主题的主颜色
     */
    public int getThemeColor() {
        TypedValue typedValue = new TypedValue();
        // Reads colorPrimary from the context's styled attributes and uses the fixed fallback
        // given to getColor when it can't be resolved. The TypedArray is recycled before returning
        // because it has to be released after use.
        TypedArray array = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = array.getColor(0, Color.parseColor("#FFD500"));
        array.recycle();
        return color;
    }
}
