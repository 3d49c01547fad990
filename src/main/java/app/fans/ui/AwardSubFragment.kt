/*
 * Shows a paged list of sign-in award tasks with pull-to-refresh and load-more. Each request goes
 * to the presenter with the page number as a string. Results return through showSignAwards, which
 * replaces the list for page 1 and appends for later pages, and failures return through showError.
 * pageIndex is the shared state: refresh resets it to 1, load-more raises it before the request,
 * and a failed load-more lowers it again. initViews has to run before any of these callbacks,
 * because they dereference the views with !!.
 */
package app.fans.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.TaskAwardDailyBean
import com.spring.happy.bean.TaskAwardSignBean

class AwardSubFragment : BaseFragment<TaskAwardPresenter>(), ViewContracts.TaskAwardView, OnRefreshListener, OnLoadMoreListener {
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var dataList: MutableList<TaskAwardSignBean.DatasBean> = mutableListOf()
    private var adapter: TaskAwardSignAdapter? = null
    private var emptyView: LinearLayout? = null
    /**
     * This is the 1-based page last requested. For example, if a load-more from page 1 asks for
     * page 2 and fails, it drops back to 1.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.fragment_sub_award

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        presenter.loadSignTasks(pageIndex.toString())
    }

    override fun loadData() {
        presenter.loadSignTasks(pageIndex.toString())
    }

    override fun onHide() {
    }

    override fun onShow() {
    }

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        // The adapter is built over dataList, and later pages reach it through replaceData and
        // addData.
        adapter = TaskAwardSignAdapter(R.layout.adapter_item_award, dataList)
        emptyView = mRootView.findViewById(R.id.llEmpty)
        smartRefreshLayout = mRootView.findViewById(R.id.refreshLayout)
        recyclerView = mRootView.findViewById(R.id.rvRecyclerView)
        recyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = this@AwardSubFragment.adapter
        }



        // Register this fragment for the refresh and load-more callbacks
        smartRefreshLayout!!.setOnRefreshListener(this)
        smartRefreshLayout!!.setOnLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request so that showSignAwards sees a value above 1 and
        // appends instead of replacing.
        pageIndex++
        presenter.loadSignTasks(pageIndex.toString())
    }

    /**
     * A failed load (DataCallback reports it here) ends its spinner; a failed load-more steps the
     * page back, so the next one asks for the same page again.
     */
    override fun showError(code: Int, msg: String?) {
        if (smartRefreshLayout!!.isLoading) {
            pageIndex--
            smartRefreshLayout!!.finishLoadMore(false)
        }
        if (smartRefreshLayout!!.isRefreshing) {
            smartRefreshLayout!!.finishRefresh(false)
        }
    }

    override fun createPresenter(): TaskAwardPresenter = TaskAwardPresenter(this)



    override fun showSignAwards(list: MutableList<TaskAwardSignBean.DatasBean>?) {
        // Only page 1 chooses between the empty view and the list. A first page that is null or
        // empty hides the refresh layout and shows llEmpty.
        if (pageIndex == 1) {
            if (list.isNullOrEmpty()) {
                emptyView!!.visibility = View.VISIBLE
                smartRefreshLayout!!.visibility = View.GONE
            } else {
                emptyView!!.visibility = View.GONE
                smartRefreshLayout!!.visibility = View.VISIBLE
                adapter!!.replaceData(list)
            }
        } else {
            // A null list on a later page adds nothing, but the spinner below is still finished.
            list?.let { adapter!!.addData(it) }
        }
        // End any loading or refreshing that is still in progress
        if (smartRefreshLayout!!.isLoading) {
            smartRefreshLayout!!.finishLoadMore()
        }
        if (smartRefreshLayout!!.isRefreshing) {
            smartRefreshLayout!!.finishRefresh()
        }
    }

    /**
     * This fragment does nothing with daily award results.
     */
    override fun showDailyAwards(list: MutableList<TaskAwardDailyBean.DatasBean>?) {
    }

    override fun showDailyAwardList(list: MutableList<TaskAwardDailyBean.DatasBean>?) {
    }

}
