/*
 * Binds each call-record entry to a list row. The avatar is loaded through Glide, with one
 * placeholder image for both loading and error. The nickname becomes the title and the creation
 * time is shown as a formatted date-time.
 */
package app.chat.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.message.TimeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.CallRecordBean.DatasBean
import java.util.Date

class CallRecordAdapter(layoutResId: Int, data: MutableList<DatasBean>) :
    BaseQuickAdapter<DatasBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DatasBean) {
        val ivAvatar = holder.getView<RoundedImageView>(R.id.rivAvatar)
        Glide.with(context).load(item.photo).placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder).into(ivAvatar)
        // Concatenating with "" means a null nickname shows as the text "null".
        holder.setText(R.id.tvTitle, "" + item.nickname)
        // createTime is parsed with toLong as epoch milliseconds, so a non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.tvTime, TimeFormat.formatDateTime(Date(item.createTime.toLong())))
    }
}
