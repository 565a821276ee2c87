/*
 * Binds one TestItemViewHolder by hand, without an adapter, and reads back each answer slot's
 * visibility, text and background colour. bind clears the holder, sets the answers and applies the
 * pick in that order, so a second bind on the same holder shows what carries over from the
 * previous question.
 */
package ua.dalrolor.ternopiltest.tmd

import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.ui.viewholder.TestItemViewHolder

/**
 * A test item shows as many answer slots as its question has answers, and marks the user's pick
 * by its plain text, whatever markup the stored answers carry.
 */
@RunWith(RobolectricTestRunner::class)
class TestItemViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val itemView = LayoutInflater.from(context).inflate(R.layout.item_test, null)
    private val holder = TestItemViewHolder(itemView, object : TestItemAdapterContract.TestItemPresenter {
        override fun onItemClick(position: Int, userAnswer: String) {}
    })
    /**
     * The five slots from A to E; shown() keeps only the visible ones, so its indexes count shown
     * slots, not these.
     */
    private val slots = listOf(R.id.layout_answer_a, R.id.layout_answer_b, R.id.layout_answer_c,
            R.id.layout_answer_d, R.id.layout_answer_e).map { itemView.findViewById<View>(it) }

    private fun bind(trueAnswer: String, answers: List<String>, userAnswer: String?) {
        holder.clear()
        holder.setAnswer(ArrayList(answers))
        holder.applyUserAnswer(trueAnswer, userAnswer, false)
    }

    /** The shown slots: their text and background colour. */
    private fun shown() = slots.filter { it.visibility == View.VISIBLE }.map {
        val text = it.findViewById<TextView>(R.id.text_view_answer)
        // The cast expects a plain ColorDrawable background; any other drawable fails the test
        // here.
        text.text.toString() to (text.background as ColorDrawable).color
    }

    private fun colour(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun aRightPickIsMarkedRightAlsoWhenTheAnswerHasMarkup() {
        // The pick "right" is the plain text of the stored "<b>right</b>", so the second slot must
        // take colorTrue.
        bind("<b>right</b>", listOf("w1", "<b>right</b>", "w2", "w3", "w4"), "right")
        assertEquals(colour(R.color.colorTrue), shown()[1].second)
        // A wrong pick, "w1", colours its own slot, the first, with colorAccent.
        bind("<b>right</b>", listOf("w1", "<b>right</b>", "w2", "w3", "w4"), "w1")
        assertEquals(colour(R.color.colorAccent), shown()[0].second)
    }

    @Test
    fun aQuestionWithFewerAnswersShowsNoneOfTheItemBefore() {
        bind("a1", listOf("a1", "b1", "c1", "d1", "e1"), null)
        // Three answers after five: slots D and E must hide again, and with no pick all three stay
        // white.
        bind("a2", listOf("a2", "b2", "c2"), null)
        val white = colour(R.color.white)
        assertEquals(listOf("a2" to white, "b2" to white, "c2" to white), shown())
        bind("a3", listOf("a3", "b3", "c3", "d3", "e3"), null)
        assertEquals(listOf("a3", "b3", "c3", "d3", "e3"), shown().map { it.first })
    }
}
