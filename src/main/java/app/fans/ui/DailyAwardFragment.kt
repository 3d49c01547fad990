/*
 * Shows a paged list of daily award tasks in a pull-to-refresh RecyclerView. The refresh and
 * load-more callbacks update pageIndex and ask the presenter for that page. The presenter answers
 * through showDailyAwardList or showError. pageIndex is the shared state that decides whether an
 * answer replaces the list or is appended to it. initViews must run before any answer arrives,
 * since the handlers dereference refreshLayout and mAdapter with !!.
 */
package app.fans.ui

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.BaseFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.TaskAwardDailyBean
import com.spring.happy.bean.TaskAwardSignBean

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DailyAwardFragment : BaseFragment<TaskAwardPresenter>(), ViewContracts.TaskAwardView , OnRefreshListener, OnLoadMoreListener {
    private  var refreshLayout: SmartRefreshLayout? = null
    private var rvRecyclerView: RecyclerView? = null
    private var mAdapter: TaskAwardDailyAdapter? = null
    private var llEmpty: LinearLayout? = null
    /**
     * Passed to the adapter in initViews as its starting list.
     */
    private var mData:MutableList<TaskAwardDailyBean.DatasBean> = mutableListOf()
    /**
     * Number of the most recently requested page, starting at 1 and sent to the presenter as a
     * string.
     */
    private var pageIndex=1

    // 下拉刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting before the request makes showDailyAwardList treat the answer as the first
        // page, so it replaces the list instead of appending.
        pageIndex=1
        presenter.loadDailyTasks((pageIndex).toString())
    }

    override fun loadData() {
        presenter.loadDailyTasks((pageIndex).toString())
    }

    override fun initViews() {
        llEmpty=mRootView.findViewById(R.id.llEmpty)
        refreshLayout=mRootView.findViewById(R.id.refreshLayout)
        rvRecyclerView=mRootView.findViewById(R.id.rvRecyclerView)
        mAdapter=TaskAwardDailyAdapter(R.layout.adapter_item_award,mData)
        val manager = LinearLayoutManager(hostActivity)
        rvRecyclerView?.let {
            it.layoutManager = manager
            it.adapter = mAdapter
        }
        // 把当前Fragment设为刷新布局的回调
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
    }

    /**
     * Page 1 replaces the adapter's list, or shows llEmpty when the list is null or empty. Later
     * pages append, and a null later page adds nothing. For example, after load-more moves
     * pageIndex from 1 to 2, five returned items go after page 1's items.
     */
    override fun showDailyAwardList(list: List<TaskAwardDailyBean.DatasBean>?) {
        if (pageIndex==1){
            if (list.isNullOrEmpty()){
                llEmpty!!.visibility=View.VISIBLE
                refreshLayout!!.visibility=View.GONE
            }else{
                llEmpty!!.visibility=View.GONE
                refreshLayout!!.visibility=View.VISIBLE
                mAdapter!!.setList(list)
            }
         }else  {
            list?.let { mAdapter!!.addData(it) }
        }
        // These checks end only the spinner that started the request; the first loadData call sets
        // neither, so nothing is finished then.
        if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadMore()
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh()
        }
    }

    override fun showSignAwards(list: List<TaskAwardSignBean.DatasBean>?) {

    }


    override fun showDailyAwards(list: List<TaskAwardDailyBean.DatasBean>?) {

    }

    override fun createPresenter(): TaskAwardPresenter {
       return TaskAwardPresenter(this)
    }

    /**
     * A failed load (DataCallback reports it here) ends its spinner; a failed load-more steps the
     * page back, so the next one asks for the same page again.
     */
    override fun showError(code: Int, msg: String?) {
        if (refreshLayout!!.isLoading) {
            pageIndex--
            refreshLayout!!.finishLoadMore(false)
        }
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh(false)
        }
    }

    override fun initListener() {

    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_award
    }


    // 上拉加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, pageIndex goes from 2 to 3 and "3" is requested; if that fails, showError
        // sets it back to 2.
        pageIndex++
        presenter.loadDailyTasks((pageIndex).toString())
    }
}
