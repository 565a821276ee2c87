/*
 * Drives the exam flow through the UI, in one test whose steps each start from the screen the
 * previous step left. It opens the random-24 entry of the exam sub-menu for the subject at
 * position 0, answers every question and reads the result pie chart. It then repeats the exam,
 * finishes back to the sub-menu, and ends with the single random question mode. assertSlices
 * compares the chart's two entries, right share first, within 0.01.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamResultFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamTestFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment

class ExamTest : AppTest() {

    @Test
    fun anExamEndsInItsResultThenRepeatsOrFinishes() {
        launch()
        val subMenu = openSubMenu(0, R.id.menu_item_menu_exam)
        subMenu.click(R.id.menu_item_sub_menu_random_24)
        val exam = waitForScreen<ExamTestFragment>()
        var list = exam.find<RecyclerView>(R.id.recycler_view_exam_test_test_container).waitForItems(24)
        assertEquals(24, list.adapter!!.itemCount)
        assertEquals("Екзамен - 24 питання", exam.find<TextView>(R.id.text_view_exam_test_title).text.toString())
        // A 24-question exam has no next-question button; the single random question further down
        // must show it.
        assertEquals(View.GONE, exam.find<View>(R.id.button_exam_test_next_question).visibility)
        // 24 different questions of the stand-in's (question() finds each there).
        assertEquals(24, (0 until 24).map { list.item(it).question() }.distinct().size)

        // 18 of 24 right, the first tapped twice (it counts once): 75 % right, 25 % wrong.
        list.item(0).answer(right = true)
        list.item(0).answer(right = true)
        (1 until 23).forEach { list.item(it).answer(right = it < 18) }
        // After 23 answers the exam screen is still on top, so the result screen opens only once
        // the last question gets its answer.
        assertSame(exam, topScreen())
        list.item(23).answer(right = false)
        var chart = waitForScreen<ExamResultFragment>().find<PieChart>(R.id.pie_chart_exam_result)
        assertSlices(75f, 25f, chart)
        // The slice colours follow the order used by assertSlices: colorTrue for the right share,
        // colorAccent for the wrong share.
        assertEquals(listOf(colour(R.color.colorTrue), colour(R.color.colorAccent)), chart.data.dataSet.colors)

        // Repeat: a new exam of 24, unscored; answering its last question alone gives 1 of 24.
        (topScreen() as ExamResultFragment).click(R.id.text_view_exam_result_repeat)
        // The repeat builds a new fragment instance, so the wait needs both !== exam and isResumed
        // to avoid ending on the old screen.
        waitUntil("a new exam") { topScreen() is ExamTestFragment && topScreen() !== exam && topScreen()!!.isResumed }
        list = (topScreen() as ExamTestFragment).find<RecyclerView>(R.id.recycler_view_exam_test_test_container)
                .waitForItems(24)
        assertEquals(24, list.adapter!!.itemCount)
        list.item(23).answer(right = true)
        chart = waitForScreen<ExamResultFragment>().find<PieChart>(R.id.pie_chart_exam_result)
        // Only item 23 is answered, and right, so 1/24 ≈ 4.17 % is right and the 23 unanswered
        // count as wrong: 23/24 ≈ 95.83 %.
        assertSlices(100f / 24, 2300f / 24, chart)

        // Finish goes back to the sub-menu.
        (topScreen() as ExamResultFragment).click(R.id.text_view_exam_result_finish)
        // Finish must return to the very sub-menu instance opened at the start, not to a new one.
        assertSame(subMenu, waitForScreen<SubMenuFragment>())

        // One random question: a next-question button, no result.
        subMenu.click(R.id.menu_item_sub_menu_random)
        val single = waitForScreen<ExamTestFragment>()
        assertEquals("Випадкове питання", single.find<TextView>(R.id.text_view_exam_test_title).text.toString())
        assertEquals(View.VISIBLE, single.find<View>(R.id.button_exam_test_next_question).visibility)
        list = single.find<RecyclerView>(R.id.recycler_view_exam_test_test_container).waitForItems(1)
        val question = list.item(0).question()
        list.item(0).answer(right = false)
        assertSame(single, topScreen())
        // A wrong pick on the single question keeps this screen on top and colours both the right
        // answer and the wrong pick.
        assertEquals(question.colours(rightShown = true, wrongPicked = true), list.item(0).answerColours())
        single.click(R.id.button_exam_test_next_question)
        // The next question reuses the same list, so the wait ends when every answer slot is back
        // to white, that is, unanswered.
        waitUntil("the next question") { list.item(0).answerColours().values.all { it == colour(R.color.white) } }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(list.item(0).question() in backend.questions)
    }

    /**
     * Reads the chart's entries in order and compares the first to the right share and the second
     * to the wrong share, each within 0.01.
     */
    private fun assertSlices(right: Float, wrong: Float, chart: PieChart) {
        val values = chart.data.dataSet.entries.map { it.value }
        assertEquals(2, values.size)
        assertEquals(right, values[0], 0.01f)
        assertEquals(wrong, values[1], 0.01f)
    }
}
