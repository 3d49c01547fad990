/*
 * Fetches talk data from the repository and, on success, hands the bean's datas list to the view
 * for display.
 */
package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.TalkRepositoryBean

class TalkPresenter(baseView: ChatViewContracts.TalkRepositoryView) : BasePresenter<ChatViewContracts.TalkRepositoryView>(baseView) {

    fun loadTalks() {
        subscribe(repository.getTalkRepository(), object : DataCallback<TalkRepositoryBean>() {
            override fun onSuccess(bean: TalkRepositoryBean) {
                // Only the datas part of the result reaches the view.
                view.showDatas(bean.datas)
            }

            // A failed fetch is received here but not passed on to the view.
            override fun onFailure(code: Int, message: String?) {

            }
        })
    }

}
