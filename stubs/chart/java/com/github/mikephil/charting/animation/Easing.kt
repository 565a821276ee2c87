// Stands in for MPAndroidChart's Easing (no registry here serves that library): only the
// EaseInOutCubic curve that ExamResultFragment passes to PieChart.animateY.
package com.github.mikephil.charting.animation

object Easing {
    /** Maps animation progress 0..1 to eased progress 0..1. */
    fun interface EasingFunction {
        fun getInterpolation(input: Float): Float
    }

    @JvmField
    val EaseInOutCubic = EasingFunction { t ->
        if (t < 0.5f) 4f * t * t * t
        else 1f - (-2f * t + 2f).let { it * it * it } / 2f
    }
}
