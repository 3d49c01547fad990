/*
 * Binds each bill entry to a list row with a coin-amount title, a formatted creation time and a
 * signed, colored amount; BaseQuickAdapter calls convert once per bound item.
 */
package app.fans.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.message.TimeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.BillListBean
import java.util.Date

class RechargeAdapter(layoutResId: Int, data: MutableList<BillListBean.Data>):
    BaseQuickAdapter<BillListBean.Data, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: BillListBean.Data) {
        helper.setText(R.id.tvTitle, "充值${item.goldCoin}金币")
        // createTime is a numeric string, read through Date(Long) as epoch milliseconds.
        helper.setText(R.id.tvTime, TimeFormat.formatDateTime(Date(item.createTime.toLong())))

        val tvDetail = helper.getView<TextView>(R.id.tvDetail)
        // goldCoin is a numeric string. For example, "50" shows "+50" in colorPrimary, "-20" shows
        // "-20" unchanged in green, and "0" takes the positive branch.
        if (item.goldCoin.toInt() >= 0){
            tvDetail.text = "+${item.goldCoin}"
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            tvDetail.text = item.goldCoin
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.green))
        }
    }
}
