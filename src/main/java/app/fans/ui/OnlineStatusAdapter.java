/*
 * Binds each online-status option to a list row, showing its name and a tick when the option is
 * checked. The adapter keeps no selection of its own, so a change in a bean's checked flag shows
 * only after the row is bound again.
 */
package app.fans.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.OnlineStatusBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class OnlineStatusAdapter extends BaseQuickAdapter<OnlineStatusBean, BaseViewHolder> {

    public OnlineStatusAdapter(int layoutResId, @Nullable List<OnlineStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OnlineStatusBean item) {
        helper.setText(R.id.tvStatus, item.getName());
        ImageView tick = helper.getView(R.id.ivTick);
        // INVISIBLE keeps the tick's space, so unchecked rows stay aligned with the checked one.
        tick.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
