/*
 * Shows a paged list of video-chat income records with pull-to-refresh and load-more. initView
 * binds the views, builds the adapters, attaches the video-chat adapter to the list and registers
 * the fragment as both refresh and load-more listener. initData asks the presenter for page 1, and
 * the presenter answers through showVideoChatIncome. videoChatPageIndex is shared state: the
 * listeners set it before each request, and the callback reads it to choose between replacing and
 * appending.
 */
package app.fans.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.IncomeChatBean
import com.spring.happy.bean.IncomeGiftBean
import com.spring.happy.bean.IncomeVideoChatBean

import app.model.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AwardFragment : BaseFragment<AwardPresenter>(), ViewContracts.IncomeView, OnRefreshListener, OnLoadMoreListener {
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var giftAdapter: IncomeGiftAdapter? = null
    private var chatAdapter: IncomeChatAdapter? = null
    private var videoChatAdapter: VideoChatAdapter? = null
    private var emptyLayout: LinearLayout? = null
    private var giftData: MutableList<IncomeGiftBean.DatasBean> = ArrayList()
    private var chatData: MutableList<IncomeChatBean.DatasBean> = ArrayList()
    private var videoChatData: MutableList<IncomeVideoChatBean.DatasBean> = ArrayList()
    private var giftPageIndex = 1
    private var chatPageIndex = 1
    /**
     * One-based page number. It is 1 on first load and after a refresh, and rises by one for each
     * load-more.
     */
    private var videoChatPageIndex = 1
    private var type: String = ""
    override fun getLayoutId(): Int = R.layout.fragment_sub_award

    override fun showGiftIncome(list: List<IncomeGiftBean.DatasBean>?) {
    }

    override fun showChatIncome(list: List<IncomeChatBean.DatasBean>?) {
    }

    // The first page decides between the empty view and the list; later pages are appended.
    override fun showVideoChatIncome(list: List<IncomeVideoChatBean.DatasBean>?) {
        // This reads the page index as set before the request. For example, after a refresh it is
        // 1, so an empty list shows the empty view and hides the list.
        if (videoChatPageIndex == 1) {
            if (list == null || list.isEmpty()) {
                emptyLayout!!.visibility = View.VISIBLE
                smartRefreshLayout!!.visibility = View.GONE
            } else {
                emptyLayout!!.visibility = View.GONE
                smartRefreshLayout!!.visibility = View.VISIBLE
                videoChatAdapter!!.setList(list)
            }
        } else {
            // A null list on a later page appends nothing, but the loading indicator below is
            // still finished.
            list?.let { videoChatAdapter!!.addData(it) }
        }
        // Both indicators are closed whatever the result, so an empty or null page still stops the
        // spinner.
        if (smartRefreshLayout!!.isLoading) {
            smartRefreshLayout!!.finishLoadMore()
        }
        if (smartRefreshLayout!!.isRefreshing) {
            smartRefreshLayout!!.finishRefresh()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) { //下拉刷新
        // Resetting before the request makes the callback treat the response as a first page and
        // replace the list.
        videoChatPageIndex = 1
        presenter.loadSignTasks(videoChatPageIndex.toString() + "")
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) { //上拉加载更多
        // Increments before the request, for example from 1 to 2, so the response is appended to
        // what is shown.
        videoChatPageIndex++
        presenter.loadSignTasks(videoChatPageIndex.toString() + "")
    }

    override fun initData() {
        presenter.loadSignTasks(videoChatPageIndex.toString())
    }

    override fun initView() {
        // Must run before any presenter callback, because showVideoChatIncome dereferences these
        // views with !!.
        emptyLayout = rootView.findViewById(R.id.llEmpty)
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout)
        recyclerView = rootView.findViewById(R.id.rvRecyclerView)
        giftAdapter = IncomeGiftAdapter(R.layout.adapter_item_award, giftData)
        chatAdapter = IncomeChatAdapter(R.layout.adapter_item_award, chatData)
        videoChatAdapter = VideoChatAdapter(R.layout.adapter_item_award, videoChatData)
        val linearLayoutManager = LinearLayoutManager(hostActivity)
        recyclerView!!.layoutManager = linearLayoutManager
        // Only the video-chat adapter is attached to the list.
        recyclerView!!.adapter = videoChatAdapter
        smartRefreshLayout!!.setOnRefreshListener(this)
        smartRefreshLayout!!.setOnLoadMoreListener(this)
    }

    fun placeholder() {
    }

    override fun createPresenter(): AwardPresenter {
        // The presenter gets this fragment as its view and calls back into it.
        return AwardPresenter(this)
    }

    override fun onInvisible() {

    }

    override fun onVisible() {

    }

    companion object {
        fun newInstance(type: String): AwardFragment {
            val args = Bundle()
            // Stores the given type in the arguments bundle under the key "type".
            args.putString("type", type)
            val fragment = AwardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
