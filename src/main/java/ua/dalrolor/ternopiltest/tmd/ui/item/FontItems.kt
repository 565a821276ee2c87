/*
 * Holds font family names as string constants for shared use.
 */
package ua.dalrolor.ternopiltest.tmd.ui.item

object FontItems {

    const val CALIBRI = "Calibri"

    const val HELVETICA = "Helvetica"

    const val VERDANA = "Verdana"

    const val TIMES_NEW_ROMAN = "Times New Roman"
}
