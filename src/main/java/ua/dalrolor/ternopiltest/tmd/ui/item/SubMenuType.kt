/*
 * Integer codes for four sub-menu kinds, numbered zero to three.
 */
package ua.dalrolor.ternopiltest.tmd.ui.item

object SubMenuType {

    const val READ = 0

    const val SOLVE = 1

    const val EXAM = 2

    const val MISTAKES = 3
}
