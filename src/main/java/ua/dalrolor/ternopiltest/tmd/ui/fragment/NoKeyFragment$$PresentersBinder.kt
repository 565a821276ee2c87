/*
 * Tells the Moxy MVP library how to create and attach NoKeyFragment's single presenter.
 * getPresenterFields returns one field descriptor. Its providePresenter asks the fragment to build
 * a NoKeyPresenter, and its bind stores that instance in the fragment's noKeyPresenter property.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter

class `NoKeyFragment$$PresentersBinder` : PresenterBinder<NoKeyFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NoKeyFragment>> {
        // Capacity 1 matches the single presenter field declared below.
        val presenterBinders: ArrayList<PresenterField<NoKeyFragment>> = java.util.ArrayList(1)
        presenterBinders.add(noKeyPresenterBinder())

        return presenterBinders
    }

    inner class noKeyPresenterBinder : PresenterField<NoKeyFragment>("noKeyPresenter", PresenterType.LOCAL, null, NoKeyPresenter::class.java) {
        override fun bind(fragment: NoKeyFragment?, presenter: MvpPresenter<*>?) {
            // Both the !! and the cast throw if the fragment is null or the presenter is not a
            // NoKeyPresenter.
            fragment!!.noKeyPresenter = presenter as NoKeyPresenter
        }

        override fun providePresenter(fragment: NoKeyFragment?): MvpPresenter<*> {
            return fragment!!.providePresenter()
        }
    }
}
