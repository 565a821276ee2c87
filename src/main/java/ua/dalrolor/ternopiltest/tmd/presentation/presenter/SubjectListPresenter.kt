/*
 * Backs the subject list screen. On first attach it fetches subjects from SubjectListInteract on
 * an IO thread and copies them into subjectList on the main thread. The adapter reads the size and
 * names through the shared list-item contract, reusing the file item view to show subject names. A
 * click opens the menu for that subject's id.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse
import ua.dalrolor.ternopiltest.tmd.interact.SubjectListInteract
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.ListItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.presentation.view.SubjectListView

@InjectViewState
class SubjectListPresenter(private val subjectListInteract: SubjectListInteract) : BaseMvpPresenter<SubjectListView>(),
    ListItemAdapterContract.AdapterPresenter,
    ListItemAdapterContract.FileItemPresenter
{

    private var subjectList = arrayListOf<SubjectsResponse.SubjectResponseEntity>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSubjectList()
    }

    fun onSearchClicked() {
        viewState.navigateToSearch()
    }

    override fun onItemClick(position: Int) {
        // Passes the subject's own id rather than its list position.
        viewState.navigateToMenu(subjectList[position].id)
    }

    override fun getItemsCount(): Int {
        return subjectList.size
    }

    override fun onBindFileItemView(view: ListItemAdapterContract.FileItemView, position: Int) {
        view.setFileName(subjectList[position].name)
    }

    private fun loadSubjectList() {
        val disposable = subjectListInteract.getSubjects()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On failure the list keeps its previous contents and only an error snack is
                // shown.
                subjectList.clear()
                subjectList.addAll(it)
                viewState.notifyItemsChanged() },
                {viewState.showErrorSnack(R.string.load_error)})

        disposables.add(disposable)
    }
}
