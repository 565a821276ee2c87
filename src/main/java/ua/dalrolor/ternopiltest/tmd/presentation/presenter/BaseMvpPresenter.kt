/*
 * A base presenter that owns a CompositeDisposable shared with its subclasses, and clears all of
 * its subscriptions when the presenter is destroyed.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import ua.dalrolor.ternopiltest.tmd.presentation.view.BaseMvpView

abstract class BaseMvpPresenter<T : BaseMvpView> : MvpPresenter<T>() {

    protected val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every subscription added by subclasses but keeps the container usable.
        disposables.clear()
    }
}
