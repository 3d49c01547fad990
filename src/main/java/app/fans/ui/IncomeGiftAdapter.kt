/*
 * Binds each gift-income record to a list row, using the same view ids as the chat-income rows.
 * The row gets a title, a formatted time, a plus-signed amount in the primary colour and a diamond
 * icon.
 */
package app.fans.ui

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.message.TimeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.IncomeGiftBean
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * 礼物收入
 */
class IncomeGiftAdapter(layoutResId: Int, data: MutableList<IncomeGiftBean.DatasBean>) : BaseQuickAdapter<IncomeGiftBean.DatasBean, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: IncomeGiftBean.DatasBean) {
        // The title joins nickname, gift name and count, so nickname A, gift Rose and number 3
        // give "A赠送Rosex3".
        holder.setText(R.id.tvTitle,"${item.nickname}赠送${item.giftName}x${item.number}")
        // createTime must be a numeric string of epoch milliseconds, or toLong throws.
        holder.setText(R.id.tvTime,TimeFormat.formatDateTime(Date(item.createTime.toLong())))
        val tvDetail=holder.getView<TextView>(R.id.tvDetail)
        tvDetail.text="+${item.amount}"
        tvDetail.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
        holder.getView<ImageView>(R.id.ivMoney).setImageResource(R.drawable.ic_income_diamond)

    }
}
