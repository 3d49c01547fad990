/*
 * Fetches the chat-people list from the repository and passes it to a paged list view, together
 * with the caller's first flag.
 */
package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import app.main.module.nearby.ApiService.PagedListView
import com.spring.happy.bean.ChatPeopleBean

class PoemPresenter(
    baseView: PagedListView
) :BasePresenter<PagedListView>(baseView) {
    fun fetchPoems(first: Boolean) {
        // No page argument is sent, so every call asks the repository for the same list. The first
        // flag is captured by the callback and forwarded unchanged.
        subscribe(repository.getChatPeople(),object :DataCallback<ChatPeopleBean>() {
            override fun onSuccess(bean: ChatPeopleBean) {
                view.showChatPeople(bean.datas, first)
            }

            // Failures are ignored.
            override fun onFailure(code: Int, message: String?) {
            }
        })
    }
}
