/*
 * Gives the presenter framework the view state used for search screens, the MvpViewState through
 * which SearchPresenter's viewState commands reach the view.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.`SearchView$$State`

open class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state object is returned on every call.
        return `SearchView$$State`()
    }
}
