/*
 * Shows a bottom popup, capped at half the screen height, with a four-column gift grid, the stored
 * balance and buttons to send the selected gift or to recharge. onCreate binds the views, reads
 * the user IDs and balance from SpUtils, and wires the clicks. Tapping a gift records clickPos and
 * marks one gift checked; the send button builds a request map from that position. Sending and
 * charging are handed to the GiftActionListener that the host sets, and updateMoney writes a new
 * balance to the view and to preferences.
 */
package com.spring.happy.conversation

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.GiftAdapter
import app.message.ClickFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.spring.happy.R
import com.spring.happy.bean.ChatGiftBean
import app.lib.common.utils.Logger
import app.data.local.prefs.SpUtils
import com.lxj.xpopup.util.XPopupUtils

class BottomGiftDialog(
    giftData: List<ChatGiftBean.Data>, money: String, context: Context
) : BottomPopupView(context) {

    var giftData: List<ChatGiftBean.Data> = giftData
    private var data: MutableList<ChatGiftBean.Data> = mutableListOf()
    /**
     * Assigning refreshes the balance label once the views are bound; before onCreate tvMoney is
     * null, so only the field changes.
     */
    var money: String = money
        set(value) {
            field = value
            tvMoney?.text = this.money
        }
    private var recyclerView: RecyclerView? = null
    private var mAdapter: GiftAdapter? = null
    private var clickPos: Int = 0               // 当前选中点击位置
    private var tvDonate: TextView? = null      // 打赏
    private var tvCharge: TextView? = null      // 充值
    var tvMoney: TextView? = null               // 余额
    private var mUserID: String = ""
    var listener: GiftActionListener? = null
    interface GiftActionListener {
        fun onSendGift(map: MutableMap<String, String>, pos: Int)        // 发送礼物
        fun onGiftSelected(position: Int)      // 礼物选中
        fun onCharge()                         // 充值
    }
    override fun getImplLayoutId(): Int = R.layout.layout_bottom_gift_dialog

    /**
     * For a screen 2000 pixels high, this caps the popup at 1000 pixels.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .5f).toInt()


    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.rvRecyclerView)
        tvDonate = findViewById(R.id.tvDonate)
        tvCharge = findViewById(R.id.tvCharge)
        tvMoney = findViewById(R.id.tvMoney)

        mUserID = SpUtils.getInstance().getString("USERID","")
        // Captured by the send click lambda below as the anchorId value.
        val mOtherID = SpUtils.getInstance().getString("USERID_OTHER","")

        // 礼物列表
        recyclerView?.layoutManager = GridLayoutManager(context,4)
        mAdapter = GiftAdapter(R.layout.adapter_chat_gift,data)
        recyclerView?.adapter = mAdapter
        // Fills the grid with giftData. The balance label set next comes from the MY_MONEY
        // preference, defaulting to "0", rather than from the money constructor argument.
        mAdapter!!.setList(giftData)
        // 余额
        tvMoney!!.setText(SpUtils.getInstance().getString("MY_MONEY","0"))
        // 礼物item点击事件
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                clickPos = position     // 记录当前点击位置
                listener?.onGiftSelected(position)
                // Clears every other flag so at most one gift is checked, then the whole grid is
                // redrawn. For example, tapping position 2 in a list of 5 leaves only
                // data[2].checked true.
                for (i in 0..data.size - 1) {
                    data[i].checked = (i == position)
                }
                mAdapter?.notifyDataSetChanged()
            }
        })
        // 赠送
        tvDonate?.setOnClickListener {
            // A tap that ClickFilter reports as repeated only shows a message and builds no
            // request.
            if (ClickFilter.isRepeatClick()){
                Logger.show("请不要频繁操作")
                return@setOnClickListener
            }
            val paramsMap = HashMap<String, String>()
            paramsMap["MID"]=mUserID
            paramsMap["anchorId"]=mOtherID
            // clickPos defaults to 0, so pressing send before choosing a gift sends the first one.
            paramsMap["giftId"]=data.get(clickPos).id.toString()  //礼物ID
            paramsMap["number"]="1"          //数量
            paramsMap["roomId"]="0"          //房间ID
            paramsMap["type"]="1"
            // Nothing is sent when no listener is set; the chosen position is passed along with
            // the map.
            listener?.onSendGift(paramsMap,clickPos)
        }
        // 充值
        tvCharge?.setOnClickListener {
            listener?.onCharge()
        }
    }

    // 设置礼物点击监听
    fun setOnGiftActionListener(listener: GiftActionListener) {
        this.listener = listener
    }

    /** 充值之后的余额 **/
    fun updateMoney(money: String) {
        // Requires onCreate to have bound tvMoney; the stored MY_MONEY value is what the next
        // onCreate shows.
        this.tvMoney!!.setText(money)
        SpUtils.getInstance().put("MY_MONEY",money)
    }

}
