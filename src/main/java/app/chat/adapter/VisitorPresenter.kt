/*
 * Requests visitor data for a ChatViewContracts.VisitorView through the inherited repository and
 * subscribe helper. On success, each request hands the response's datas directly to the matching
 * view method.
 */
package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.LatestVisitorBean
import com.spring.happy.bean.LatestVisitorNumBean

class VisitorPresenter(baseView: ChatViewContracts.VisitorView) : BasePresenter<ChatViewContracts.VisitorView>(baseView) {

    fun loadVisitorNum() {
        subscribe(
            repository.getLatestVisitorNum(),
            object : DataCallback<LatestVisitorNumBean>() {
                override fun onSuccess(bean: LatestVisitorNumBean) {
                    view.showVisitorNum(bean.datas)
                }

                // Failure does nothing, so the view gets no call when the count request fails.
                override fun onFailure(code: Int, message: String?) {
                }
            }
        )
    }

    /**
     * pageIndex and type are passed to getLatestVisitors unchanged. On failure the view gets no
     * call.
     */
    fun loadVisitors(
        pageIndex: String,
        type: String
    ) {
        subscribe(
            repository.getLatestVisitors(pageIndex, type),
            object : DataCallback<LatestVisitorBean>() {
                override fun onSuccess(bean: LatestVisitorBean) {
                    view.showVisitors(bean.datas)
                }

                override fun onFailure(code: Int, message: String?) {
                }
            }
        )
    }
}
