package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import app.nearby.ui.NearbyContract
import com.spring.happy.bean.ChatPeopleBean

class PoemPresenter(
    baseView: NearbyContract.PagedListView
) :BasePresenter<NearbyContract.PagedListView>(baseView) {
    /**
     * The flag is only forwarded to the view. The request itself takes no page argument.
     */
    fun fetchPoems(first: Boolean) {
        subscribe(repository.fetchChatPeople(),object :DataCallback<ChatPeopleBean>() {
            override fun onSuccess(bean: ChatPeopleBean) {
                view.showChatPeople(bean.datas, first)
            }

            // Failures are ignored.
            override fun onFailure(code: Int, message: String?) {
            }
        })
    }
}
