/*
 * Binds the single presenter field of ExamResultFragment for the Moxy MVP library. It declares the
 * field as a local presenter of class ExamResultPresenter, creates it through the fragment's own
 * provider method, and assigns it back to the fragment's property.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter

class `ExamResultFragment$$PresentersBinder` : PresenterBinder<ExamResultFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ExamResultFragment>> {
        // The capacity is 1 because exactly one presenter field is listed.
        val list = ArrayList<PresenterField<ExamResultFragment>>(1)
        list.add(examResultPresenterBinder())
        return list
    }

    /**
     * The arguments are the field name, local scope, a null tag and the presenter class.
     */
    inner class examResultPresenterBinder : PresenterField<ExamResultFragment>(
            "examResultPresenter",
            PresenterType.LOCAL,
            null,
            ExamResultPresenter::class.java
    ) {

        override fun bind(target: ExamResultFragment, presenter: MvpPresenter<*>) {
            // This is an unchecked cast, so the presenter passed in must be an
            // ExamResultPresenter.
            target.examResultPresenter = presenter as ExamResultPresenter
        }

        override fun providePresenter(delegateTarget: ExamResultFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
