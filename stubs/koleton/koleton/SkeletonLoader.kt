// Stand-in for koleton's SkeletonLoader: covers the target's content with grey placeholder blocks until hideSkeleton().
package koleton

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import koleton.skeleton.ViewSkeleton
import java.util.WeakHashMap

internal val shownSkeletons = WeakHashMap<View, Drawable>()

class SkeletonLoader {
    fun load(skeleton: ViewSkeleton) {
        val target = skeleton.target
        val blocks = SkeletonDrawable(target)
        shownSkeletons.put(target, blocks)?.let { target.overlay.remove(it) }
        target.overlay.add(blocks)
        target.invalidate()
    }
}

// One rounded block over each visible leaf view of the target, or over the whole target if it has none.
private class SkeletonDrawable(private val target: View) : Drawable() {
    /**
     * Blocks here never shimmer and always use this fixed grey and a 4 dp corner radius, where
     * koleton lets a skeleton set its colour, corner radius and shimmer.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val radius = 4 * target.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        if (!drawLeaves(canvas, target, 0f, 0f)) block(canvas, 0f, 0f, target)
    }

    private fun drawLeaves(canvas: Canvas, group: View, left: Float, top: Float): Boolean {
        if (group !is ViewGroup) return false
        var drawn = false
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val x = left + child.left
            val y = top + child.top
            if (!drawLeaves(canvas, child, x, y)) block(canvas, x, y, child)
            drawn = true
        }
        return drawn
    }

    private fun block(canvas: Canvas, x: Float, y: Float, view: View) =
        canvas.drawRoundRect(RectF(x, y, x + view.width, y + view.height), radius, radius, paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
