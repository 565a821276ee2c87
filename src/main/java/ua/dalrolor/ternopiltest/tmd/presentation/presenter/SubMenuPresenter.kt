/*
 * Drives the sub-menu for one subject. setInitValues stores the subject id and menu type and picks
 * which menu the view shows. The first view attach loads that subject's files into fileList for
 * the adapter. The adapter reads the count and names through the AdapterPresenter and
 * FileItemPresenter methods, and each click turns a position into a navigation call. The type
 * decides whether tests open in read mode, which is true only for READ.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.data.FileEntity
import ua.dalrolor.ternopiltest.tmd.interact.SubMenuInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.ListItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.SubMenuView
import ua.dalrolor.ternopiltest.tmd.ui.item.SubMenuType

@InjectViewState
class SubMenuPresenter(private val subMenuInteract: SubMenuInteract) : BaseMvpPresenter<SubMenuView>(),
    ListItemAdapterContract.AdapterPresenter, ListItemAdapterContract.FileItemPresenter {

    /**
     * loadFiles reads this when the first view attaches, so it must be set through setInitValues
     * before then, or the default 0 is requested.
     */
    private var subjectId: Int = 0
    private var type: Int = 0
    /**
     * Cleared and refilled on each successful load. Positions from the adapter index into it.
     */
    private var fileList = arrayListOf<FileEntity>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFiles()
    }
    fun setInitValues(subjectId: Int, type: Int) {
        this.subjectId = subjectId
        this.type = type

        setupUI()
    }

    private fun setupUI() {
        // READ and SOLVE share one menu. Any other type shows no menu.
        when (type) {
            SubMenuType.READ -> {
                viewState.showReadSolveMenu()
            }
            SubMenuType.SOLVE -> {
                viewState.showReadSolveMenu()
            }
            SubMenuType.EXAM -> {
                viewState.showExamMenu()
            }
            SubMenuType.MISTAKES -> {
                viewState.showMistakesMenu()
            }
        }
    }

    override fun onItemClick(position: Int) {
        // The flag is true only for READ, so SOLVE opens the same file with false.
        viewState.navigateToTest(fileList[position].fileCode, type == SubMenuType.READ)
    }

    override fun getItemsCount(): Int {
        return fileList.size
    }

    override fun onBindFileItemView(view: ListItemAdapterContract.FileItemView, position: Int) {
        view.setFileName(fileList[position].name)
    }

    private fun loadFiles() {
        val disposable = subMenuInteract.getFiles(subjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replacing the contents in place keeps the same list the adapter counts, and then
                // the view is told to redraw.
                fileList.clear()
                fileList.addAll(it)
                viewState.notifyFileItemsChanged() },
                {viewState.showErrorSnack(R.string.load_error)})

        disposables.add(disposable)
    }

    fun onAllTestClicked() {
        //-1 means test contains all tests
        viewState.navigateToTest(-1, type == SubMenuType.READ)
    }

    /**
     * Each exam button only forwards its fixed count: 48 here, and 24 and 1 below.
     */
    fun onExam48QuestionsClicked() {
        viewState.navigateToExam(48)
    }

    fun onExam24QuestionsClicked() {
        viewState.navigateToExam(24)
    }

    fun onExamRandomQuestionClicked() {
        viewState.navigateToExam(1)
    }

    /**
     * The mistakes buttons reuse the read flag convention: true for reading, false for solving.
     */
    fun onReadClicked() {
        viewState.navigateToMistakes(true)
    }

    fun onSolveClicked() {
        viewState.navigateToMistakes(false)
    }
}
