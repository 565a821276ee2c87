// Stands in for MPAndroidChart's PieData (no registry here serves that library): the one data set
// a PieChart draws.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet) {
    /** Accepted and ignored: this PieChart draws no value labels. */
    @Suppress("UNUSED_PARAMETER")
    fun setValueTextSize(size: Float) {
    }
}
