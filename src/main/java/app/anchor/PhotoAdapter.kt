/*
 * Binds photo list items to square covers that fill three columns. The side is the screen width
 * minus 60dp, divided by three. Glide loads photoPath into each cover, with the placeholder shown
 * both while loading and on failure.
 */
package app.anchor

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.PhotoListBean.DatasBean

import app.message.DimensionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide

/**
 * 照片列表adapter，封面宽高相等，按屏宽减去60dp后三等分
 */
class PhotoAdapter(layoutResId: Int, data: MutableList<DatasBean>) :
    BaseQuickAdapter<DatasBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DatasBean) {
        val cover = holder.getView<RoundedImageView>(R.id.rivCover)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // On a 1080px screen where dp2px gives 180, each side is (1080 − 180) / 3 = 300.
        layoutParams.width =
            (DimensionUtils.getScreenWidth(context) - DimensionUtils.dp2px(context, 60f)) / 3
        layoutParams.height = layoutParams.width
        cover.setLayoutParams(layoutParams)

        Glide.with(context).load(item.photoPath).placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder).into(cover)
    }

}
