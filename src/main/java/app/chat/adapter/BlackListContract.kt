/*
 * Only a container for BlackListView, the callbacks through which block, unblock, report-type and
 * settings-update results reach the screen.
 */
package app.chat.adapter

import app.model.BaseView
import com.spring.happy.bean.LabelBean

/**
 * Holds the chat-settings view that BlackListPresenter reports to.
 */
class BlackListContract {

    interface BlackListView : BaseView {
        fun setBlackState(hasFollowed: Boolean)
        /**
         * Either the list or any of its entries may be null.
         */
        fun showAccusationTypes(data: List<LabelBean.DatasBean?>?)
        fun onUnblocked()
        fun onUnblockFailed()
        fun onBlocked()
        fun onBlockFailed()
        fun onUpdateSuccess()
        fun onUpdateFailed()
        fun setBlackResult(hasBlacked: Boolean)
    }
}
