/*
 * Shows a list of topic content entries and, when one is tapped, copies its text into the emotion
 * panel's input field with the cursor at the end. newInstance stores the list in the fragment
 * arguments under "content". initListener reads the list back, builds the list view with
 * TopicContentAdapter and wires item clicks to bindContent. The fragment therefore needs to be
 * created through newInstance.
 */
package app.chat.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.pager.EmotionPanelFragment
import app.model.BaseFragment2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.spring.happy.R
import com.spring.happy.bean.TalkRepositoryBean
import java.io.Serializable

class TopicFragment2 : BaseFragment2() {
    private var mData: MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean> = mutableListOf()
    private var topicContentAdapter: TopicContentAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId() = R.layout.fragment_topic_sub

    // Puts the clicked item's content into the emotion panel's input field
    private fun bindContent(
        data: MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // i is the tapped position in the same list the adapter was built from.
        val content = data[i].content
        EmotionPanelFragment.inputEditText.setText(content)
        // Setting the selection to content.length puts the cursor after the last character, so a
        // 5-character entry leaves it at 5.
        EmotionPanelFragment.inputEditText.setSelection(content.length)
    }

    override fun initView() {

    }

    companion object Factory {
        fun newInstance(data: MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean>): TopicFragment2 {
            val fragment = TopicFragment2()
            val bundle = Bundle()
            // initListener reads the list back under this same key.
            bundle.putSerializable("content", data as Serializable)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initListener() {
        //获取传递进来的参数
        val data =
            arguments?.getSerializable("content") as MutableList<TalkRepositoryBean.DatasBean.ContentArrayBean>

        recyclerView = rootView.findViewById(R.id.rvRecyclerView)
        // LinearLayoutManager lays the items out in a vertical list by default.
        val layoutManager = LinearLayoutManager(hostActivity)
        recyclerView!!.setLayoutManager(layoutManager)
        topicContentAdapter = TopicContentAdapter(R.layout.adapter_topic_content, data)
        recyclerView!!.setAdapter(topicContentAdapter!!)
        // Each tap passes its position to bindContent, together with the list shown by the
        // adapter.
        topicContentAdapter?.setOnItemClickListener { adapter, view, i ->
            this.bindContent(
                data,
                adapter,
                view,
                i
            )
        }

    }

    override fun initData() {
    }

    override fun loadData() {}
}
