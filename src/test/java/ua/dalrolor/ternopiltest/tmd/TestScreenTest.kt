/*
 * Drives the app's test screen through its UI, with the question list and recorded statistic of
 * AppTest's backend as the expected data. One test solves subject 1 from the menu: paging by
 * scroll, marking answers, the upload at the 20th answer, and the position that a later visit
 * offers to resume. The other reads file 1002 with the right-answer setting off and checks that
 * its questions come already answered, with the right answer shown.
 */
package ua.dalrolor.ternopiltest.tmd

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.dalrolor.ternopiltest.tmd.data.ProgressEntity
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment

class TestScreenTest : AppTest() {

    private val token = "token-TestScreenTest"

    @Test
    fun solvingASubjectPagesMarksUploadsAndResumes() {
        launch()
        openSubMenu(0, R.id.menu_item_menu_solve).click(R.id.menu_item_sub_menu_all)
        val screen = waitForScreen<TestFragment>()
        // The first page is 50 questions; subject 1 has 110, as the paging below shows.
        val list = screen.find<RecyclerView>(R.id.recycler_view_search_test_container).waitForItems(50)
        val subject = backend.questions.filter { it.subjectId() == 1 }
        assertEquals(50, list.adapter!!.itemCount)

        // Scrolling on at the bottom while the next page loads asks for it only once.
        list.scrollBy(0, 1_000_000)
        list.scrollBy(0, -1)
        waitUntil("the second page") { list.adapter!!.itemCount >= 100 }
        // Bringing up item 99, the last of the second page, loads the final 10.
        list.item(99)
        waitUntil("the last page") { list.adapter!!.itemCount >= 110 }
        // Exactly 110: a page asked for twice would add its questions again.
        assertEquals(110, list.adapter!!.itemCount)
        // The first and last item of each page must be the subject's questions in the backend's
        // order.
        for (position in listOf(0, 49, 50, 99, 100, 109)) {
            assertEquals(subject[position], list.item(position).question())
        }

        // An answer is marked; a second tap on the same question does not count.
        list.item(0).answer(right = true)
        list.item(0).answer(right = false)
        assertEquals(subject[0].colours(rightShown = true, wrongPicked = false), list.item(0).answerColours())
        list.item(1).answer(right = false)
        // A wrong pick shows the right answer along with the wrong one chosen.
        assertEquals(subject[1].colours(rightShown = true, wrongPicked = true), list.item(1).answerColours())

        // The answer at position 20 uploads the 20 before it.
        (2..19).forEach { list.item(it).answer(right = true) }
        // With 19 answers in, all before position 20, nothing has been uploaded.
        assertTrue(backend.getStatistic(token).isEmpty())
        list.item(20).answer(right = true)
        waitUntil("the statistic") { backend.getStatistic(token).isNotEmpty() }
        // Ids of the first 20 questions, each right except subject[1], the one answered wrong.
        assertEquals(subject.take(20).associate { it.id() to (it != subject[1]) }, backend.getStatistic(token))

        // Leaving saves the position; the next visit offers to go on from it.
        list.item(40)
        // Read before leaving, because the saved position must equal the first visible item.
        val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        screen.click(R.id.image_view_file_back)
        val subMenu = waitForScreen<SubMenuFragment>()
        // Saving can finish after the back press, so the preferences are polled.
        waitUntil("the saved position") { savedPosition("1 SOLVE") != null }
        assertEquals(position, savedPosition("1 SOLVE"))

        subMenu.click(R.id.menu_item_sub_menu_all)
        val list2 = waitForScreen<TestFragment>().find<RecyclerView>(R.id.recycler_view_search_test_container)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Продовжити проходження з $position питання",
                dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals("Почати спочатку", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // While the dialog is open, no questions are loaded.
        assertEquals(0, list2.adapter!!.itemCount)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Resuming loads from the first question (checked below) at least up to the saved
        // position.
        list2.waitForItems(position)
        val layout = list2.layoutManager as LinearLayoutManager
        // The list is scrolled near the saved position: if it were 38, item 35 must be on screen.
        assertTrue(position - 3 in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
        assertEquals(subject[0], list2.item(0).question())
    }

    @Test
    fun readingAFileShowsTheRightAnswersEvenWithTheSettingOff() {
        launch(showRightAnswer = false)
        openSubMenu(0, R.id.menu_item_menu_read).find<RecyclerView>(R.id.recycler_view_sub_menu_file_container)
                .waitForItems(2).item(1).performClick()
        val list = waitForScreen<TestFragment>().find<RecyclerView>(R.id.recycler_view_search_test_container)
                .waitForItems(50)
        // Item 1 of the file list opened file 1002, whose questions are checked here.
        val file = backend.questions.filter { it.fileCode() == 1002 }

        assertEquals(file[0], list.item(0).question())
        assertEquals(file[0].colours(rightShown = true, wrongPicked = false), list.item(0).answerColours())
        // A tap on a wrong answer changes nothing: the question is already answered.
        list.item(0).answer(right = false)
        assertEquals(file[0].colours(rightShown = true, wrongPicked = false), list.item(0).answerColours())

        list.item(49)
        waitUntil("the second page") { list.adapter!!.itemCount >= file.size }
        assertEquals(file.last(), list.item(file.lastIndex).question())
        assertEquals(file.last().colours(rightShown = true, wrongPicked = false),
                list.item(file.lastIndex).answerColours())
    }

    /**
     * Gives null while nothing is stored or the key is absent, which the waitUntil above relies
     * on.
     */
    private fun savedPosition(key: String): Int? =
            Gson().fromJson(storedUser().progressJson, ProgressEntity::class.java)?.map?.get(key)
}
