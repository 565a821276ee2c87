/*
 * Opens each type of sub-menu from the menu of the subject at position 1. For each it checks which
 * entries show and what arguments the screens it opens receive. open() clicks only once the menu
 * is on top and resumed, then compares every id in entries against the shown set, so any unlisted
 * entry must be GONE. Each loop pass relies on back() returning one screen at a time, so it starts
 * and ends on the menu.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v7.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamTestFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MistakesFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment

class SubMenuTest : AppTest() {

    /**
     * Every entry any sub-menu type can show, the file list included; open() checks all of them
     * each time.
     */
    private val entries = listOf(R.id.menu_item_sub_menu_all, R.id.recycler_view_sub_menu_file_container,
            R.id.menu_item_sub_menu_random_48, R.id.menu_item_sub_menu_random_24, R.id.menu_item_sub_menu_random,
            R.id.menu_item_sub_menu_read, R.id.menu_item_sub_menu_solve)

    @Test
    fun eachTypeShowsItsEntriesAndOpensTheirScreens() {
        launch()
        val menu = openMenu(position = 1)
        val subjectId = data["subjects"][1]["id"].asInt()
        // The expected files are those in data whose subject_id matches, in data order, compared
        // by file_name.
        val files = data["files"].filter { it["subject_id"].asInt() == subjectId }
        val fileNames = files.map { it["file_name"].asText() }

        // Read and solve: "all tests" and the subject's files, read mode only for read.
        for ((entry, readMode) in listOf(R.id.menu_item_menu_read to true, R.id.menu_item_menu_solve to false)) {
            val subMenu = open(menu, entry, R.id.menu_item_sub_menu_all, R.id.recycler_view_sub_menu_file_container)
            assertEquals(fileNames, subMenu.files().waitForItems(files.size).titles())
            subMenu.files().tapItem(1)
            // The file tapped at index 1 must pass its own file_code to the test screen.
            assertTestOpened(subjectId, files[1]["file_code"].asInt(), readMode)
            // Back from a file opened by mistake: the sub-menu still lists each file once.
            back()
            assertEquals(fileNames, waitForScreen<SubMenuFragment>().files().titles())
            subMenu.click(R.id.menu_item_sub_menu_all)
            // The all-tests entry passes -1 as the file code.
            assertTestOpened(subjectId, -1, readMode)
            back()
            // The second back leaves the sub-menu, so the next pass starts from the menu.
            back()
        }

        val exam = open(menu, R.id.menu_item_menu_exam, R.id.menu_item_sub_menu_random_48,
                R.id.menu_item_sub_menu_random_24, R.id.menu_item_sub_menu_random)
        for ((entry, count) in listOf(R.id.menu_item_sub_menu_random_48 to 48,
                R.id.menu_item_sub_menu_random_24 to 24, R.id.menu_item_sub_menu_random to 1)) {
            exam.click(entry)
            // The three entries map to questionCount 48, 24 and 1.
            assertEquals(count, waitForScreen<ExamTestFragment>().arguments!!.getInt("questionCount"))
            back()
        }
        back()

        val mistakes = open(menu, R.id.menu_item_menu_mistakes, R.id.menu_item_sub_menu_read, R.id.menu_item_sub_menu_solve)
        for ((entry, readMode) in listOf(R.id.menu_item_sub_menu_read to true, R.id.menu_item_sub_menu_solve to false)) {
            mistakes.click(entry)
            // The read entry opens mistakes in read mode, and the solve entry does not.
            assertEquals(readMode, waitForScreen<MistakesFragment>().arguments!!.getBoolean("isReadMode"))
            back()
        }
    }

    /** Opens the sub-menu from the menu and checks that it shows just the given entries. */
    private fun open(menu: MenuFragment, menuEntry: Int, vararg shown: Int): SubMenuFragment {
        // After a back the menu may be on top before it is resumed, so the wait checks both.
        waitUntil("the menu") { topScreen() === menu && menu.isResumed }
        menu.click(menuEntry)
        val subMenu = waitForScreen<SubMenuFragment>()
        assertEquals(entries.map { if (it in shown) View.VISIBLE else View.GONE },
                entries.map { subMenu.find<View>(it).visibility })
        return subMenu
    }

    private fun SubMenuFragment.files() = find<RecyclerView>(R.id.recycler_view_sub_menu_file_container)

    /**
     * Reads the arguments the test screen was given: subject id, file code and read mode.
     */
    private fun assertTestOpened(subjectId: Int, fileCode: Int, readMode: Boolean) {
        val arguments = waitForScreen<TestFragment>().arguments!!
        assertEquals(subjectId, arguments.getInt("subjectId"))
        assertEquals(fileCode, arguments.getInt("fileCode"))
        assertEquals(readMode, arguments.getBoolean("isReadMode"))
    }
}
