package app.ui.listlayout

import android.widget.LinearLayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mHeaderLayout property.
final class HeaderLayoutAccessor(adapter: BaseRecyclerAdapter) : MutablePropertyReference0Impl(
    adapter, BaseRecyclerAdapter::class.java, "mHeaderLayout", "getMHeaderLayout()Landroid/widget/LinearLayout;", 0
) {

    /**
     * The receiver is always the adapter given to the constructor, so this cast cannot fail.
     */
    override fun get(): Any? {
        return BaseRecyclerAdapter.minWidth(receiver as BaseRecyclerAdapter)
    }


    /**
     * Null is passed on as is; any value that is not a LinearLayout throws ClassCastException.
     */
    override fun set(obj: Any?) {
        BaseRecyclerAdapter.order(receiver as BaseRecyclerAdapter, obj as LinearLayout?)
    }
}
