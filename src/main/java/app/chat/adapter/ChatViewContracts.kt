/*
 * Groups the view callback interfaces for the chat screens under one holder class. Each nested
 * interface extends BaseView and adds methods that receive bean data or state flags to display.
 */
package app.chat.adapter

import app.model.BaseView
import com.spring.happy.bean.AnchorDetailBean
import com.spring.happy.bean.CallRecordBean
import com.spring.happy.bean.ChatGiftBean
import com.spring.happy.bean.LabelBean
import com.spring.happy.bean.LatestVisitorBean
import com.spring.happy.bean.LatestVisitorNumBean
import com.spring.happy.bean.TalkRepositoryBean

/**
 * The class has no members of its own and acts only as a namespace, so code refers to the
 * interfaces as ChatViewContracts.ChatView and so on.
 */
class ChatViewContracts {

    interface TalkRepositoryView : BaseView {
        fun showDatas(data: List<TalkRepositoryBean.DatasBean>)
    }

    interface ChatView : BaseView {
        fun showError(msg: String)
        fun showGifts(data: List<ChatGiftBean.Data>)
        /**
         * The detail bean is nullable, so implementations must handle a null argument.
         */
        fun showAnchorDetail(data: AnchorDetailBean.DatasBean?)
        fun showGiftSent(data: String, pos: Int)
    }

    /**
     * Declares nothing beyond what BaseView already provides.
     */
    interface PlainView : BaseView {

    }

    interface UserProfileView : BaseView {

        /**
         * Both the list and each element may be null, so implementations must check before reading
         * labels.
         */
        fun showLabels(data: List<LabelBean.DatasBean?>?)

        fun clearLabels()

        /**
         * The override modifier shows that BaseView already declares this method, as it does
         * hideLoading and showEmpty.
         */
        override fun showLoading()

        fun setFollowed(hasFollowed: Boolean)

        override fun hideLoading()

        override fun showEmpty()

        fun hideEmpty()

        fun showNetworkError()

        fun setBlacked(hasBlacked: Boolean)
    }

    interface VisitorView : BaseView {

        fun showVisitors(data: List<LatestVisitorBean.DatasBean>)

        fun showVisitorNum(data: LatestVisitorNumBean.DatasBean)
    }

    interface DetailView : BaseView

    interface CallRecordView : BaseView {

        fun showCallRecords(data: List<CallRecordBean.DatasBean>)
    }


}
