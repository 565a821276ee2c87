// Stands in for MPAndroidChart's Description (no registry here serves that library): holds what
// ExamResultFragment sets; this PieChart never draws a description.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
    var text = ""
}
