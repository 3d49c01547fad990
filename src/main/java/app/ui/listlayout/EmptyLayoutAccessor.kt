package app.ui.listlayout

import android.widget.FrameLayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mEmptyLayout property.
final class EmptyLayoutAccessor(adapter: BaseRecyclerAdapter) : MutablePropertyReference0Impl(
    adapter, BaseRecyclerAdapter::class.java, "mEmptyLayout", "getMEmptyLayout()Landroid/widget/FrameLayout;", 0
) {

    /**
     * The cast always succeeds because the constructor only accepts a BaseRecyclerAdapter
     * receiver.
     */
    override fun get(): Any? {
        return BaseRecyclerAdapter.padding(receiver as BaseRecyclerAdapter)
    }


    /**
     * Null is forwarded unchanged; any value that is not a FrameLayout throws ClassCastException.
     */
    override fun set(obj: Any?) {
        BaseRecyclerAdapter.flexShrink(receiver as BaseRecyclerAdapter, obj as FrameLayout?)
    }
}
