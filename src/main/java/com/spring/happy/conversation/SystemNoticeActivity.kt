/*
 * Shows the one-to-one messages of a fixed account as a system notice list. History comes from the
 * IM SDK in pages of 20, and live messages arrive through an EventBus subscriber. initView sets up
 * the refresh layout and RecyclerView, creates the AwardAdapter over messageList, then loads the
 * newest page with no anchor. Each pull-to-refresh loads the page older than lastV2TIMMessage and
 * inserts it at the top, while new messages are appended at the bottom and scrolled to. mAdapter
 * and refreshLayout are dereferenced with !!, so initView must run before any load callback or
 * event handler.
 */
package com.spring.happy.conversation

import android.os.Handler
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.MessageCustomEntity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.util.Collections

import org.greenrobot.eventbus.Subscribe

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.chat.adapter.ConversationUtils
import app.chat.ui.adapter.AwardAdapter
import app.model.GalleryPickerActivity

class SystemNoticeActivity : GalleryPickerActivity(), OnRefreshListener {

    // Account whose C2C messages are shown as system notices
    private val mOtherUserID = "10000"
    private var mAdapter: AwardAdapter? = null
    private val messageList: MutableList<MessageCustomEntity> = mutableListOf()
    private val msgCount = 20
    /**
     * Last element of the most recently loaded history page, taken before reversal. It is the
     * anchor for the next, older page and stays unchanged when a page comes back empty.
     */
    private var lastV2TIMMessage: V2TIMMessage? = null
    private var mRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    /**
     * Shared buffer for convertMessages. Every call clears it and returns this same instance, so a
     * later conversion replaces what an earlier caller received.
     */
    private val messageListTemp: MutableList<MessageCustomEntity> =
        mutableListOf<MessageCustomEntity>()
    private var refreshLayout: SmartRefreshLayout? = null;
    private var mSelfAvatar: String? = null
    private var mSelfNickname: String? = null
    private var mSelfUserID: String? = null
    private var mOtherShowName: String? = null
    private var mOtherFaceUrl: String? = null



    /**
     * A null lastMsg asks for the newest msgCount messages. Otherwise it asks for up to msgCount
     * messages older than lastMsg.
     */
    private fun loadHistoryMessages(lastMsg: V2TIMMessage?) {
        // Stop the refresh indicator even if the history request never answers
        Handler().postDelayed({
            if(refreshLayout!!.isRefreshing()) {
                refreshLayout!!.finishRefresh()
            }
        },2500)
        val v2TIMMessageListGetOption = V2TIMMessageListGetOption()
        v2TIMMessageListGetOption.setCount(msgCount)
        v2TIMMessageListGetOption.setLastMsg(lastMsg)
        v2TIMMessageListGetOption.setUserID(mOtherUserID)
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            mOtherUserID,
            msgCount,
            lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String) {
                    if(refreshLayout!!.isRefreshing()) {
                        refreshLayout!!.finishRefresh()
                    }
                    showLongToast("获取失败code:${code},msg=${desc}")
                }

