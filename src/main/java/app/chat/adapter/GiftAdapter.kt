/*
 * Binds one gift per row of a BaseQuickAdapter list. Glide loads the gift image with a
 * placeholder, and the name and price text are filled in. The container background then shows
 * whether the gift is checked.
 */
package app.chat.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.ChatGiftBean
import com.bumptech.glide.Glide

class GiftAdapter(layoutResId: Int, data: MutableList<ChatGiftBean.Data>) :
    BaseQuickAdapter<ChatGiftBean.Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ChatGiftBean.Data) {
        Glide.with(context)
            .load(item.imagePath)
            .placeholder(R.drawable.ic_placeholder)
            .into(holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvGiftName, item.name)
            .setText(R.id.tvPrice, item.price + "金币")
        // Rows are recycled, so a background is set in both branches. Without the else branch, a
        // reused row would keep the yellow stroke of a gift that was checked earlier.
        if(item.checked){
            holder.getView<ConstraintLayout>(R.id.clContainer).background = context.getDrawable(R.drawable.ic_bg_stroke_yellow_with_solid)
        }else{
            holder.getView<ConstraintLayout>(R.id.clContainer).background = context.getDrawable(R.drawable.bg_shape_transparent)
        }
    }
}
