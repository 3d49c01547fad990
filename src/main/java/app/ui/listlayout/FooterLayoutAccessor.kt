/*
 * Wraps a BaseQuickAdapter's footer LinearLayout as a bound mutable property reference, reading
 * through the public footerLayout getter and writing the declared field by reflection.
 */
package app.ui.listlayout

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the adapter's mFooterLayout property.
final class FooterLayoutAccessor(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0Impl(
    adapter, BaseQuickAdapter::class.java, "mFooterLayout", "getMFooterLayout()Landroid/widget/LinearLayout;", 0
) {

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter<*, *>).footerLayout
    }


    override fun set(obj: Any?) {
        // getDeclaredField searches only BaseQuickAdapter's own fields, not superclasses, and
        // throws NoSuchFieldException if mFooterLayout is absent there.
        BaseQuickAdapter::class.java.getDeclaredField(name).apply { isAccessible = true }.set(receiver as BaseQuickAdapter<*, *>, obj as LinearLayout?)
    }
}
