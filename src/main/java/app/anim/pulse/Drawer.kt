/*
 * Declares the single step that renders one frame onto a supplied canvas.
 */
package app.anim.pulse

import android.graphics.Canvas

// What PulsingDrawable draws through.
internal interface Drawer {
    fun draw(canvas: Canvas)
}
