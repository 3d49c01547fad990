/*
 * Shows one of three paged income lists, picked by the "type" argument, in a RecyclerView inside a
 * SmartRefreshLayout. The initial load and pull-to-refresh reset that type's page counter to 1 and
 * ask the presenter for the page. Load-more raises the counter first and then asks for the next
 * page. The presenter replies through the matching show*Income method: page 1 replaces the list or
 * shows the empty view, later pages append, and any running spinner is ended. showError undoes the
 * counter step of a failed load-more, and each type keeps its own list, adapter and counter.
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

class IncomeFragment : BaseFragment<AwardPresenter>(), ViewContracts.IncomeView, OnRefreshListener,
        OnLoadMoreListener {
    override fun reload() {
    }
    /**
     * Views are nullable until initViews assigns them; later methods use !!, so they must not run
     * before initViews.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var rvRecyclerView: RecyclerView? = null
    private var mAdapterGift: IncomeGiftAdapter? = null
    private var mAdapterIM: IncomeChatAdapter? = null
    private var mAdapterVideoChat: VideoChatAdapter? = null
    private var llEmpty: LinearLayout? = null
    /**
     * Backing lists handed to the adapters at construction.
     */
    private var mDataGift: MutableList<IncomeGiftBean.DatasBean> = ArrayList()
    private var mDataIM: MutableList<IncomeChatBean.DatasBean> = ArrayList()
    private var mDataVideoChat: MutableList<IncomeVideoChatBean.DatasBean> = ArrayList()
    /**
     * Page counters are 1-based; a value of 1 tells the show methods to replace rather than
     * append.
     */
    private var pageIndexGift = 1
    private var pageIndexIM = 1
    private var pageIndexVideoChat = 1
    /**
     * Stays empty until initViews reads the argument; a value other than the three known types
     * attaches no adapter and sends no request, because every when here lacks an else.
     */
    private var type = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_award
    }

    override fun initViews() {
        llEmpty = mRootView.findViewById(R.id.llEmpty)
        refreshLayout = mRootView.findViewById(R.id.refreshLayout)
        rvRecyclerView = mRootView.findViewById(R.id.rvRecyclerView)
        // All three adapters are built with the same item layout, but only the one matching type
        // is attached below.
        mAdapterGift = IncomeGiftAdapter(
                R.layout.adapter_item_award,
                mDataGift
        )
        mAdapterIM = IncomeChatAdapter(
                R.layout.adapter_item_award,
                mDataIM
        )
        mAdapterVideoChat = VideoChatAdapter(
                R.layout.adapter_item_award,
                mDataVideoChat
        )
        val manager = LinearLayoutManager(mContext)
        rvRecyclerView!!.layoutManager = manager
        // requireArguments throws if the fragment has no arguments, which newInstance supplies; a
        // missing key becomes the text "null", which matches no branch.
        type = requireArguments()["type"].toString()
        when (type) {
            "gift" -> rvRecyclerView!!.adapter = mAdapterGift
            "chat" -> rvRecyclerView!!.adapter = mAdapterIM
            "videoChat" -> rvRecyclerView!!.adapter = mAdapterVideoChat
        }
        // Register this fragment as refresh and load-more listener
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
    }

    override fun setListeners() {}
    /**
     * The presenter gets this fragment as its view, so results come back through the show methods.
     */
    override fun createPresenter(): AwardPresenter {
        return AwardPresenter(this)
    }

    override fun showGiftIncome(list: MutableList<IncomeGiftBean.DatasBean>?) {
        // Page 1 means an initial load or a refresh, so the adapter content is replaced, not
        // extended.
        if (pageIndexGift == 1) {
            // An empty first page hides the refresh layout, and the list inside it, and shows
            // llEmpty instead.
            if (list.isNullOrEmpty()) {
                llEmpty!!.visibility = View.VISIBLE
                refreshLayout!!.visibility = View.GONE
            } else {
                llEmpty!!.visibility = View.GONE
                refreshLayout!!.visibility = View.VISIBLE
                mAdapterGift!!.setNewData(list)
            }
        } else {
            // On later pages a null list appends nothing.
            list?.let { mAdapterGift!!.addData(it) }
        }
        // Only the spinner that is actually running is finished, so one handler serves both
        // refresh and load-more replies.
        if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadMore()
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh()
        }
    }

    /**
     * Same flow as showGiftIncome, using the videoChat counter, adapter and list.
     */
    override fun showVideoChatIncome(list: MutableList<IncomeVideoChatBean.DatasBean>?) {

        if (pageIndexVideoChat == 1) {
            if (list.isNullOrEmpty()) {
                llEmpty!!.visibility = View.VISIBLE
                refreshLayout!!.visibility = View.GONE
            } else {
                llEmpty!!.visibility = View.GONE
                refreshLayout!!.visibility = View.VISIBLE
                mAdapterVideoChat!!.setNewData(list)
            }
        } else {
            list?.let { mAdapterVideoChat!!.addData(it) }
        }
        if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadMore()
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh()
        }
    }

    /**
     * Same flow as showGiftIncome, using the chat counter, adapter and list.
     */
    override fun showChatIncome(list: MutableList<IncomeChatBean.DatasBean>?) {

        if (pageIndexIM == 1) {
            if (list.isNullOrEmpty()) {
                llEmpty!!.visibility = View.VISIBLE
                refreshLayout!!.visibility = View.GONE
            } else {
                llEmpty!!.visibility = View.GONE
                refreshLayout!!.visibility = View.VISIBLE
                mAdapterIM!!.setNewData(list)
            }
        } else {
            list?.let { mAdapterIM!!.addData(it) }
        }
        if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadMore()
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh()
        }
    }

    /**
     * A failed load (DataCallback reports it here) ends its spinner; a failed load-more steps its
     * page back, so the next one asks for the same page again.
     */
    override fun showError(code: Int, msg: String?) {
        // For example, if the gift counter was raised to 3 and that request fails, it drops back
        // to 2, and the next load-more asks for page 3 again.
        if (refreshLayout!!.isLoading) {
            when (type) {
                "gift" -> pageIndexGift--
                "chat" -> pageIndexIM--
                "videoChat" -> pageIndexVideoChat--
            }
            // Passing false marks the load-more as failed, not as a success.
            refreshLayout!!.finishLoadMore(false)
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh(false)
        }
    }

    /**
     * Resetting the counter to 1 before the request makes the reply replace the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (type) {
            "gift" -> {
                pageIndexGift = 1
                presenter.loadNewbieTasks(pageIndexGift.toString())
            }
            "chat" -> {
                pageIndexIM = 1
                presenter.loadDailyTasks(pageIndexIM.toString())
            }
            "videoChat" -> {
                pageIndexVideoChat = 1
                presenter.loadSignTasks(pageIndexVideoChat.toString())
            }
        }
    }

    /**
     * Pre-increment: a counter of 2 sends "3" and is already 3 when the reply arrives, so the show
     * method appends.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (type) {
            "gift" -> presenter.loadNewbieTasks((++pageIndexGift).toString())
            "chat" -> presenter.loadDailyTasks((++pageIndexIM).toString())
            "videoChat" -> presenter.loadSignTasks((++pageIndexVideoChat).toString())
        }
    }

    /**
     * Same requests as onRefresh; initData relies on type having been set in initViews.
     */
    override fun initData() {
        when (type) {
            "gift" -> {
                pageIndexGift = 1
                presenter.loadNewbieTasks(pageIndexGift.toString())
            }
            "chat" -> {
                pageIndexIM = 1
                presenter.loadDailyTasks(pageIndexIM.toString())
            }
            "videoChat" -> {
                pageIndexVideoChat = 1
                presenter.loadSignTasks(pageIndexVideoChat.toString())
            }
        }
    }

    fun getFansList() {}

    companion object {
        /**
         * Keeps the type in the arguments Bundle, where initViews reads it; it should be "gift",
         * "chat" or "videoChat".
         */
        fun newInstance(type: String): IncomeFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = IncomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
