// Stands in for MPAndroidChart's PieEntry (no registry here serves that library): one slice's
// value (this PieChart draws no labels).
package com.github.mikephil.charting.data

class PieEntry(val value: Float, @Suppress("UNUSED_PARAMETER") label: String)
