/*
 * Binds each gift item to its list row. It loads the item's image with a placeholder, shows the
 * price as text and highlights the row's container when the item is checked.
 */
package app.chat.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.event.ChatSendGiftEvent

class GiftListAdapter(layoutResId: Int, data: MutableList<ChatSendGiftEvent.GiftListBean>) :
    BaseQuickAdapter<ChatSendGiftEvent.GiftListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ChatSendGiftEvent.GiftListBean) {
        // The placeholder drawable shows until the image at imagePath has finished loading.
        Glide.with(context).load(item.imagePath).placeholder(R.drawable.ic_placeholder).into(holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvPrice,item.price.toString())
        val llContainer = holder.getView<LinearLayout>(R.id.llContainer)
        // Both branches set the background. This way a recycled row that was highlighted for an
        // earlier checked item loses the highlight when it is rebound to an unchecked one.
        if (item.isChecked){
            llContainer.background = context.getDrawable(R.drawable.bg_shape_send_chat_gift)
        } else {
            llContainer.background = null
        }
    }
}
