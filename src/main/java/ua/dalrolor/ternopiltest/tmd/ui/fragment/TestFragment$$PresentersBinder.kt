/*
 * Tells the MVP library how to create and attach the single presenter that TestFragment uses.
 * getPresenterFields returns one field descriptor: its providePresenter asks the fragment to build
 * a TestPresenter, and its bind stores the result in the fragment's testPresenter property.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter

open class `TestFragment$$PresentersBinder`: PresenterBinder<TestFragment>() {
    override fun getPresenterFields(): List<PresenterField<TestFragment>> {
        var presenters = ArrayList<PresenterField<TestFragment>>(1)

        presenters.add(testPresenterBinder())

        return presenters
    }

    /**
     * Describes the field named testPresenter as a LOCAL presenter with no tag. Both overrides
     * throw on a null fragment because of the non-null assertions.
     */
    inner class testPresenterBinder:
            PresenterField<TestFragment>("testPresenter", PresenterType.LOCAL, null,
                    TestPresenter::class.java) {

        override fun bind(target: TestFragment?, presenter: MvpPresenter<*>?) {
            target!!.testPresenter = presenter as TestPresenter
        }

        override fun providePresenter(delegateTarget: TestFragment?): MvpPresenter<*> {
            return delegateTarget!!.providePresenter()
        }
    }
}
