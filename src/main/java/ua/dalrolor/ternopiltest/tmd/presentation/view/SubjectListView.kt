/*
 * Lists the commands for the subject-list screen, all of them one-execution because no method
 * overrides the interface-level strategy.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SubjectListView : BaseMvpView {
    fun notifyItemsChanged()
    fun showErrorSnack(errorMessageStringId: Int)
    fun navigateToMenu(subjectCode: Int)
    fun navigateToSearch()
}
