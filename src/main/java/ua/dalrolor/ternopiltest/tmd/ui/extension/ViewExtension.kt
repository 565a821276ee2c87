/*
 * Helpers that switch a view between VISIBLE and GONE; none of them ever set INVISIBLE.
 */
package ua.dalrolor.ternopiltest.tmd.ui.extension

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
