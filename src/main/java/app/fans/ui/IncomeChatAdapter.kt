/*
 * Binds each chat-income record to a list row. The row shows a title naming the chat partner, a
 * formatted time, the amount with a plus sign in the primary colour, and a diamond icon.
 */
package app.fans.ui

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.message.TimeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.IncomeChatBean
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * 聊天收入
 */
class IncomeChatAdapter(layoutResId: Int, data: MutableList<IncomeChatBean.DatasBean>) : BaseQuickAdapter<IncomeChatBean.DatasBean, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: IncomeChatBean.DatasBean) {
        holder.setText(R.id.tvTitle, "与${item.nickname}聊天")
        // createTime is a string that toLong parses into epoch milliseconds for Date, so a
        // non-numeric value throws NumberFormatException while the row is bound.
        holder.setText(R.id.tvTime,TimeFormat.formatDateTime(Date(item.createTime.toLong())))
        val tvDetail=holder.getView<TextView>(R.id.tvDetail)
        tvDetail.text="+${item.amount}"
        tvDetail.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
        holder.getView<ImageView>(R.id.ivMoney).setImageResource(R.drawable.ic_income_diamond)
    }

}