                override fun onSuccess(messages: List<V2TIMMessage>) {
                    // An empty page changes nothing. The refresh indicator is then stopped only by
                    // the delayed fallback above.
                    if (messages.size > 0) {
                        lastV2TIMMessage = messages.get(messages.size - 1)
                        val entityMsgs = convertMessages(messages)
                        if(mAdapter == null) {
                            logDebug("mAdapter is null")
                        } else {
                            logDebug("mAdapter is not null")
                        }
                        mAdapter?.let { adapterNonNull->
                            adapterNonNull.addData(0, entityMsgs)
                        }
                        // Only the first load jumps to the newest message. Later pages leave the
                        // scroll position where the user pulled.
                        if (lastMsg == null) {
                            mRecyclerView?.scrollToPosition(mAdapter!!.itemCount - 1)
                        }
                        if(refreshLayout!!.isRefreshing()) {
                            refreshLayout!!.finishRefresh()
                        }
                    }
                }
            })


    }

    private fun convertMessages(v2TIMMessages: List<V2TIMMessage>): MutableList<MessageCustomEntity> {
        messageListTemp.clear()
        // Reverses the SDK's list in place, so a page such as [c, b, a] is shown as [a, b, c],
        // with the newest message last.
        Collections.reverse(v2TIMMessages)
        v2TIMMessages.forEach {
            val messageCustomBean = ConversationUtils.parseCustomMessage(it)
            // Messages whose custom payload does not parse to a bean are dropped.
            messageCustomBean?.let { bean->
                val entity = ConversationUtils.toMessageEntity(messageCustomBean, it)
                messageListTemp.add(entity)
            }
        }
        return messageListTemp
    }

    /**
     * Adds one message at the bottom. Sent messages are converted without checking the parsed
     * bean, while received ones must pass the sender filter.
     */
    private fun handleNewMessage(msg: V2TIMMessage, isSend: Boolean) {
        val messageCustomBean = ConversationUtils.parseCustomMessage(msg)
        if (isSend) {
            val customEntity = ConversationUtils.toMessageEntity(messageCustomBean, msg)
            customEntity?.let {
                mAdapter!!.addData(customEntity)

                scrollToBottom()
            }
        } else {
            messageCustomBean?.let {
                // A received message is shown only when its payload names the fixed notice account
                // as sender.
                if (messageCustomBean.data != null && messageCustomBean.data.fromUser.memberId == mOtherUserID) {
                    val customEntity = ConversationUtils.toMessageEntity(messageCustomBean, msg)
                    customEntity?.let {
                        mAdapter!!.addData(customEntity)
                        scrollToBottom()
                    }
                }
            }
        }


    }

    private fun scrollToBottom() {
        mRecyclerView?.scrollToPosition(mAdapter!!.itemCount - 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadHistoryMessages(lastV2TIMMessage)
    }

    override fun shouldTrackActivity(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_notice
    }

    override fun initView() {
        titleView.text = "系统通知"
        val bundle = this.intent
        val conversationId = bundle.getStringExtra("conversationID")
        mOtherShowName = bundle.getStringExtra("c2c_show_name")
        mOtherFaceUrl = bundle.getStringExtra("c2c_face_url")
        mSelfUserID = getStringValue("USERID", "")
        mSelfAvatar = getStringValue("PHOTO", "")
        mSelfNickname = getStringValue("NICKNAME", "")

        saveString("USERID_OTHER", mOtherUserID)
        saveString("AVATAR_OTHER", mOtherFaceUrl)
        saveString("NICKNAME_OTHER", mOtherShowName)
        refreshLayout = findViewById(R.id.refreshLayout)
        mRecyclerView = this.findViewById(R.id.rvRecyclerView)
        // Load-more is off, so pull-down refresh is the only way to page older history.
        refreshLayout?.setEnableLoadMore(false)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView?.setLayoutManager(layoutManager)
        mAdapter = AwardAdapter(messageList)
        mRecyclerView?.setAdapter(mAdapter)
        // Loads the first page before the refresh listener is attached, so a pull can only follow
        // this initial request.
        loadHistoryMessages(null)
        refreshLayout?.setOnRefreshListener(this);
    }

    /**
     * Batch form of handleNewMessage. Received messages also pass the filter when their msgType is
     * "localTime", which lets the time marker from refreshMsg through even though it is not from
     * the notice account. All entities go in one addData call, followed by a single scroll.
     */
    fun appendMessages(msg: List<V2TIMMessage>, isSend: Boolean) {
        val entityList = mutableListOf<MessageCustomEntity>()
        msg.forEach {
            val messageCustomBean = ConversationUtils.parseCustomMessage(it)
            if(isSend) {
                val customEntity = ConversationUtils.toMessageEntity(messageCustomBean, it)
                customEntity?.let {
                    entityList.add(customEntity)
                }
            } else {
                messageCustomBean?.let { bean->
                    if (messageCustomBean.data != null
                        && (messageCustomBean.data.fromUser.memberId == mOtherUserID
                        || "localTime" == bean.data.msgType)) {
                        val customEntity = ConversationUtils.toMessageEntity(messageCustomBean, it)
                        customEntity?.let {
                            entityList.add(customEntity)
                        }
                    }
                }
            }
        }
        mAdapter!!.addData(entityList)
        scrollToBottom()
    }

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun refreshMsg(message: V2TIMMessage) {
        logVerbose("msg=${message}")
        // When the chat has timed out, a local "localTime" message is inserted first. The marker
        // and the incoming message are then appended together, marker first. If that insert fails,
        // only a log line is written and the incoming message is not shown.
        if(ConversationUtils.isChatTimeout()) {
            val messages = mutableListOf<V2TIMMessage>();
            ConversationUtils.insertLocalMessage(
                "localTime",
                false,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                        messages.add(v2TIMMessage)
                        messages.add(message)
                        appendMessages(messages, false)
                    }

                    override fun onError(code: Int, desc: String) {
                        logVerbose("ErrorCode=${code},desc=${desc}")
                    }
                }
            )
        } else {
            // Without a timeout the message takes the single-message path, where "localTime" is
            // not exempt from the sender filter.
            handleNewMessage(message, false)
        }
    }

    override fun beforeCreate() {
        super.beforeCreate()
        // Added in beforeCreate, after the superclass step, so the window keeps the screen on for
        // the whole time this activity is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
