package app.anchor

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.VideoPlayBean.DatasBean

import app.message.DimensionUtils
import app.ui.listlayout.u9ec4u6cb3u5165u6d77u6d41_2
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2

/**
 * 介绍:视频列表adapter
 */
class HobbyPresenter(layoutResId: Int, data: MutableList<DatasBean>?) :
    u9ec4u6cb3u5165u6d77u6d41_2<DatasBean, BaseViewHolder>(layoutResId, data) {

    override fun h(holder: BaseViewHolder, item: DatasBean) {
        val cover = holder.getView<RoundedImageView>(R.id.rivCover)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        // The WRAP_CONTENT values never take effect; both sizes are overwritten below.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Two columns from the screen minus 45dp, e.g. 1080px at density 3: (1080-135)/2 = 472px,
        // with the half pixel dropped.
        layoutParams.width =
            (DimensionUtils.getScreenWidth(q()) - DimensionUtils.dp2px(q(), 45f)) / 2
        // Multiplying before dividing keeps the 3:4 portrait ratio close: 472*4/3 = 629px.
        layoutParams.height =
            layoutParams.width * 4 / 3
        cover.setLayoutParams(layoutParams)

        u827au672fu6b4cu66f2u6240u5177u6709_2.d(q()).動い(item.videoFirstPhotoUrl).V(R.drawable.ic_placeholder)
            .B0(item.photo)
            .J0(cover)
    }
}
