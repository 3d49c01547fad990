/*
 * Requests one page of call records from the presenter's repository and hands the returned list to
 * the attached call-record view.
 */
package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.CallRecordBean

class AwardAdapter2(
    baseView: ChatViewContracts.CallRecordView
) :BasePresenter<ChatViewContracts.CallRecordView>(baseView) {

    fun loadPoemsByPage(pageIndex: String) {
        // The page index goes to the repository exactly as given, with no parsing or bounds check,
        // and this callback is built with the view.
        subscribe(repository.getCallRecords(pageIndex),object :DataCallback<CallRecordBean>(view) {
            override fun onSuccess(bean: CallRecordBean) {
                view.showCallRecords(bean.datas)
            }

            // Failures are ignored.
            override fun onFailure(code: Int, message: String?) {
            }
        })
    }


}
