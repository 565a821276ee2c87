/*
 * Supplies the Moxy MVP library with SearchFragment's one presenter field. providePresenter
 * delegates to the fragment's own factory method, and bind writes the resulting instance into
 * searchPresenter. getPresenterFields builds a fresh one-element list on each call.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter

class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<SearchFragment>>(1).also {
        it.add(searchPresenterBinder())
    }

    inner class searchPresenterBinder : PresenterField<SearchFragment>("searchPresenter", PresenterType.LOCAL, null, SearchPresenter::class.java) {
        override fun bind(fragment: SearchFragment?, presenter: MvpPresenter<*>?) {
            // Both the !! and the cast throw if the fragment is null or the presenter is not a
            // SearchPresenter.
            fragment!!.searchPresenter = presenter as SearchPresenter
        }

        override fun providePresenter(fragment: SearchFragment?): MvpPresenter<*> {
            return fragment!!.providePresenter()
        }
    }
}
