/*
 * Drives a paged quiz list for either a whole subject or a single file, in solving or reading
 * mode. setInitialValues must run first: it fixes the progress key and either offers to resume or
 * loads the first page. Every load appends a page to questionList, which the adapter reads through
 * getItemsCount and onBindTestItemView. Answers are written into those entities in place, and
 * every twentieth answer sends statistics for the twenty before it. The scroll position is saved
 * on destroy into a JSON map stored in the user data.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import android.os.Build
import android.text.Html
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import ua.dalrolor.ternopiltest.tmd.data.ProgressEntity
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.interact.TestInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.TestView

@InjectViewState
class TestPresenter(
        private val testInteract: TestInteract):
        BaseMvpPresenter<TestView>(),
        TestItemAdapterContract.AdapterPresenter,
        TestItemAdapterContract.TestItemPresenter {

    /**
     * -1 means unset; a fileCode of -1 selects loading by subject instead of by file.
     */
    private var subjectId = -1
    private var fileCode = -1
    private var isReadMode = false
    private var isContinue = false
    private var isLoading = false
    /**
     * Key into the saved progress map, e.g. subjectId 7 gives "7 SOLVE" or "7 READ", while
     * fileCode 12 gives "12".
     */
    private var id = ""

    /**
     * Last position scrolled to or answered; it is written to storage only in onDestroy.
     */
    private var progress = 0

    private val loadingCount = 50

    /**
     * Grows only by appending pages, so its indices match adapter positions and the next page's
     * start offset.
     */
    private val questionList = ArrayList<QuestionEntity>()

    override fun onDestroy() {
        super.onDestroy()
        // Saves under the key built in setInitialValues; if that was never called, the key is the
        // empty id.
        updateProgress(id, progress)
    }

    fun setInitialValues(subjectId: Int, fileCode: Int, isReadMode: Boolean){
        this.subjectId = subjectId
        this.fileCode = fileCode
        this.isReadMode = isReadMode
        id = if (fileCode == -1 && !isReadMode) subjectId.toString() + " SOLVE"
        else if (fileCode == -1 && isReadMode) subjectId.toString() + " READ"
        else fileCode.toString()
        // Resume is offered only for subject tests with a saved position above 5; file tests
        // always start from the first page.
        if (fileCode == -1 && !isReadMode && getLastSavedQuestion() > 5){
            viewState.showDialog(getLastSavedQuestion())
        }
        else if (fileCode == -1 && isReadMode && getLastSavedQuestion() > 5){
            viewState.showDialogToRead(getLastSavedQuestion())
        }
        else {
            loadTest()
        }
    }

    /**
     * Solving mode loads everything up to the saved position in one request, e.g. saved 120 gives
     * start 0 and count 120. isContinue makes the success handler scroll to the end.
     */
    fun onContinueClick(){
        isContinue = true
        if (!isReadMode){
            loadAllTest(0, getLastSavedQuestion())
        }
        else if (getLastSavedQuestion() > 0){
            loadAllTestToRead(0, getLastSavedQuestion())
        }
        else loadTest()
    }

    fun onBeginClick(){
        loadTest()
    }

    fun onScrollToBottom(){
        // Stops a second page request while one is in flight. The flag is set on subscribe and
        // cleared after items arrive or the request fails.
        if (!isLoading) loadTest()
    }

    /**
     * Overwrites rather than keeping a maximum, so scrolling back lowers the saved progress.
     */
    fun onScroll(position: Int){
        progress = position
    }

    /**
     * Only the first answer counts; later taps on the same item are ignored. At positions 20, 40
     * and so on, statistics are sent for the twenty items before.
     */
    override fun onItemClick(position: Int, userAnswer: String) {
        if (questionList[position].userAnswer == null) {
            questionList[position].userAnswer = userAnswer
            viewState.notifyTestItemChanged(position)
            progress = position
            if (position > 0 && position % 20 == 0) updateStatistic(position)
        }
    }

    override fun getItemsCount() = questionList.size

    override fun onBindTestItemView(view: TestItemAdapterContract.TestItemView, position: Int) {
        val entity = questionList[position]
        view.clear()
        view.setQuestion(entity.question)
        view.setAnswer(entity.wrongAnswer)
        // Reading mode always reveals the true answer; solving mode follows the user's setting.
        view.applyUserAnswer(entity.trueAnswer, entity.userAnswer, if (isReadMode) true else testInteract.userEntity.isShowTrueAnswerEnabled)
        view.setRating(entity.rating)
        view.setStyle(testInteract.userEntity.style)
        view.setTextSize(testInteract.userEntity.textSize)
    }

    /**
     * Each page starts at the current list size, e.g. with 100 loaded the next subject request
     * asks for start 100 and count 50.
     */
    private fun loadTest(){
        if (isReadMode) {
            if (fileCode != -1) loadFileTestToRead()
            else loadAllTestToRead(questionList.size, loadingCount)
        }
        else {
            if (fileCode != -1) loadFileTest()
            else loadAllTest(questionList.size, loadingCount)
        }
    }

    private fun loadAllTest(start: Int, count: Int){
        val disposable = testInteract.getAllTest(subjectId, start, count)
                .doOnSubscribe { isLoading = true; viewState.setProgressBarVisibility(true) }
                .subscribe({ outList ->
                    for (entity in outList){
                        // The true answer is added into the wrongAnswer list itself, which then
                        // holds all options in random order. Only newly arrived entities pass
                        // through here, so no answer is added twice.
                        val list = entity.wrongAnswer
                        list.add(entity.trueAnswer)
                        Collections.shuffle(list)
                    }
                    questionList.addAll(outList)
                    viewState.notifyTestItemsChanged()
                    // Runs once after a resume load, then resets so later pages do not jump to the
                    // end.
                    if (isContinue) {
                        viewState.scrollToEnd()
                        isContinue = false
                    }
                    // Clearing the flag re-enables onScrollToBottom paging.
                    isLoading = false; viewState.setProgressBarVisibility(false)
                }, {error ->
                    viewState.showErrorSnack(error.localizedMessage)
                    isLoading = false; viewState.setProgressBarVisibility(false)
                })
        disposables.add(disposable)
    }

    private fun loadFileTest(){
        // Unlike the subject loaders, this never checks isContinue, because resume is offered only
        // for subject tests.
        val disposable = testInteract.getFileTest(fileCode, questionList.size, loadingCount)
                .doOnSubscribe { isLoading = true; viewState.setProgressBarVisibility(true) }
                .subscribe({ outList ->
                    for (entity in outList){
                        val list = entity.wrongAnswer
                        list.add(entity.trueAnswer)
                        Collections.shuffle(list)
                    }
                    questionList.addAll(outList)
                    viewState.notifyTestItemsChanged()
                    isLoading = false; viewState.setProgressBarVisibility(false)
                }, {error ->
                    viewState.showErrorSnack(error.localizedMessage)
                    isLoading = false; viewState.setProgressBarVisibility(false)
                })
        disposables.add(disposable)
    }

    private fun loadAllTestToRead(start: Int, count: Int){
        // Same flow as loadAllTest but through the reading source; start and count come from the
        // caller so a resume can load everything at once.
        val disposable = testInteract.getAllTestToRead(subjectId, start, count)
                .doOnSubscribe { isLoading = true; viewState.setProgressBarVisibility(true) }
                .subscribe({ outList ->
                    for (entity in outList){
                        val list = entity.wrongAnswer
                        list.add(entity.trueAnswer)
                        Collections.shuffle(list)
                    }
                    questionList.addAll(outList)
                    viewState.notifyTestItemsChanged()
                    if (isContinue) {
                        viewState.scrollToEnd()
                        isContinue = false
                    }
                    isLoading = false; viewState.setProgressBarVisibility(false)
                }, {error ->
                    viewState.showErrorSnack(error.localizedMessage)
                    isLoading = false; viewState.setProgressBarVisibility(false)
                })
        disposables.add(disposable)
    }

    private fun loadFileTestToRead(){
        // Reading counterpart of loadFileTest, paged from the current list size.
        val disposable = testInteract.getFileTestToRead(fileCode, questionList.size, loadingCount)
                .doOnSubscribe { isLoading = true; viewState.setProgressBarVisibility(true) }
                .subscribe({ outList ->
                    for (entity in outList){
                        val list = entity.wrongAnswer
                        list.add(entity.trueAnswer)
                        Collections.shuffle(list)
                    }
                    questionList.addAll(outList)
                    viewState.notifyTestItemsChanged()
                    isLoading = false; viewState.setProgressBarVisibility(false)
                }, {error ->
                    viewState.showErrorSnack(error.localizedMessage)
                    isLoading = false; viewState.setProgressBarVisibility(false)
                })
        disposables.add(disposable)
    }

    private fun updateStatistic(position: Int){
        // With position 40 this takes indices 20 to 39, the twenty items before the one just
        // answered.
        val questions = if (questionList.size >= 20) questionList.subList(position - 20, position)
        else questionList
        val list = ArrayList<String>()
        for (item in questions){
            // Each entry is "id=1" for a correct answer and "id=0" otherwise, including
            // unanswered. The user's answer is the text its slot shows, so the true answer is
            // compared with its markup removed.
            val trueAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.trueAnswer, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(item.trueAnswer)
            }
            // Produces entries such as "153=1".
            list.add(item.id.toString() + "="
                    + if (trueAnswer.toString() == item.userAnswer) 1 else 0)
        }
        Log.v("okhttp", list.toString())
        // Fire-and-forget: both the result and any error are ignored.
        val disposable = testInteract.updateStatistic(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        disposables.add(disposable)
    }

    /**
     * Read-modify-write of the whole map, so progress stored under other keys is kept and only
     * this id is replaced.
     */
    private fun updateProgress(id: String, progress: Int){
        val gson = Gson()
        val json = testInteract.userEntity.progressJson
        // An empty stored string starts a fresh ProgressEntity instead of being parsed.
        val entity = if (json.isNotEmpty()) gson.fromJson(json, ProgressEntity::class.java) else ProgressEntity()
        entity.map[id] = progress
        val userEntity = testInteract.userEntity
        userEntity.progressJson = gson.toJson(entity)
        testInteract.updateUserData(userEntity)
    }

    private fun getLastSavedQuestion(): Int{
        val gson = Gson()
        val json = testInteract.userEntity.progressJson
        val entity = if (json.isNotEmpty()) gson.fromJson(json, ProgressEntity::class.java) else ProgressEntity()
        // Returns 0 when no progress is stored for this id, which blocks the resume dialog and, in
        // reading mode, the resume load.
        val progress = entity.map[id]
        return progress ?: 0
    }
}
