/*
 * Tells the MVP library how to supply and store SubjectListFragment's presenter.
 * getPresenterFields returns a single field description. Its providePresenter defers to the
 * fragment's factory method, and its bind casts the presenter it is handed to SubjectListPresenter
 * and assigns it to subjectListPresenter.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter

class `SubjectListFragment$$PresentersBinder` : PresenterBinder<SubjectListFragment>() {

    override fun getPresenterFields(): List<PresenterField<SubjectListFragment>> {
        // Sized for the fragment's one presenter field.
        val list:MutableList<PresenterField<SubjectListFragment>> = ArrayList(1)
        list.add(subjectListPresenterBinder())
        return list
    }

    inner class subjectListPresenterBinder : PresenterField<SubjectListFragment>(
                "subjectListPresenter", PresenterType.LOCAL, null, SubjectListPresenter::class.java) {

        override fun bind(fragment: SubjectListFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is of another type.
            fragment.subjectListPresenter = presenter as SubjectListPresenter
        }

        override fun providePresenter(fragment: SubjectListFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
