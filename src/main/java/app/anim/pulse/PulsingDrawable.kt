/*
 * Draws the wrapped drawable as a square centered on position, scaled by sizeRatio and faded by
 * alpha. The two animator factories return ValueAnimators whose update listeners only write those
 * fields, so a change shows up at the next draw call; the caller starts the animators and triggers
 * redraws.
 */
package app.anim.pulse

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.widget.refresh.FooterCreator

internal class PulsingDrawable(
    private val drawable: Drawable,
    private val size: Int,
    var alpha: Int
) : Drawer {

    val position = Point(0, 0)
    var sizeRatio = 1f

    override fun draw(canvas: Canvas) {
        // Half of the scaled edge, truncated to an int: size 40 with sizeRatio 0.5f gives 10, so
        // the bounds span 20 pixels around position.
        val halfSize = (size * sizeRatio / 2).toInt()

        drawable.alpha = alpha
        drawable.setBounds(position.x - halfSize, position.y - halfSize, position.x + halfSize, position.y + halfSize)
        drawable.draw(canvas)
    }

    fun createAlphaAnimator(vararg values: Int): ValueAnimator {
        return ValueAnimator.ofInt(*values).apply {
            interpolator = FooterCreator()
            addUpdateListener {
                alpha = it.animatedValue as Int
            }
        }
    }

    fun createSizeRatioAnimator(vararg values: Float): ValueAnimator {
        return ValueAnimator.ofFloat(*values).apply {
            interpolator = FooterCreator()
            addUpdateListener {
                sizeRatio = it.animatedValue as Float
            }
        }
    }
}
