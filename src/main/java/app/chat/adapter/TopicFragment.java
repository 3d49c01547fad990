/*
 * Asks TalkPresenter for the talk groups in initData and receives them back through showDatas. It
 * then flattens every group's phrases into one list and shows them in a child TopicFragment2
 * inside flTopicContent.
 */
package app.chat.adapter;

import com.spring.happy.R;
import com.spring.happy.bean.TalkRepositoryBean;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseFragment;

/**
 * The topic panel: the talk phrases (im/talkRepository) in one list; a tap puts one into the input.
 */
public class TopicFragment extends BaseFragment<TalkPresenter> implements ChatViewContracts.TalkRepositoryView {

    @Override
    public TalkPresenter createPresenter() {
        return new TalkPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initData() {
        presenter.loadTalks();
    }

    @Override
    public void showDatas(List<? extends TalkRepositoryBean.DatasBean> data) {
        List<TalkRepositoryBean.DatasBean.ContentArrayBean> contents = new ArrayList<>();
        for (TalkRepositoryBean.DatasBean bean : data) {
            // Groups without phrases are skipped so that addAll never receives null.
            if (bean.getContentArray() != null) {
                contents.addAll(bean.getContentArray());
            }
        }
        // Each delivery replaces the previous child, and allowing state loss lets the commit run
        // even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flTopicContent, TopicFragment2.Factory.newInstance(contents))
                .commitAllowingStateLoss();
    }
}
