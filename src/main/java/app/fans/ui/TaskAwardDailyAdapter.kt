/*
 * Binds daily task reward records to list rows, showing the task name, the update time, the award
 * with a plus sign and an icon. The icon depends on a gender value that is read from preferences
 * once, when the adapter is built.
 */
package app.fans.ui

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.TaskAwardDailyBean

import java.util.Date

import app.message.TimeFormat
import app.data.local.prefs.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat

class TaskAwardDailyAdapter(layoutResId: Int, data: MutableList<TaskAwardDailyBean.DatasBean>) :
    BaseQuickAdapter<TaskAwardDailyBean.DatasBean, BaseViewHolder>(layoutResId, data) {

    var gender = "1"

    /**
     * The default "1" applies when no GENDER value is stored; a value saved later is not seen by
     * this adapter.
     */
    init {
        gender = SpUtils.getInstance().getString("GENDER", "1")
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: TaskAwardDailyBean.DatasBean) {
        baseViewHolder.setText(R.id.tvTitle, "${item.taskName.toString()} 奖励")
        baseViewHolder.setText(
            R.id.tvTime,
            TimeFormat.formatDateTime(Date(item.updateTime.toLong()))
        )
        val tv = baseViewHolder.getView<TextView>(R.id.tvDetail)
        tv.text = "+${item.award}"
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        val ivMoney = baseViewHolder.getView<ImageView>(R.id.ivMoney)

        // Gender "1" gets the money icon and any other value gets the diamond icon; the
        // placeholder shows until the image loads.
        Glide.with(context)
            .load(if ("1" == gender) R.drawable.ic_money else R.drawable.ic_income_diamond)
            .placeholder(R.drawable.ic_placeholder)
            .into(ivMoney)

    }
}
