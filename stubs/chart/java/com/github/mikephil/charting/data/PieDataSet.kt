// Stands in for MPAndroidChart's PieDataSet (no registry here serves that library): the slices
// and their colours, as ExamResultFragment builds them.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(entries: List<PieEntry>, @Suppress("UNUSED_PARAMETER") label: String) {
    val entries: List<PieEntry> = entries.toList()

    /** Kept for the caller; the plain drawing leaves no gap between slices. */
    var sliceSpace = 0f

    /** Kept for the caller; slices are never selected, so never shifted. */
    var selectionShift = 0f

    private var colorList: List<Int> = listOf(Color.GRAY)

    /** Slice colours as ARGB ints; slice i takes colors[i % colors.size]. */
    val colors: List<Int> get() = colorList

    fun setColors(colors: List<Int>) {
        colorList = if (colors.isEmpty()) listOf(Color.GRAY) else colors.toList()
    }
}
