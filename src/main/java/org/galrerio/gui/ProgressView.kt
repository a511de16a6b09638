package org.galrerio.gui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import java.util.Locale

/**
 * Creates a view that draws stripes pattern for use in progress bars.
 *
 */
class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * [progress] from 0 to 100
     */
    var progress = 0f
        set(value) {
            // Only the upper bound is clamped; negative values are kept as given.
            field = if (value > 100f) 100f else value
        }
    var offset = 0

    private val tag = "ProgressView"
    /**
     * Bound to the main looper so the posted invalidate calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val bounds = RectF(0f, 0f, 0f, 0f)

    var barWidth = 20 //px
    val step = 2 //px
    var colorOne = "#3498DB"
    var colorTwo = "#5DADE2"

    public override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.color = Color.WHITE
        canvas.drawRect(bounds, paint)

        // onDraw moves the animation forward on every redraw. offset runs 2, 4, … up to 40 with
        // barWidth 20, then resets to 0. That span covers two stripes, one of each colour.
        if (offset < barWidth * 2) {
            offset += step
        } else {
            offset = 0
        }

        // create paints

        val stripePaint = Paint()
        stripePaint.color = Color.BLACK
        stripePaint.strokeWidth = 1f
        stripePaint.color = Color.GREEN
        stripePaint.style = Paint.Style.FILL_AND_STROKE
        stripePaint.isAntiAlias = true


        // draw some texture
        val scale = barWidth
        // Starts three stripe widths left of offset, so shifted stripes still cover the left edge.
        var x = offset - scale * 3
        // progress is a percentage of the width. For example, width 400 and progress 50 give
        // fillWidth 200 and 200/20+4 = 14 stripes.
        val fillWidth = bounds.right / 100f * progress
        val count = (fillWidth / scale).toInt() + 4
        for (i in 0 until count) {

            if (i % 2 == 0)
                stripePaint.color = Color.parseColor(colorOne)
            else
                stripePaint.color = Color.parseColor(colorTwo)

            // each stripe slants from the top edge down to the bottom edge
            val bottom = bounds.bottom.toInt()
            // The top points sit the view height to the right of the bottom points, so each stripe
            // slants at 45 degrees.
            val pointA = Point(x + bottom, 0)
            val pointB = Point(x + bottom + scale, 0)
            val pointC = Point(x, bottom)
            val pointD = Point(x + scale, bottom)

            val path = Path()
            // The a, c, d, b order traces the outline without crossing itself.
            path.assignPath(pointA, pointB, pointC, pointD)
            path.fillType = Path.FillType.EVEN_ODD
            canvas.drawPath(path, stripePaint)

            x += scale
        }

        // mask
        stripePaint.color = Color.WHITE
        // White covers the stripes beyond fillWidth.
        canvas.drawRect(
            Rect(fillWidth.toInt(), 0, bounds.right.toInt(), bounds.bottom.toInt()),
            stripePaint
        )
    }

    public override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        Log.e(tag, String.format(Locale.US,"w %.2f, h %.2f", bounds.right, bounds.bottom))
    }

    // method to assign points to create path
    private fun Path.assignPath(a: Point, b: Point, c: Point, d: Point) {
        this.setLastPoint(a.x.toFloat(), a.y.toFloat())
        this.lineTo(c.x.toFloat(), c.y.toFloat())
        this.lineTo(d.x.toFloat(), d.y.toFloat())
        this.lineTo(b.x.toFloat(), b.y.toFloat())
        this.close()
    }

    /**
     * The animation thread, running while the view is attached to a window.
     */
    private var thread: Thread? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every 4 ms it posts an invalidate, which triggers onDraw and advances offset, until
        // onDetachedFromWindow interrupts it.
        val thread = Thread {
            try {
                while (true) {
                    handler.post {
                        invalidate()
                    }
                    Thread.sleep(4)
                }
            } catch (e: InterruptedException) {
            }
        }
        thread.start()
        this.thread = thread
    }

    override fun onDetachedFromWindow() {
        thread?.interrupt()
        thread = null
        super.onDetachedFromWindow()
    }
}
