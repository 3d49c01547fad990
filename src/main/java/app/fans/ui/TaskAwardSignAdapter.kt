/*
 * Binds sign-in reward records to list rows, showing the description, the creation time, the award
 * with a plus sign and an icon. The icon depends on a gender value read from preferences once, at
 * construction.
 */
package app.fans.ui

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.TaskAwardSignBean

import java.util.Date

import app.message.TimeFormat
import app.data.local.prefs.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat

class TaskAwardSignAdapter(layoutResId: Int, data: MutableList<TaskAwardSignBean.DatasBean>) :
    BaseQuickAdapter<TaskAwardSignBean.DatasBean, BaseViewHolder>(layoutResId, data) {

    var gender = "1"

    /**
     * The default "1" applies when no GENDER value is stored; a value saved later does not reach
     * this adapter.
     */
    init {
        gender = SpUtils.getInstance().getString("GENDER", "1")
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: TaskAwardSignBean.DatasBean) {
        baseViewHolder.setText(R.id.tvTitle, item.desc.toString())
        baseViewHolder.setText(
            R.id.tvTime,
            TimeFormat.formatDateTime(Date(item.createTime.toLong()))
        )
        val tv = baseViewHolder.getView<TextView>(R.id.tvDetail)
        // An award of 5 shows as +5.
        tv.text = "+${item.award}"
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        val ivMoney = baseViewHolder.getView<ImageView>(R.id.ivMoney)

        // Gender "1" gets the money icon, and any other value gets the diamond icon.
        Glide.with(context)
            .load(if ("1" == gender) R.drawable.ic_money else R.drawable.ic_income_diamond)
            .placeholder(R.drawable.ic_placeholder)
            .into(ivMoney)

    }
}
