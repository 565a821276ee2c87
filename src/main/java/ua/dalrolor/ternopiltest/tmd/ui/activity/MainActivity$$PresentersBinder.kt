/*
 * Tells Moxy how to fill MainActivity.mainPresenter. The single field descriptor builds the
 * presenter through the activity's providePresenter and assigns it back through bind.
 */
package ua.dalrolor.ternopiltest.tmd.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter

class `MainActivity$$PresentersBinder`: PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        val presenters = ArrayList<PresenterField<MainActivity>>(1)
        presenters.add(mainPresenterBinder())
        return presenters
    }

    /**
     * Local presenter with a null tag, declared as MainPresenter.
     */
    inner class mainPresenterBinder: PresenterField<MainActivity>(
            "mainPresenter",
            PresenterType.LOCAL,
            null,
            MainPresenter::class.java
    ) {
        override fun bind(activity: MainActivity, presenter: MvpPresenter<*>?) {
            // The cast requires a non-null MainPresenter; a null or any other presenter makes it
            // throw.
            activity.mainPresenter = presenter as MainPresenter
        }

        override fun providePresenter(activity: MainActivity): MvpPresenter<*> =
                activity.providePresenter()
    }
}
