// Stands in for MPAndroidChart's Legend (no registry here serves that library): holds what
// ExamResultFragment sets; this PieChart never draws a legend.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
