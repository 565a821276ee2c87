/*
 * Attaches a MistakesPresenter to MistakesFragment for the MVP library through one field entry,
 * tagged "mistakesPresenter" with LOCAL type. New instances come from the fragment's
 * providePresenter. Bind writes the received presenter into mistakesPresenter after casting it.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter

class `MistakesFragment$$PresentersBinder` : PresenterBinder<MistakesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MistakesFragment>> = arrayListOf<PresenterField<MistakesFragment>>(mistakesPresenterBinder())

    inner class mistakesPresenterBinder : PresenterField<MistakesFragment>("mistakesPresenter", PresenterType.LOCAL, null, MistakesPresenter::class.java) {
        override fun bind(fragment: MistakesFragment, presenter: MvpPresenter<*>): Unit { fragment.mistakesPresenter = presenter as MistakesPresenter }

        override fun providePresenter(fragment: MistakesFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
