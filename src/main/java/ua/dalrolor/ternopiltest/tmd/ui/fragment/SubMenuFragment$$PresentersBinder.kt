/*
 * Tells the MVP library how to supply and store SubMenuFragment's presenter. getPresenterFields
 * returns one field description. Its providePresenter asks the fragment's own factory for a
 * SubMenuPresenter. Its bind casts the presenter it is handed and stores it in subMenuPresenter.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter

class `SubMenuFragment$$PresentersBinder` : PresenterBinder<SubMenuFragment>() {

    override fun getPresenterFields(): List<PresenterField<SubMenuFragment>> {
        // The capacity of 1 matches the single presenter field that the fragment declares.
        val list:MutableList<PresenterField<SubMenuFragment>> = ArrayList(1)
        list.add(subMenuPresenterBinder())
        return list
    }

    inner class subMenuPresenterBinder : PresenterField<SubMenuFragment>(
                "subMenuPresenter", PresenterType.LOCAL, null, SubMenuPresenter::class.java) {

        override fun bind(fragment: SubMenuFragment, presenter: MvpPresenter<*>) {
            // If the library hands over a presenter of another type, this cast throws
            // ClassCastException.
            fragment.subMenuPresenter = presenter as SubMenuPresenter
        }

        override fun providePresenter(fragment: SubMenuFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
