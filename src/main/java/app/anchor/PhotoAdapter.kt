package app.anchor

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.spring.happy.R
import com.spring.happy.bean.PhotoListBean.DatasBean

import app.message.DimensionUtils
import app.ui.listlayout.u9ec4u6cb3u5165u6d77u6d41_2
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2

/**
 * 照片列表adapter，封面宽高相等，按屏宽减去60dp后三等分
 */
class PhotoAdapter(layoutResId: Int, data: MutableList<DatasBean>) :
    u9ec4u6cb3u5165u6d77u6d41_2<DatasBean, BaseViewHolder>(layoutResId, data) {

    override fun h(holder: BaseViewHolder, item: DatasBean) {
        val cover = holder.getView<RoundedImageView>(R.id.rivCover)
        // A new params object is built on every bind, so each cover is sized afresh.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Three equal columns from the screen minus 60dp, e.g. 1080px at density 3: (1080-180)/3 =
        // 300px; integer division drops any remainder.
        layoutParams.width =
            (DimensionUtils.getScreenWidth(q()) - DimensionUtils.dp2px(q(), 60f)) / 3
        // Keeps the cover square.
        layoutParams.height = layoutParams.width
        cover.setLayoutParams(layoutParams)

        u827au672fu6b4cu66f2u6240u5177u6709_2.d(q()).動い(item.photoPath).V(R.drawable.ic_placeholder)
            .一片冰心在玉壶(R.drawable.ic_placeholder).J0(cover)
    }

}
