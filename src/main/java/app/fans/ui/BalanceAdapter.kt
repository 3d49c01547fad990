/*
 * Binds each recharge option to a list row when the adapter calls convert for that item. The row
 * shows the coin amount, the price, an optional corner mark, and a checked or unchecked style.
 */
package app.fans.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.spring.happy.R
import com.spring.happy.bean.BalanceBean

import com.chad.library.adapter.base.BaseQuickAdapter

class BalanceAdapter(layoutResId: Int, list: MutableList<BalanceBean.Data>?) :
    BaseQuickAdapter<BalanceBean.Data, BaseViewHolder>(layoutResId, list) {

    override fun convert(baseViewHolder: BaseViewHolder, item: BalanceBean.Data) {
        baseViewHolder.setText(R.id.tvMoneyNum, item.goldCoin)
        // The price gets a yuan sign in front, so a money value of 6 shows as ￥6.
        baseViewHolder.setText(R.id.tvRMB, "￥" + item.money)

        val tvDonate = baseViewHolder.getView<TextView>(R.id.tvDonate)
        val tvCornerMark = baseViewHolder.getView<TextView>(R.id.tvCornerMark)
        // The corner mark shows only when firstValid is exactly the string "1"; any other value
        // hides it.
        if (item.firstValid == "1") {
            tvCornerMark.visibility = View.VISIBLE
        } else {
            tvCornerMark.visibility = View.GONE
        }

        val clContainer = baseViewHolder.getView<ConstraintLayout>(R.id.cl_container)
        val checkIcon = baseViewHolder.getView<ImageView>(R.id.iv_checked)
        // Both branches set the background and the tick icon because rows are reused, and a row
        // left unset would keep the look of its earlier item.
        if (item.checked) {
            clContainer.background = context.getDrawable(R.drawable.bg_shape_charge_checked)
            checkIcon.visibility = View.VISIBLE
        } else {
            checkIcon.visibility = View.GONE
            clContainer.background = context.getDrawable(R.drawable.bg_shape_gray)
        }


    }

}
