package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment

class MenuTest : AppTest() {

    @Test
    fun eachEntryOpensTheSubMenuOfItsTypeForTheSubject() {
        launch()
        val menu = openMenu(position = 1)
        val subjectId = data["subjects"][1]["id"].asInt()

        val entries = listOf(R.id.menu_item_menu_read, R.id.menu_item_menu_solve,
                R.id.menu_item_menu_exam, R.id.menu_item_menu_mistakes)
        entries.forEachIndexed { type, entry ->
            menu.click(entry)
            val subMenu = waitForScreen<SubMenuFragment>()
            assertEquals(subjectId, subMenu.arguments!!.getInt("subjectId"))
            assertEquals(type, subMenu.arguments!!.getInt("type"))
            // Back from a sub-menu opened by mistake: the menu shows again and opens nothing by
            // itself when its view comes back.
            back()
            waitUntil("the menu") { topScreen() === menu && menu.isResumed }
        }
        assertSame(menu, topScreen())
    }
}
