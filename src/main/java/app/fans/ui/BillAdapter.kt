/*
 * Binds each bill record to a list row: it picks a title from the type code, formats the creation
 * time and shows the coin amount with a sign and a colour that depend on whether the amount is
 * negative.
 */
package app.fans.ui

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.BillBean
import app.message.TimeFormat
import java.util.Date
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat

class BillAdapter(layoutResId: Int, data: MutableList<BillBean.DatasBean>) :
    BaseQuickAdapter<BillBean.DatasBean, BaseViewHolder>(layoutResId, data) {
    protected override fun convert(holder: BaseViewHolder, item: BillBean.DatasBean) {
        // The title text depends on the bill type code
        when (item.type) {
            "5" -> holder.setText(R.id.tvTitle, "与" + item.nickname + "聊天")
            "2" -> holder.setText(R.id.tvTitle, "与${item.nickname}${item.detail}")
            "3" -> holder.setText(R.id.tvTitle, "赠送${item.nickname}${item.detail}")
        }
        // createTime is converted to a Long and passed to Date, which reads it as milliseconds
        // since the epoch.
        holder.setText(R.id.tvTime, TimeFormat.formatDateTime(Date(item.createTime.toLong())))
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)
        // Zero counts as a gain, so goldCoin 0 shows "+0" in colorPrimary, while -5 shows "-5" in
        // green, with the minus coming from the number itself.
        if (item.goldCoin.toInt() >= 0) {
            tvDetail.text = "+" + item.goldCoin
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            tvDetail.text = "" + item.goldCoin
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.green))
        }
    }
}
