/*
 * Binds each task to a row with a cover image, title, description and award text. The task's
 * completed flag chooses between the award block and the finished label. A gender value read from
 * SpUtils chooses which award icon Glide shows on every row.
 */
package app.fans.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TaskItemBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import app.data.local.prefs.SpUtils;

public class TaskAdapter extends BaseQuickAdapter<TaskItemBean, BaseViewHolder> {

    /**
     * The value is read once when the adapter is created and defaults to "1". A later change to
     * the stored GENDER is not seen by this adapter instance.
     */
    private String gender = SpUtils.getInstance().getString("GENDER", "1");

    public TaskAdapter(int layoutResId, @Nullable List<TaskItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskItemBean item) {
        final ImageView ivCover = helper.getView(R.id.ivCover);
        Glide.with(getContext())
                .load(item.getTaskImgPath())
                .placeholder(R.drawable.ic_placeholder)
                .into(ivCover);
        helper.setText(R.id.tvTitle, item.getTaskName());
        helper.setText(R.id.tvDesc, item.getTaskDesc());
        helper.setText(R.id.tvAward, item.getAwardV());
        final LinearLayout llAward = helper.getView(R.id.llAward);
        final TextView tvFinished = helper.getView(R.id.tvFinished);
        // Only the exact string "0" counts as not completed. Any other value, including null,
        // hides the award block and shows tvFinished.
        if ("0".equals(item.getCompleted())) {
            llAward.setVisibility(View.VISIBLE);
            tvFinished.setVisibility(View.GONE);
        } else {
            llAward.setVisibility(View.GONE);
            tvFinished.setVisibility(View.VISIBLE);
        }

        ImageView ivAwardType = helper.getView(R.id.ivAwardType);
        // A gender of "1" shows the money icon, and every other value, such as "2", shows the
        // diamond icon.
        if ("1".equals(gender)) {
            Glide.with(getContext())
                    .load(R.drawable.ic_money)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(ivAwardType);
        } else {
            Glide.with(getContext())
                    .load(R.drawable.ic_income_diamond)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(ivAwardType);
        }
    }
}
