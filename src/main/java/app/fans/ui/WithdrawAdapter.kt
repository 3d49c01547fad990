/*
 * Binds withdrawal records to list rows. The title reflects the review status, then the row shows
 * the time and a minus-signed amount in green, and unlike the income rows it sets no icon.
 */
package app.fans.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.message.TimeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.WithdrawRecordBean
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * 提现
 */
class WithdrawAdapter(layoutResId:Int,
                      data:MutableList<WithdrawRecordBean.DatasBean>) : BaseQuickAdapter<WithdrawRecordBean.DatasBean, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean.DatasBean) {
        // Status "0", "1" and "2" map to pending, approved and rejected titles, but any other
        // value leaves tvTitle unset, so a recycled row keeps its previous title.
        when(item.status){
            "0"-> holder.setText(R.id.tvTitle,"钻石提现(审核中)")
            "1"-> holder.setText(R.id.tvTitle,"钻石提现(已通过)")
            "2"-> holder.setText(R.id.tvTitle,"钻石提现(已拒绝)")
        }
        holder.setText(R.id.tvTime, TimeFormat.formatDateTime(Date(item.createTime.toLong())))
        val tvDetail=holder.getView<TextView>(R.id.tvDetail)
        tvDetail.text="-${item.amount}"
        tvDetail.setTextColor(ContextCompat.getColor(context,R.color.green))
    }

}
