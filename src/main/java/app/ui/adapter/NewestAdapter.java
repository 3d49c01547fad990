/*
 * Binds each profile entry to one list row: Glide loads the photo URL into the cover image, and
 * the nickname, city and signature go into their text views.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.NewestBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class NewestAdapter extends BaseQuickAdapter<NewestBean.DatasBean, BaseViewHolder> {
    public NewestAdapter(int layoutResId, @Nullable List<NewestBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewestBean.DatasBean item) {
        Glide.with(getContext()).load(item.getPhoto()).into((ImageView) helper.getView(R.id.ivCover));
        helper.setText(R.id.tvName, item.getNickname());
        // The age number gets the 岁 suffix by string concatenation, so an age of 25 reads as
        // "25岁".
        helper.setText(R.id.tvAge, item.getAge() + "岁");
        helper.setText(R.id.tvHouse, item.getCity());
        helper.setText(R.id.tvMark, item.getSignature());
    }
}
