/*
 * Supplies the view state for TestPresenter, building a new `TestView$$State` instance each time
 * getViewState is called.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.`TestView$$State`

class `TestPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `TestView$$State`()
}
