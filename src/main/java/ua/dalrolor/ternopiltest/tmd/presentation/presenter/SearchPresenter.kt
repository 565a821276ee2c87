/*
 * Runs a question search for each new text and keeps only the latest results in memory. It serves
 * those results to the list adapter through the two adapter contracts. Before storing the
 * questions, it merges and shuffles each question's answers. It then tells the view to redraw the
 * whole list, or one item after a tap. Binding reads display settings from the current user each
 * time.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.interact.SearchInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.SearchView

@InjectViewState
class SearchPresenter(private val searchInteract: SearchInteract) :
        BaseMvpPresenter<SearchView>(), TestItemAdapterContract.AdapterPresenter, TestItemAdapterContract.TestItemPresenter {

    /**
     * This list backs getItemsCount and binding, and positions index straight into it, so a
     * position past its size throws.
     */
    private val questionList = arrayListOf<QuestionEntity>()
    /**
     * The search in flight, kept so that the next text change can cancel it.
     */
    private var searchDisposable: Disposable? = null

    fun onSearchEditTextChanged(text: String) {
        // Removing the previous search also disposes it, so only the latest text's results land.
        searchDisposable?.let { disposables.remove(it) }
        // The request runs on io and its results arrive on the main thread, the only thread that
        // touches questionList and the view.
        val disposable = searchInteract.search(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list.forEach {
                        // This mutates wrongAnswer in place, so it ends up holding every option,
                        // shuffled.
                        val answerList = it.wrongAnswer
                        // For example, wrongAnswer [b, c] with trueAnswer a becomes a three-item
                        // list in random order, such as [c, a, b].
                        answerList.add(it.trueAnswer)
                        answerList.shuffle()
                    }
                    // The list is replaced, so each search shows only its own results.
                    questionList.clear()
                    questionList.addAll(list)
                    viewState.notifyItemsChanged()
                }, {
                    // A failed search leaves the previous results on screen, because the list is
                    // cleared only on success.
                    viewState.showErrorSnack(R.string.load_error)
                })

        // The disposable is kept so that the next call can remove and cancel it.
        searchDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Only the first answer per item is recorded. Nothing is scored here.
     */
    override fun onItemClick(position: Int, userAnswer: String) {
        if (questionList[position].userAnswer == null) {
            questionList[position].userAnswer = userAnswer
            viewState.notifyTestItemChanged(position)
        }
    }

    override fun getItemsCount(): Int {
        return questionList.size
    }

    override fun onBindTestItemView(view: TestItemAdapterContract.TestItemView, position: Int) {
        val item = questionList[position]
        // Settings are read on every bind, so a changed style or text size shows the next time an
        // item is bound.
        val userEntity = searchInteract.getUserEntity()
        // Holders are reused across positions, so the previous item's state is cleared before the
        // new data is applied.
        view.clear()
        view.setQuestion(item.question)
        // These are the merged, shuffled options, which by now include the right one.
        view.setAnswer(item.wrongAnswer)
        // The right answer, the recorded pick (null until the first tap) and the user's
        // show-right-answer flag are passed together.
        view.applyUserAnswer(item.trueAnswer, item.userAnswer, userEntity.isShowTrueAnswerEnabled)
        view.setRating(item.rating)
        view.setStyle(userEntity.style)
        view.setTextSize(userEntity.textSize)
    }
}
