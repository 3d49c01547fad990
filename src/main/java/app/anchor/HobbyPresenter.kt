/*
 * Binds video list items to grid cells. Each cover is sized to half of the screen width minus
 * 45dp, with a 3:4 width-to-height ratio. Glide then loads the item's videoFirstPhotoUrl into it,
 * showing the placeholder while loading and the item's photo on error.
 */
package app.anchor

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.VideoPlayBean.DatasBean

import app.message.DimensionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide

/**
 * 介绍:视频列表adapter
 */
class HobbyPresenter(layoutResId: Int, data: MutableList<DatasBean>?) :
    BaseQuickAdapter<DatasBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DatasBean) {
        val cover = holder.getView<RoundedImageView>(R.id.rivCover)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Two columns share what is left of the screen after 45dp; for example, on a 1080px screen
        // where dp2px gives 135, the width is (1080 − 135) / 2 = 472.
        layoutParams.width =
            (DimensionUtils.getScreenWidth(context) - DimensionUtils.dp2px(context, 45f)) / 2
        // Multiplying before dividing keeps integer precision, so a width of 472 gives 1888 / 3 =
        // 629.
        layoutParams.height =
            layoutParams.width * 4 / 3
        // Fresh params are set on every bind, so recycled views always get the computed size.
        cover.setLayoutParams(layoutParams)

        Glide.with(context).load(item.videoFirstPhotoUrl).placeholder(R.drawable.ic_placeholder)
            .error(item.photo)
            .into(cover)
    }
}
