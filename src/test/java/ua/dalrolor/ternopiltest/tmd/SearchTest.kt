/*
 * Types into the search field and checks that the list shows the backend questions containing
 * every typed word, case-insensitively, in backend order. It then checks that within an item only
 * the first answer tapped is kept. The expected results come from backend.questions with the same
 * word filter, and colours are compared slot by slot.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SearchFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment

class SearchTest : AppTest() {

    @Test
    fun typedTextListsTheServersMatchingQuestionsAndOnlyTheFirstAnswerCounts() {
        launch()
        waitForScreen<SubjectListFragment>().click(R.id.text_view_subject_list_search)
        val search = waitForScreen<SearchFragment>()
        val field = search.find<EditText>(R.id.edit_text_search_search)
        val list = search.find<RecyclerView>(R.id.recycler_view_search_test_container)

        val text = "Хімічний символ"
        val words = text.lowercase().split(" ")
        val found = backend.questions.filter { q -> words.all { q.question().lowercase().contains(it) } }
        // Appended one character at a time, so the field sees a change per keystroke as with
        // typing.
        text.forEach { field.append(it.toString()) }
        list.waitForItems(1)
        assertEquals(found.map { it.question() },
                (0 until list.adapter!!.itemCount).map { list.item(it).text(R.id.text_view_test_question) })

        val question = found[0]
        val item = list.item(0)
        // The answers are compared sorted because slot order is not fixed; together they must be
        // the wrong answers plus the right one.
        assertEquals((question.wrongAnswers() + question.trueAnswer()).sorted(), answerSlots.map { item.answerText(it) }.sorted())
        val right = answerSlots.single { item.answerText(it) == question.trueAnswer() }
        // The two picks are the first two slots that do not hold the right answer.
        val (firstPick, secondPick) = answerSlots - right
        // A wrong answer, then another: only the first counts; the right one is shown (the
        // show-right-answer setting is on by default).
        item.findViewById<View>(firstPick).performClick()
        idle()
        // The item is looked up again after idle, since the list may have rebound its views after
        // the first tap.
        list.item(0).findViewById<View>(secondPick).performClick()
        idle()
        val white = ContextCompat.getColor(activity, R.color.white)
        val expected = answerSlots.map {
            when (it) {
                // Only the first pick is coloured as wrong, and the second pick stays white.
                firstPick -> ContextCompat.getColor(activity, R.color.colorAccent)
                right -> ContextCompat.getColor(activity, R.color.colorTrue)
                else -> white
            }
        }
        assertEquals(expected, answerSlots.map { list.item(0).answerColor(it) })

        // Text that matches nothing empties the list.
        field.setText("ніщо такого не питає")
        // The list is emptied by the reply, so the check waits instead of reading it at once.
        waitUntil("no results") { list.adapter!!.itemCount == 0 }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
