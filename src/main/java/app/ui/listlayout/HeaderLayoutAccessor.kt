/*
 * Gives a bound, writable property reference to a BaseQuickAdapter's header LinearLayout: get uses
 * the public headerLayout getter, set assigns the field reflectively.
 */
package app.ui.listlayout

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mHeaderLayout property.
final class HeaderLayoutAccessor(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0Impl(
    adapter, BaseQuickAdapter::class.java, "mHeaderLayout", "getMHeaderLayout()Landroid/widget/LinearLayout;", 0
) {

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter<*, *>).headerLayout
    }


    override fun set(obj: Any?) {
        // isAccessible is set before writing because the field is looked up by name,
        // mHeaderLayout; null is accepted, other non-LinearLayout values fail the cast.
        BaseQuickAdapter::class.java.getDeclaredField(name).apply { isAccessible = true }.set(receiver as BaseQuickAdapter<*, *>, obj as LinearLayout?)
    }
}
