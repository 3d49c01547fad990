/*
 * Binds a list of talk phrase entries, putting each entry's content into tvContent.
 */
package app.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TalkRepositoryBean;

import java.util.List;

/**
 * One talk phrase per row.
 */
public class TopicContentAdapter extends BaseQuickAdapter<TalkRepositoryBean.DatasBean.ContentArrayBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain a tvContent view for convert.
     */
    public TopicContentAdapter(int layoutResId, List<TalkRepositoryBean.DatasBean.ContentArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TalkRepositoryBean.DatasBean.ContentArrayBean item) {
        holder.setText(R.id.tvContent, item.getContent());
    }
}
