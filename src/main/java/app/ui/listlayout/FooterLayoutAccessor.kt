package app.ui.listlayout

import android.widget.LinearLayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mFooterLayout property.
final class FooterLayoutAccessor(adapter: BaseRecyclerAdapter) : MutablePropertyReference0Impl(
    adapter, BaseRecyclerAdapter::class.java, "mFooterLayout", "getMFooterLayout()Landroid/widget/LinearLayout;", 0
) {

    /**
     * The cast always succeeds because the constructor only accepts a BaseRecyclerAdapter
     * receiver.
     */
    override fun get(): Any? {
        return BaseRecyclerAdapter.shrinkRatio(receiver as BaseRecyclerAdapter)
    }


    /**
     * Null is forwarded unchanged; any value that is not a LinearLayout throws ClassCastException.
     */
    override fun set(obj: Any?) {
        BaseRecyclerAdapter.lineItems(receiver as BaseRecyclerAdapter, obj as LinearLayout?)
    }
}
