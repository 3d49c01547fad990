/*
 * Fetches one page of a user's bill list from the repository and passes the response's data
 * entries to the bill-list view on success.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BillListBean

class BillListPresenter  (baseView: ViewContracts.BillListView):BasePresenter<ViewContracts.BillListView>(baseView){

    fun loadBillList(userId:String,pageIndex:String){
        // pageIndex is forwarded unchanged as a String, and the third repository argument is fixed
        // at "1".
        subscribe(repository.getBillList(userId, pageIndex,"1"), object : DataCallback<BillListBean>(view) {
            override fun onSuccess(model: BillListBean) {
               view.showBillList(model.datas!!)
            }
            override fun onFailure(code: Int, msg: String?) {

            }

        })
    }
}
