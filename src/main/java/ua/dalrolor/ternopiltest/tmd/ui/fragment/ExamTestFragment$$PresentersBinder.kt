/*
 * Lets Moxy manage the one presenter of ExamTestFragment. It registers the field as local, obtains
 * the instance from the fragment's provider method and writes it into the fragment's
 * examTestPresenter property.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter

class `ExamTestFragment$$PresentersBinder` : PresenterBinder<ExamTestFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ExamTestFragment>> {
        // The capacity matches the single presenter field added below.
        val list = ArrayList<PresenterField<ExamTestFragment>>(1)
        list.add(examTestPresenterBinder())
        return list
    }

    /**
     * The arguments are the property name, local scope, no tag and the ExamTestPresenter class.
     */
    inner class examTestPresenterBinder : PresenterField<ExamTestFragment>(
            "examTestPresenter",
            PresenterType.LOCAL,
            null,
            ExamTestPresenter::class.java
    ) {

        override fun bind(target: ExamTestFragment, presenter: MvpPresenter<*>) {
            // The cast trusts Moxy to pass back the presenter this field provided.
            target.examTestPresenter = presenter as ExamTestPresenter
        }

        override fun providePresenter(delegateTarget: ExamTestFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
