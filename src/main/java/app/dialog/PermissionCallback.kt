/*
 * Permission result callback: implementers must handle a grant, while denial does nothing by
 * default.
 */
package app.dialog

interface PermissionCallback {
    fun onDenied() {}
    fun onGranted()
}
