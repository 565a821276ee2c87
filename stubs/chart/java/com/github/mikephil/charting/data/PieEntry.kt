// Stands in for MPAndroidChart's PieEntry (no registry here serves that library): one slice's
// value and label.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String)
