package app.fans.ui

import app.model.BasePresenter
import app.model.ResultCallback
import com.spring.happy.bean.BillBean

class BillPresenter(baseView: Contract.BillView) : BasePresenter<Contract.BillView>(baseView) {

    fun loadPage(pageIndex: String) {
        val r = api.getBills(pageIndex)
        subscribe(r, object : ResultCallback<BillBean>(view) {
            override fun onSuccess(bean: BillBean) {
                // datas must be non-null on success; a null list throws here instead of showing an
                // empty page.
                view.showBills(bean.datas!!)
            }

            override fun onError(errorCode: Int, message: String?) {

            }
        })
    }
}
