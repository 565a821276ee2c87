/*
 * Links MenuFragment to its MenuPresenter for the MVP library. It uses one field entry, tagged
 * "menuPresenter" with LOCAL type, that gets new presenters from the fragment's providePresenter.
 * Bind stores the one handed back into menuPresenter, casting it to MenuPresenter.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MenuFragment>> = arrayListOf<PresenterField<MenuFragment>>(menuPresenterBinder())

    inner class menuPresenterBinder : PresenterField<MenuFragment>("menuPresenter", PresenterType.LOCAL, null, MenuPresenter::class.java) {
        override fun bind(fragment: MenuFragment, presenter: MvpPresenter<*>): Unit { fragment.menuPresenter = presenter as MenuPresenter }

        override fun providePresenter(fragment: MenuFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
