/*
 * Loads one page of bills from the repository and passes its list to the view; failures are
 * ignored, so the view gets no callback for them.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BillBean

class BillPresenter(baseView: ViewContracts.BillView) : BasePresenter<ViewContracts.BillView>(baseView) {

    fun loadPage(pageIndex: String) {
        val r = repository.getBill(pageIndex)
        subscribe(r, object : DataCallback<BillBean>(view) {
            override fun onSuccess(bean: BillBean) {
                // The !! throws if a successful response has no datas list.
                view.showBills(bean.datas!!)
            }

            override fun onFailure(errorCode: Int, message: String?) {

            }
        })
    }
}
