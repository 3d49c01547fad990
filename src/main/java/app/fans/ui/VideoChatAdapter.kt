/*
 * Binds one video-chat income record to a list row. The row shows a title built from the peer's
 * nickname and call length, the formatted creation time, and the earned amount after a plus sign
 * in the primary colour, next to a diamond icon.
 */
package app.fans.ui

import android.widget.ImageView
import android.widget.TextView
import app.message.ThemeUtils
import app.message.TimeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.IncomeVideoChatBean
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Date

class VideoChatAdapter(layoutResId: Int, data: MutableList<IncomeVideoChatBean.DatasBean>) :
    BaseQuickAdapter<IncomeVideoChatBean.DatasBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: IncomeVideoChatBean.DatasBean) {
        val toUserName: String = (item.nickname.toString())
        // durationTime is converted to Int because that is what ThemeUtils.formatDuration is
        // given.
        val themeId = item.durationTime.toInt()

        holder.setText(R.id.tvTitle, "与" + toUserName + "视频" + " 时长" + ThemeUtils.formatDuration(themeId))
        // createTime is converted to a Long and wrapped in a Date, so it is read as epoch
        // milliseconds.
        holder.setText(R.id.tvTime, TimeFormat.formatDateTime(Date(item.createTime.toLong())))
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)
        // The amount is appended after the plus sign exactly as stored.
        tvDetail.setText("+" + item.amount)
        // The colour and icon are set on every bind, so a recycled row always gets them.
        tvDetail.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        holder.getView<ImageView>(R.id.ivMoney).setImageResource(R.drawable.ic_income_diamond)
    }
}
