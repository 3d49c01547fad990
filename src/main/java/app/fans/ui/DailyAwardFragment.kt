package app.fans.ui

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fans.base.BaseMvpFragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.TaskAwardDailyBean
import com.spring.happy.bean.TaskAwardSignBean

import u767du65e5u4f9du5c71u5c3d.u3066u3044u308bu306d.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709.u83b2u53f6u4f55u7530u7530.u4e2du56fdu53e4u8bd7u8bcd.u9ec4u6cb3u5165u6d77u6d41_2
import u767du65e5u4f9du5c71u5c3d.u3066u3044u308bu306d.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709.u83b2u53f6u4f55u7530u7530.u83b2u53f6u4f55u7530u7530.u767du65e5u4f9du5c71u5c3d_2
import u767du65e5u4f9du5c71u5c3d.u3066u3044u308bu306d.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709.u83b2u53f6u4f55u7530u7530.u83b2u53f6u4f55u7530u7530.u6b32u7a77u5343u91ccu76ee_2

class DailyAwardFragment : BaseMvpFragment<AwardPresenter>(), AwardContract.OnRefreshListener , u767du65e5u4f9du5c71u5c3d_2, u6b32u7a77u5343u91ccu76ee_2 {
    private  var refreshLayout: SmartRefreshLayout? = null
    private var rvRecyclerView: RecyclerView? = null
    private var mAdapter: AwardAdapter2? = null
    private var llEmpty: LinearLayout? = null
    /**
     * The adapter is built on this same list in initViews.
     */
    private var mData:MutableList<TaskAwardDailyBean.DatasBean> = mutableListOf()
    private var pageIndex=1

    // 下拉刷新：从第一页重新加载
    override fun J(refreshLayout: u9ec4u6cb3u5165u6d77u6d41_2) {
        // Resetting to 1 makes showData replace the list instead of appending to it.
        pageIndex=1
        SAY_HELLO_KEY.loadDailyTasks((pageIndex).toString())
    }

    override fun loadData() {
        SAY_HELLO_KEY.loadDailyTasks((pageIndex).toString())
    }

    override fun initViews() {
        llEmpty=mRootView.findViewById(R.id.llEmpty)
        refreshLayout=mRootView.findViewById(R.id.refreshLayout)
        rvRecyclerView=mRootView.findViewById(R.id.rvRecyclerView)
        mAdapter=AwardAdapter2(R.layout.adapter_item_award,mData)
        val manager = LinearLayoutManager(cachedToken)
        rvRecyclerView?.let {
            it.layoutManager = manager
            it.adapter = mAdapter
        }
        // 把当前Fragment设为刷新布局的回调
        refreshLayout!!.y(this)
        refreshLayout!!.V(this)
    }

    override fun showData(list: List<TaskAwardDailyBean.DatasBean>?) {
        // pageIndex decides how results are used: page 1 replaces the adapter contents, and any
        // later page appends to them.
        if (pageIndex==1){
            if (list.isNullOrEmpty()){
                llEmpty!!.visibility=View.VISIBLE
                // An empty first page hides the whole refresh layout and shows llEmpty in its
                // place.
                refreshLayout!!.visibility=View.GONE
            }else{
                llEmpty!!.visibility=View.GONE
                refreshLayout!!.visibility=View.VISIBLE
                mAdapter!!.T0(list)
            }
         }else  {
            // Later pages need a non-null list here.
            mAdapter!!.洛阳亲友如相问(list!!)
        }
        // End the load-more state once data arrives.
        if (refreshLayout!!.isLoading) {
            refreshLayout!!.欲穷千里目()
        }
        if (refreshLayout!!.ないのに()) {
            refreshLayout!!.p()
        }
    }

    override fun showSignData(list: List<TaskAwardSignBean.DatasBean>?) {

    }


    override fun onEmptyData(list: List<TaskAwardDailyBean.DatasBean>?) {

    }

    override fun createPresenter(): AwardPresenter {
       return AwardPresenter(this)
    }

    override fun initListener() {

    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_award
    }


    // 上拉加载下一页
    override fun u0(refreshLayout: u9ec4u6cb3u5165u6d77u6d41_2) {
        // The counter moves before the request, so showData treats the reply as page pageIndex.
        // For example, after two load-mores it asks for "3" and appends.
        pageIndex++
        SAY_HELLO_KEY.loadDailyTasks((pageIndex).toString())
    }
}
