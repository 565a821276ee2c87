/*
 * Shows the user's mistakes, either as a practice test or read-only, depending on the flag passed
 * to setInitialValues. It loads them through MistakesInteract on the io scheduler and puts each
 * true answer among the shuffled options. It then serves the rows to an adapter through the
 * TestItemAdapterContract callbacks. Clicks only record the first answer for each question, with
 * no scoring.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.interact.MistakesInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.MistakesView

@InjectViewState
class MistakesPresenter(private val mistakesInteract: MistakesInteract) :
        BaseMvpPresenter<MistakesView>(), TestItemAdapterContract.AdapterPresenter, TestItemAdapterContract.TestItemPresenter {

    private val questionList = arrayListOf<QuestionEntity>()
    private var isLoading = false
    /**
     * When true, rows always show the true answer, whatever the user setting says.
     */
    private var isReadMode = false

    /**
     * Call this before the list is bound: it sets the mode that loadTest uses to pick its source.
     * Each call loads again and adds to the list.
     */
    fun setInitialValues(isReadMode: Boolean) {
        this.isReadMode = isReadMode
        loadTest()
    }

    /**
     * The first answer is stored for display only and never compared or counted here.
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
        view.clear()
        view.setQuestion(item.question)
        view.setAnswer(item.wrongAnswer)
        // Read mode forces the true answer to show; test mode follows the user's setting.
        view.applyUserAnswer(item.trueAnswer, item.userAnswer, if (isReadMode) true else mistakesInteract.userEntity.isShowTrueAnswerEnabled)
        view.setRating(item.rating)
        view.setStyle(mistakesInteract.userEntity.style)
        view.setTextSize(mistakesInteract.userEntity.textSize)
    }

    /**
     * The mode picks the data source; after that, the two load paths run the same way.
     */
    private fun loadTest() {
        if (isReadMode) {
            loadMistakesToRead()
        } else {
            loadMistakes()
        }
    }

    private fun loadMistakes() {
        val disposable = mistakesInteract.getMistakes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading = true
                    viewState.setProgressBarVisibility(true)
                }
                .subscribe({ list ->
                    list.forEach {
                        // The true answer is added into the entity's own wrong-answer list and the
                        // list is shuffled, so the adapter gets all options in random order.
                        val answerList = it.wrongAnswer
                        answerList.add(it.trueAnswer)
                        answerList.shuffle()
                    }
                    // New results are added after any rows already there, because nothing clears
                    // the list first.
                    questionList.addAll(list)
                    viewState.notifyTestItemsChanged()
                    isLoading = false
                    viewState.setProgressBarVisibility(false)
                }, {
                    // The error's localized message goes straight to the snackbar, and the
                    // progress bar is hidden, as on success.
                    viewState.showErrorSnack(it.localizedMessage)
                    viewState.setProgressBarVisibility(false)
                })

        disposables.add(disposable)
    }

    private fun loadMistakesToRead() {
        val disposable = mistakesInteract.getMistakesToRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading = true
                    viewState.setProgressBarVisibility(true)
                }
                .subscribe({ list ->
                    list.forEach {
                        val answerList = it.wrongAnswer
                        answerList.add(it.trueAnswer)
                        answerList.shuffle()
                    }
                    questionList.addAll(list)
                    viewState.notifyTestItemsChanged()
                    isLoading = false
                    viewState.setProgressBarVisibility(false)
                }, {
                    viewState.showErrorSnack(it.localizedMessage)
                    viewState.setProgressBarVisibility(false)
                })

        disposables.add(disposable)
    }

}
