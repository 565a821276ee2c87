// Stands in for MPAndroidChart's PieData (no registry here serves that library): the one data set
// a PieChart draws.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet) {
    private var textSize = 10f

    /** Kept for the caller; this PieChart draws no value labels. */
    val valueTextSize: Float get() = textSize

    fun setValueTextSize(size: Float) {
        textSize = size
    }
}
