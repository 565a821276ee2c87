/*
 * Runs an exam or single-question test. It loads questions through ExamTestInteract on the io
 * scheduler and puts the true answer among the shuffled options. It then serves the list to an
 * adapter through the TestItemAdapterContract callbacks. Clicks record the first answer for each
 * question and count the correct ones. The last question of a multi-question exam opens the result
 * screen.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import android.os.Build
import android.text.Html
import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.interact.ExamTestInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamTestView

@InjectViewState
class ExamTestPresenter(private val examTestInteract: ExamTestInteract) : BaseMvpPresenter<ExamTestView>(),
        TestItemAdapterContract.AdapterPresenter, TestItemAdapterContract.TestItemPresenter {

    /**
     * Rows read from here are replaced as a whole on each load, never changed in place; only
     * userAnswer is set on its items.
     */
    private val questionList = arrayListOf<QuestionEntity>()
    /**
     * This is reset in onCreate only, so loading the next single question keeps the count growing.
     */
    private var trueAnswerCount: Int = 0

    fun onCreate(questionCount: Int) {
        // Any count above 1 is titled as an exam, with one word form picked for exactly 48 and
        // another for all other counts.
        if (questionCount > 1) {
            viewState.setToolbarTitleText("Екзамен - $questionCount ${if (questionCount == 48) "питань" else "питання"}")
        } else {
            viewState.setToolbarTitleText("Випадкове питання")
        }
        trueAnswerCount = 0
        loadTest(questionCount)
        // Only single-question mode shows the button that loads another question.
        viewState.setNextQuestionButtonVisibility(questionCount == 1)
    }

    fun onNextQuestionButtonClick() {
        loadTest(1)
    }

    override fun onItemClick(position: Int, userAnswer: String) {
        // Only the first answer for a question is kept and scored; later clicks on the same row
        // are ignored.
        if (questionList[position].userAnswer == null) {
            questionList[position].userAnswer = userAnswer
            if (compareAnswer(questionList[position].trueAnswer, userAnswer))
                trueAnswerCount++
            viewState.notifyTestItemChanged(position)
        }
        // This check sits outside the answer branch, so a click on the last row of a list of more
        // than one question always opens the results, even if earlier rows are unanswered.
        if (questionList.size > 1 && questionList.lastIndex == position) {
            viewState.navigateToExamResult(questionList.size, trueAnswerCount)
        }
    }

    override fun getItemsCount(): Int {
        return questionList.size
    }

    override fun onBindTestItemView(view: TestItemAdapterContract.TestItemView, position: Int) {
        val item = questionList[position]
        view.clear()
        view.setQuestion(item.question)
        // wrongAnswer holds every option here, because loadTest has already added the true answer
        // into it.
        view.setAnswer(item.wrongAnswer)
        view.applyUserAnswer(item.trueAnswer, item.userAnswer, examTestInteract.userEntity.isShowTrueAnswerEnabled)
        view.setRating(item.rating)
        view.setStyle(examTestInteract.userEntity.style)
        view.setTextSize(examTestInteract.userEntity.textSize)
    }

    /**
     * The progress bar shows when the subscription starts and hides on both success and error. The
     * disposable goes into the shared container, so onDestroy cancels it.
     */
    private fun loadTest(questionCount: Int) {
        val disposable = examTestInteract.loadExamTest(questionCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressBarVisibility(true) }
                .subscribe({ list ->
                    list.forEach {
                        // This changes the entity's own list: the true answer is added to the
                        // wrong ones and the order is shuffled, so it shows at a random spot.
                        val answerList = it.wrongAnswer
                        answerList.add(it.trueAnswer)
                        Collections.shuffle(answerList)
                    }
                    // The old questions are dropped, so the list holds only the latest load.
                    questionList.clear()
                    questionList.addAll(list)
                    viewState.notifyItemsChanged()
                    viewState.setProgressBarVisibility(false)
                }, {
                    viewState.showErrorSnack(R.string.load_error)
                    viewState.setProgressBarVisibility(false)
                })

        disposables.add(disposable)
    }

    /**
     * Returns true only when both answers are equal with their HTML markup removed.
     */
    fun compareAnswer(trueAnswer: String, userAnswer: String) : Boolean {
        // From API 24 (N) the mode-taking overload is used, and older devices fall back to the
        // deprecated single-argument form.
        val trueAnswerText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(trueAnswer, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(trueAnswer)
        }

        val userAnswerText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(userAnswer, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(userAnswer)
        }
        return trueAnswerText.toString() == userAnswerText.toString()
    }
}
