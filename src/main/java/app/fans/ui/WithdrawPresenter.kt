/*
 * Requests one page of withdrawal records through the inherited repository and passes the list to
 * the view on success, while a failure makes no view call.
 */
package app.fans.ui

import com.spring.happy.bean.WithdrawRecordBean
import app.model.BasePresenter
import app.model.DataCallback

class WithdrawPresenter : BasePresenter<ViewContracts.WithdrawView> {

    public constructor(baseView:ViewContracts.WithdrawView):super(baseView)

    public fun loadPage(pageIndex:String){
        subscribe(repository.getWithdrawRecords(pageIndex),object : DataCallback<WithdrawRecordBean>(view){
            override fun onSuccess(dataBean: WithdrawRecordBean) {
                // The !! throws if the response has no list, so an empty page must arrive as an
                // empty list.
                val datasBeans=dataBean.datas!!
                view.showWithdrawRecords(datasBeans)
            }

            // failures are ignored
            override fun onFailure(code: Int, msg: String?) {}
        })
    }
}
