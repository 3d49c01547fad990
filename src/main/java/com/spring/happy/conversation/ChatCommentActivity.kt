/*
 * Shows the chat settings screen for one other user, with controls to pin the conversation, block,
 * follow, report and open their profile. initView reads the other user's id from stored values and
 * the avatar and nickname from the intent, wires the click handlers, and asks the
 * BlackListPresenter for block state and report categories. The presenter answers through the
 * BlackListView overrides, which keep hasBlacked, hasFollowed and labelData and update the toggles
 * and follow button. Pinning calls the Tencent IM conversation manager directly. On success the
 * pinned id list is saved under "c2c_pinned" and a PinnedConversationEvent is posted on EventBus.
 */
package com.spring.happy.conversation

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.adapter.BlackListContract
import app.chat.adapter.BlackListPresenter
import app.model.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.anchor.AnchorInfoActivity
import com.spring.happy.bean.LabelBean
import com.spring.happy.common.ReportActivity
import com.spring.happy.event.PinnedConversationEvent
import com.spring.happy.widget.ToggleView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import java.io.Serializable
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

class ChatCommentActivity : BaseActivity<BlackListPresenter>(), BlackListContract.BlackListView {

    private var nickname: TextView? = null
    private var followButton: TextView? = null
    private var topToggle: ToggleView? = null
    private var blackToggle: ToggleView? = null
    private var reportLayout: RelativeLayout? = null
    private var avatarLayout: RelativeLayout? = null

    /**
     * Holds the block state. onBlackToggleClick reads it to choose block or unblock, and every
     * block callback sets it together with the toggle so the two stay in step.
     */
    private var hasBlacked: Boolean = false
    /**
     * Follow state, set by setBlackState and flipped by onUpdateSuccess after each successful
     * update.
     */
    private var hasFollowed: Boolean = false
    private var avatar: RoundedImageView? = null
    /**
     * Whether otherUserId is in the stored pinned list. It is computed in initView and flipped
     * only after a pin call succeeds.
     */
    private var isPinned = false

    /**
     * Report categories. While this is still null, onReportClick shows a toast instead of the
     * list.
     */
    private var labelData: List<LabelBean.DatasBean?>? = null
    /**
     * Ids of pinned conversations, persisted in their toString form.
     */
    private var topUserIdData = LinkedList<String>()//置顶会话
    private val labelNameList = mutableListOf<String>()

    /**
     * Read from stored values rather than the intent, and used as the target of every presenter
     * and IM call.
     */
    private var otherUserId = ""

    override fun showAccusationTypes(data: List<LabelBean.DatasBean?>?) {
        // Throws on a null list, so labelData is never set back to null here.
        labelData = data!!
    }

    override fun getLayoutId(): Int = R.layout.activity_chat_comment

    override fun onUpdateFailed() {
    }

    override fun createPresenter(): BlackListPresenter = BlackListPresenter(this)

    override fun setBlackState(hasFollowed: Boolean) {
        this.hasFollowed = hasFollowed
    }

    /**
     * Flips hasFollowed rather than reading a result, on the basis that the request just sent
     * asked for the opposite state. It then shows the label and background for the new state.
     */
    override fun onUpdateSuccess() {
        hasFollowed = !hasFollowed
        if (hasFollowed) {
            followButton?.text = "取消关注"
            followButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
        } else {
            followButton?.text = "关注"
            followButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
        }
    }

    override fun setBlackResult(hasBlacked : Boolean) {
        this.hasBlacked = hasBlacked
        blackToggle?.setChecked(hasBlacked)
    }

    override fun onBlocked() {
        hasBlacked = true
        blackToggle?.setChecked(true)
    }

    /**
     * A failed unblock leaves the user blocked, so the toggle is forced back on. onBlockFailed is
     * the mirror case.
     */
    override fun onUnblockFailed() {
        hasBlacked = true
        blackToggle?.setChecked(true)
    }

    override fun onUnblocked() {
        hasBlacked = false
        blackToggle?.setChecked(false)
    }

    override fun onBlockFailed() {
        hasBlacked = false
        blackToggle?.setChecked(false)
    }

