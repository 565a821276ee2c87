/*
 * Binds one multiple-choice test item in a list: an HTML question, up to five answer slots and a
 * rating guideline. Each slot is a layout holding its own answer text view. A click on a slot
 * sends the holder's position and that slot's shown text to the presenter, which drives the holder
 * back through the TestItemView methods. applyUserAnswer marks slots by matching answer text
 * against what each slot currently shows, so it only gives a result after setAnswer has filled the
 * slots. Colors set here stay on the views until clear resets them.
 */
package ua.dalrolor.ternopiltest.tmd.ui.viewholder

import android.graphics.Color
import android.os.Build
import android.support.constraint.Guideline
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import java.util.ArrayList
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract

// Lookups of the item's child views by id
private val View.layout_answer_a: View
    get() = findViewById(R.id.layout_answer_a)
private val View.layout_answer_b: View
    get() = findViewById(R.id.layout_answer_b)
private val View.layout_answer_c: View
    get() = findViewById(R.id.layout_answer_c)
private val View.layout_answer_d: View
    get() = findViewById(R.id.layout_answer_d)
private val View.layout_answer_e: View
    get() = findViewById(R.id.layout_answer_e)
/**
 * Every slot layout holds a view with this id, so the lookup has to be made on a slot layout to
 * reach that slot's own text view.
 */
private val View.text_view_answer: AppCompatTextView
    get() = findViewById(R.id.text_view_answer)
private val View.text_view_test_question: AppCompatTextView
    get() = findViewById(R.id.text_view_test_question)
private val View.guideline_item_test_rating: Guideline
    get() = findViewById(R.id.guideline_item_test_rating)

