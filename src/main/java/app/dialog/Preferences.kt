/*
 * Selection callback: implementers must handle a chosen index, while cancel does nothing by
 * default.
 */
package app.dialog

interface Preferences {
    fun onCancel() {}
    fun onSelected(index: Int)
}