    override fun initView() {
        val intent = intent
        val otherAvatar = intent.getStringExtra("otherAvatar")
        val otherNickname = intent.getStringExtra("otherNickname")
        otherUserId = getStringValue("USERID_OTHER", "")
        val userId = intent.getStringExtra("userId")

        titleView.text = "聊天设置"
        avatar = findViewById(R.id.ivAvatar)
        nickname = findViewById(R.id.tvNickname)
        followButton = findViewById(R.id.tvFollow)
        topToggle = findViewById(R.id.toggle_top)
        blackToggle = findViewById(R.id.toggle_black)
        reportLayout = findViewById(R.id.rlReport)
        avatarLayout = findViewById(R.id.rlAvatar)
        topUserIdData.clear()

        // The conversation id given to the IM SDK is the other user's id with a "c2c_" prefix.
        val conversationID = "c2c_${otherUserId}"
        val pinnedListString = getStringValue("c2c_pinned", "")
        // Parses the form written by onPinClick. LinkedList.toString gives "[u1, u2]"; the
        // brackets and spaces are dropped and the rest is split on commas, giving ["u1", "u2"].
        val pinnedList=pinnedListString.removeSurrounding("[", "]").replace(" ", "").split(",")

        val pinnedList2=  mutableListOf<String>()

        for (pinnedStr in pinnedList){
            topUserIdData.add(pinnedStr)
            pinnedList2.add(pinnedStr)
        }

        isPinned=pinnedList2.contains(otherUserId)

        logVerbose("pinnedList=$pinnedListString,top=$isPinned,otherUserId=$otherUserId")
        topToggle?.setChecked(isPinned)
        topToggle?.setDelayChecked(true)
        topToggle?.setOnClickListener {
            onPinClick(conversationID,it)
        }

        Glide.with(this)
                .load(otherAvatar)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(avatar!!)
        nickname?.text = otherNickname
        avatarLayout?.setOnClickListener {
            onAvatarClick(it)
        }

        blackToggle?.setDelayChecked(true)
        blackToggle?.setOnClickListener {
            onBlackToggleClick(it)
        }

        reportLayout?.setOnClickListener {
            onReportClick(it)
        }

        followButton?.setOnClickListener {
            onFollowClick(it)
        }
        // userId comes from the intent, and !! throws if that extra is missing. The three requests
        // answer asynchronously through this class's view callbacks.
        presenter.checkBlacked(otherUserId, userId!!)
        presenter.checkAnchorReported(otherUserId)
        presenter.loadAccusationTypes()
    }

    private fun onPinClick(id: String, view: View) {
        // When isDebuggable() returns true, the click only shows a toast. The block toggle does
        // the same, while the follow and report clicks return silently.
        if (isDebuggable()) {
            showToast("请勿频繁操作")
            return
        }
        // Requests the opposite of the current state. Nothing changes locally until onSuccess, and
        // onError leaves the toggle and list as they were.
        V2TIMManager.getConversationManager().pinConversation(id,!isPinned, object : V2TIMCallback {
            override fun onSuccess() {
                topToggle?.setChecked(!isPinned)
                EventBus.getDefault().post(PinnedConversationEvent().apply {
                    setUserID(otherUserId)
                    // isPinned has not been flipped yet, so !isPinned is the new state the event
                    // carries.
                    setPinned(!this@ChatCommentActivity.isPinned)
                })
                logVerbose("!top=${(!isPinned)}")
                // isPinned still holds the old state here, so a pinned user is removed and an
                // unpinned one appended. Only then is the flag flipped.
                if (isPinned){
                    topUserIdData.remove(otherUserId)
                }else{
                    topUserIdData.add(otherUserId)
                }
                isPinned = !isPinned
                logVerbose("mTopUserIDData${topUserIdData}")
                var newData=topUserIdData.toString()
                // Saved as "[a, b]" so initView can parse it back the next time the screen opens.
                saveString("c2c_pinned", newData)
            }
            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    private fun onAvatarClick(view: View) {
        val intent1 = Intent(this@ChatCommentActivity, AnchorInfoActivity::class.java)
        // Opens the profile screen for otherUserId, passed under "TARGET_ID".
        intent1.putExtra("TARGET_ID", otherUserId)
        startActivity(intent1)
    }

    private fun onBlackToggleClick(view: View) {
        if (isDebuggable()) {
            showToast("请勿频繁操作")
            return
        }
        // The choice rests on hasBlacked. The toggle is updated afterwards by onBlocked,
        // onUnblocked and the two failure callbacks.
        if (hasBlacked) {
            presenter.unblockMember(otherUserId)
        }
        else{
            presenter.blockMember(otherUserId)
        }
    }

    private fun onFollowClick(view: View) {
        if (isDebuggable()) {
            return
        }
        // Sends "0" when already followed and "1" otherwise. onUpdateSuccess then flips the local
        // state.
        presenter.updateAnchor(otherUserId, if (hasFollowed) "0" else "1")
    }

    private fun onReportClick(view: View) {
        if (isDebuggable()) {
            return
        }
        // Categories arrive asynchronously, so a click made before they load only shows a toast.
        if (labelData == null) {
            showToast("暂无可举报类型，稍后重试")
            return
        }
        labelData?.let { showReportTypes(it) }
    }

    private fun showReportTypes(list: List<LabelBean.DatasBean?>?) {
        labelNameList.clear()
        // Builds the names in list order, so the index i the popup returns picks the same entry
        // from list. A null entry throws through !!.
        for (i in list!!){
            val name = i!!.name
            labelNameList.add(name)
        }
        val names = labelNameList.toTypedArray()
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .asCenterList(null,names){ i, text ->
              val intent2 = Intent(this@ChatCommentActivity, ReportActivity::class.java)
              // The chosen entry is cast to Serializable to pass it as an extra, and the selected
              // label text and otherUserId go with it.
              intent2.putExtra("report_type", list[i] as Serializable)
              intent2.putExtra("reportName", text)
              intent2.putExtra("otherID", otherUserId)
              startActivity(intent2)
            }.show()
    }

    override fun onPause() {
        super.onPause()
        logVerbose("onPause")
    }

    override fun onStop() {
        super.onStop()
        logVerbose("onStop")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        logVerbose("onDetroy")
    }
}