class TestItemViewHolder(
        itemView: View, private val presenter: TestItemAdapterContract.TestItemPresenter
) : BaseViewHolder(itemView), TestItemAdapterContract.TestItemView {

    // setGuidelinePercent reads its argument as a fraction of the parent's size, and the Int is
    // converted with no scaling, so 0 puts the guideline at the start edge and 1 at the end.
    override fun setRating(wrongAnswerRating: Int) {
        itemView.guideline_item_test_rating.setGuidelinePercent(wrongAnswerRating.toFloat())
    }

    // adapterPosition is read when the click happens, not when the listener is set, so the
    // presenter gets the item's position at click time. The text sent is the rendered text with
    // the markup gone, which is the same form the later string comparisons use.
    init {
        itemView.layout_answer_a.setOnClickListener {
            presenter.onItemClick(adapterPosition, itemView.layout_answer_a.text_view_answer.text.toString())
        }
        itemView.layout_answer_b.setOnClickListener {
            presenter.onItemClick(adapterPosition, itemView.layout_answer_b.text_view_answer.text.toString())
        }
        itemView.layout_answer_c.setOnClickListener {
            presenter.onItemClick(adapterPosition, itemView.layout_answer_c.text_view_answer.text.toString())
        }
        itemView.layout_answer_d.setOnClickListener {
            presenter.onItemClick(adapterPosition, itemView.layout_answer_d.text_view_answer.text.toString())
        }
        itemView.layout_answer_e.setOnClickListener {
            presenter.onItemClick(adapterPosition, itemView.layout_answer_e.text_view_answer.text.toString())
        }
    }

    // Only color state is reset here. Text, visibility, style and size are left as they are,
    // because the other setters overwrite them on each bind.
    override fun clear() {
        with(itemView) {
            layout_answer_a.text_view_answer.setTextColor(Color.BLACK)
            layout_answer_b.text_view_answer.setTextColor(Color.BLACK)
            layout_answer_c.text_view_answer.setTextColor(Color.BLACK)
            layout_answer_d.text_view_answer.setTextColor(Color.BLACK)
            layout_answer_e.text_view_answer.setTextColor(Color.BLACK)
            // The background is set from a color resource, which replaces the colorTrue or
            // colorAccent that setButtonBackground may have left.
            layout_answer_a.text_view_answer.setBackgroundResource(R.color.white)
            layout_answer_b.text_view_answer.setBackgroundResource(R.color.white)
            layout_answer_c.text_view_answer.setBackgroundResource(R.color.white)
            layout_answer_d.text_view_answer.setBackgroundResource(R.color.white)
            layout_answer_e.text_view_answer.setBackgroundResource(R.color.white)
        }
    }

    // On API 24 and later FROM_HTML_MODE_LEGACY is passed, which keeps the same parsing as the
    // older single-argument fromHtml used below that level.
    override fun setQuestion(question: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            itemView.text_view_test_question.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            itemView.text_view_test_question.setText(Html.fromHtml(question))
        }
    }

    override fun setAnswer(answers: ArrayList<String>) {
        // An exception from any slot is swallowed. With fewer than five answers, the slots before
        // the missing index get the new text and the rest are hidden, so the text they keep from
        // the item this holder showed before is neither seen nor clicked.
        listOf(itemView.layout_answer_a, itemView.layout_answer_b, itemView.layout_answer_c,
                itemView.layout_answer_d, itemView.layout_answer_e).forEachIndexed { index, slot ->
            slot.visibility = if (index < answers.size) View.VISIBLE else View.GONE
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The slots are filled in order a to e so that the first missing index throws only
                // after every earlier slot has been filled. Reordering these lines would leave
                // some visible slots without their new text.
                itemView.layout_answer_a.text_view_answer.setText(Html.fromHtml(answers[0], Html.FROM_HTML_MODE_LEGACY))
                itemView.layout_answer_b.text_view_answer.setText(Html.fromHtml(answers[1], Html.FROM_HTML_MODE_LEGACY))
                itemView.layout_answer_c.text_view_answer.setText(Html.fromHtml(answers[2], Html.FROM_HTML_MODE_LEGACY))
                itemView.layout_answer_d.text_view_answer.setText(Html.fromHtml(answers[3], Html.FROM_HTML_MODE_LEGACY))
                itemView.layout_answer_e.text_view_answer.setText(Html.fromHtml(answers[4], Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                itemView.layout_answer_a.text_view_answer.setText(Html.fromHtml(answers[0]))
                @Suppress("DEPRECATION")
                itemView.layout_answer_b.text_view_answer.setText(Html.fromHtml(answers[1]))
                @Suppress("DEPRECATION")
                itemView.layout_answer_c.text_view_answer.setText(Html.fromHtml(answers[2]))
                @Suppress("DEPRECATION")
                itemView.layout_answer_d.text_view_answer.setText(Html.fromHtml(answers[3]))
                @Suppress("DEPRECATION")
                itemView.layout_answer_e.text_view_answer.setText(Html.fromHtml(answers[4]))
            }
        } catch (e: Exception) {
        }
    }

    // Both answers are parsed as HTML in the same way the slot texts were, so that their toString
    // values can be compared with the slot text. A null userAnswer gives a null Spanned, and the
    // true-answer reveal below is then skipped.
    override fun applyUserAnswer(trueAnswer: String, userAnswer: String?, isShowTrueAnswerEnabled: Boolean) {
        val trueAnswerHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(trueAnswer, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(trueAnswer)
        }
        val userAnswerHtml = if (userAnswer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(userAnswer, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(userAnswer)
            }
        } else {
            null
        }

        // Example: the true answer is "B" and the user chose "C". Only the slot showing C matches
        // the user's answer, and it gets colorAccent. If the user chose "B", that slot gets
        // colorTrue. Slots that don't match keep the colors they already had.
        checkAnswer(trueAnswerHtml, userAnswerHtml, itemView.layout_answer_a)
        checkAnswer(trueAnswerHtml, userAnswerHtml, itemView.layout_answer_b)
        checkAnswer(trueAnswerHtml, userAnswerHtml, itemView.layout_answer_c)
        checkAnswer(trueAnswerHtml, userAnswerHtml, itemView.layout_answer_d)
        checkAnswer(trueAnswerHtml, userAnswerHtml, itemView.layout_answer_e)
        // When the user answered correctly, findTrueButton colors the slot that checkAnswer
        // already colored with colorTrue. When the answer was wrong, it adds a colorTrue mark on
        // the correct slot next to the accented one.
        if (userAnswer != null && isShowTrueAnswerEnabled) {
            findTrueButton(trueAnswerHtml)
        }
    }

    // The single-argument setTextAppearance exists only from API 23, and older levels need the
    // Context overload. If the style defines a text color, applying it replaces the colors set by
    // clear or setButtonBackground.
    override fun setStyle(style: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemView.text_view_test_question.setTextAppearance(style)
            itemView.layout_answer_a.text_view_answer.setTextAppearance(style)
            itemView.layout_answer_b.text_view_answer.setTextAppearance(style)
            itemView.layout_answer_c.text_view_answer.setTextAppearance(style)
            itemView.layout_answer_d.text_view_answer.setTextAppearance(style)
            itemView.layout_answer_e.text_view_answer.setTextAppearance(style)

        } else {
            @Suppress("DEPRECATION")
            itemView.text_view_test_question.setTextAppearance(itemView.context, style)
            @Suppress("DEPRECATION")
            itemView.layout_answer_a.text_view_answer.setTextAppearance(itemView.context, style)
            @Suppress("DEPRECATION")
            itemView.layout_answer_b.text_view_answer.setTextAppearance(itemView.context, style)
            @Suppress("DEPRECATION")
            itemView.layout_answer_c.text_view_answer.setTextAppearance(itemView.context, style)
            @Suppress("DEPRECATION")
            itemView.layout_answer_d.text_view_answer.setTextAppearance(itemView.context, style)
            @Suppress("DEPRECATION")
            itemView.layout_answer_e.text_view_answer.setTextAppearance(itemView.context, style)
        }
    }

    // The same size in sp is applied to the question and to all five slots. Calling this after
    // setStyle overrides any text size that the style set.
    override fun setTextSize(size: Int) {
        itemView.text_view_test_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        itemView.layout_answer_a.text_view_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        itemView.layout_answer_b.text_view_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        itemView.layout_answer_c.text_view_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        itemView.layout_answer_d.text_view_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        itemView.layout_answer_e.text_view_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    }

    // The comparison uses plain strings, so markup is ignored: "<b>4</b>" and "4" both become "4".
    // Only the slot whose text equals the user's answer is recolored. It shows as correct when
    // that text also equals the true answer.
    private fun checkAnswer(trueAnswer: Spanned, userAnswer: Spanned?, view: View) {
        if (userAnswer.toString() == view.text_view_answer.text.toString())
            setButtonBackground(view, trueAnswer.toString() == view.text_view_answer.text.toString())
    }

    // Both branches set white text, and only the background color tells a right choice from a
    // wrong one.
    private fun setButtonBackground(view: View, isTrueAnswer: Boolean) {
        if (isTrueAnswer) {
           view.text_view_answer.setBackgroundResource(R.color.colorTrue)
           view.text_view_answer.setTextColor(Color.WHITE)
        }
        else {
            view.text_view_answer.setBackgroundResource(R.color.colorAccent)
            view.text_view_answer.setTextColor(Color.WHITE)
        }
    }

    // The else-if chain stops at the first slot whose text equals the true answer. If two slots
    // show the same text, only the earlier one is marked.
    private fun findTrueButton(trueAnswer: Spanned) {
        val trueAnswerString = trueAnswer.toString()
        if (trueAnswerString == itemView.layout_answer_a.text_view_answer.text.toString())
            setButtonBackground(itemView.layout_answer_a, true)
        else if (trueAnswerString == itemView.layout_answer_b.text_view_answer.text.toString())
            setButtonBackground(itemView.layout_answer_b, true)
        else if (trueAnswerString == itemView.layout_answer_c.text_view_answer.text.toString())
            setButtonBackground(itemView.layout_answer_c, true)
        else if (trueAnswerString == itemView.layout_answer_d.text_view_answer.text.toString())
            setButtonBackground(itemView.layout_answer_d, true)
        else if (trueAnswerString == itemView.layout_answer_e.text_view_answer.text.toString())
            setButtonBackground(itemView.layout_answer_e, true)
    }
}
