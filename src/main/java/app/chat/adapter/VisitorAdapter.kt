/*
 * Fills each visitor row with the nickname, a Glide-loaded photo with a placeholder, and a line
 * made from the formatted visit time plus a fixed suffix.
 */
package app.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.LatestVisitorBean
import app.message.TimeFormat
import com.bumptech.glide.Glide
import java.util.Date

class VisitorAdapter(layoutResId: Int, data: MutableList<LatestVisitorBean.DatasBean>) :
    BaseQuickAdapter<LatestVisitorBean.DatasBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LatestVisitorBean.DatasBean) {
        holder.setText(R.id.tvName, item.nickname)

        val cover = holder.getView<RoundedImageView>(R.id.ivCover)
        Glide.with(context)
            .load(item.photo)
            .placeholder(R.drawable.ic_placeholder)
            .into(cover)

        // createTime holds epoch milliseconds as a string
        helperText(holder, item)
    }

    /**
     * Turns createTime into a Long and wraps it in a Date for TimeFormat.formatDateTime. A
     * non-numeric or empty value throws NumberFormatException while the row is bound.
     */
    private fun helperText(holder: BaseViewHolder, item: LatestVisitorBean.DatasBean) {
        holder.setText(R.id.tvLastMessage, TimeFormat.formatDateTime(Date(item.createTime.toLong())) + "查看了你的资料")
    }
}
