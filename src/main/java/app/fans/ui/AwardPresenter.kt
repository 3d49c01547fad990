/*
 * Fetches three kinds of income records (gift, chat and video chat) for one page and hands each
 * result to the matching show method of the income view. Every method follows the same pattern: a
 * repository request goes to subscribe together with a DataCallback bound to the same view, and
 * only the success branch calls the view. The three methods share no state, so they can be called
 * in any order or repeatedly.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.IncomeChatBean
import com.spring.happy.bean.IncomeGiftBean
import com.spring.happy.bean.IncomeVideoChatBean

class AwardPresenter(baseView: ViewContracts.IncomeView) : BasePresenter<ViewContracts.IncomeView>(baseView) {

    /**
     * The page index is passed to the gift-income request unchanged, as a string.
     */
    fun loadNewbieTasks(pageIndex: String) {
        subscribe(
            repository.getIncomeGift(
                pageIndex
            ), object :
                DataCallback<IncomeGiftBean>(view) {
                override fun onSuccess(bean: IncomeGiftBean) {
                    // datas is asserted non-null before showGiftIncome gets it, unlike the chat
                    // and video-chat paths, which pass it through as the bean holds it.
                    view.showGiftIncome(bean.datas!!)
                }

                // On failure these callbacks make no view call; DataCallback hands the error to
                // the view's showError.
                public override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    /**
     * Same flow for chat income, ending in showChatIncome.
     */
    fun loadDailyTasks(pageIndex: String) {
        subscribe(
            repository.getIncomeChat(
                pageIndex
            ), object : DataCallback<IncomeChatBean>(view) {
                public override fun onSuccess(bean: IncomeChatBean) {
                    view.showChatIncome(bean.datas)
                }

                public override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    /**
     * Same flow for video-chat income; its rows are the records that VideoChatAdapter binds.
     */
    fun loadSignTasks(pageIndex: String) {
        subscribe(
            repository.getIncomeVideoChat(
                pageIndex
            ), object :
                DataCallback<IncomeVideoChatBean>(view) {
                public override fun onSuccess(bean: IncomeVideoChatBean) {
                    view.showVideoChatIncome(bean.datas)
                }

                public override fun onFailure(code: Int, msg: String?) {
                }
            })
    }
}
