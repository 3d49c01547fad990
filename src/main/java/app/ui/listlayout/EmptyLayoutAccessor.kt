/*
 * Exposes a BaseQuickAdapter's empty-view FrameLayout as a bound mutable property reference: get
 * reads the public emptyLayout getter, while set writes the field reflectively.
 */
package app.ui.listlayout

import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mEmptyLayout property.
final class EmptyLayoutAccessor(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0Impl(
    adapter, BaseQuickAdapter::class.java, "mEmptyLayout", "getMEmptyLayout()Landroid/widget/FrameLayout;", 0
) {

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter<*, *>).emptyLayout
    }


    override fun set(obj: Any?) {
        // name is the mEmptyLayout passed to the constructor; null passes the FrameLayout? cast,
        // but any other non-FrameLayout value throws ClassCastException.
        BaseQuickAdapter::class.java.getDeclaredField(name).apply { isAccessible = true }.set(receiver as BaseQuickAdapter<*, *>, obj as FrameLayout?)
    }
}
