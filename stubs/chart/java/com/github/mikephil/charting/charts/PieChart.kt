// Stands in for MPAndroidChart's PieChart (no registry here serves that library): only the
// members ExamResultFragment calls. It draws each slice as a plain arc, sized by its share of the
// total, in its colour, with an optional hole; no labels, legend, description or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet

class PieChart @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Kept for the caller; never drawn. */
    val description = Description()

    /** Kept for the caller; never drawn. */
    val legend = Legend()

    /** The slices to draw; empty until the caller sets data. */
    var data: PieData = PieData(PieDataSet(emptyList(), ""))
        set(value) {
            field = value
            invalidate()
        }

    /** Hole radius in percent of the chart radius. */
    var holeRadius = 50f

    private var drawHole = true
    private var holeColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val oval = RectF()

    /** Accepted and ignored: slices are drawn as shares of the total either way. */
    @Suppress("UNUSED_PARAMETER")
    fun setUsePercentValues(enabled: Boolean) {
    }

    fun setDrawHoleEnabled(enabled: Boolean) {
        drawHole = enabled
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    /** Accepted and ignored: this chart draws no entry labels. */
    @Suppress("UNUSED_PARAMETER")
    fun setDrawEntryLabels(enabled: Boolean) {
    }

    /** Accepted and ignored: this chart has no center text. */
    @Suppress("UNUSED_PARAMETER")
    fun setCenterTextColor(color: Int) {
    }

    /** Accepted and ignored: this chart has no center text. */
    @Suppress("UNUSED_PARAMETER")
    fun setCenterTextSize(size: Float) {
    }

    /** Slices are never highlighted here, so there is nothing to set or clear. */
    @Suppress("UNUSED_PARAMETER")
    fun highlightValues(highlights: Array<out Any>?) {
    }

    /** No animation: the final state is drawn at once. */
    @Suppress("UNUSED_PARAMETER")
    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dataSet = data.dataSet
        val values = dataSet.entries.map { maxOf(it.value, 0f) }
        val total = values.sumOf { it.toDouble() }
        if (total <= 0.0 || !total.isFinite()) return

        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val radius = minOf(w, h) / 2f
        if (radius <= 0f) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)

        var start = 270f // the first slice starts at 12 o'clock, slices go clockwise
        values.forEachIndexed { i, value ->
            val sweep = (value / total * 360.0).toFloat()
            if (sweep > 0f) {
                paint.color = dataSet.colors[i % dataSet.colors.size]
                canvas.drawArc(oval, start, sweep, true, paint)
            }
            start += sweep
        }
        if (drawHole && holeRadius > 0f) {
            paint.color = holeColor
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint)
        }
    }
}
