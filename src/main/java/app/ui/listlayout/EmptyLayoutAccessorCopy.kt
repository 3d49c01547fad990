/*
 * Bound mutable reference to a BaseRecyclerAdapter's mEmptyLayout that sends both reads and writes
 * through helpers called on BaseRecyclerAdapter, passing the stored receiver.
 */
package app.ui.listlayout

import android.widget.FrameLayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mEmptyLayout property.
final class EmptyLayoutAccessorCopy(adapter: BaseRecyclerAdapter) : MutablePropertyReference0Impl(
    adapter, BaseRecyclerAdapter::class.java, "mEmptyLayout", "getMEmptyLayout()Landroid/widget/FrameLayout;", 0
) {

    override fun get(): Any? {
        return BaseRecyclerAdapter.padding(receiver as BaseRecyclerAdapter)
    }


    override fun set(obj: Any?) {
        // Null passes the FrameLayout? cast to flexShrink; any other non-FrameLayout value throws
        // ClassCastException.
        BaseRecyclerAdapter.flexShrink(receiver as BaseRecyclerAdapter, obj as FrameLayout?)
    }
}
