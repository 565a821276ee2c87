/*
 * A StateStrategy that keeps at most one queued view command per non-empty tag. When a new command
 * arrives, beforeApply removes earlier commands with the same tag and appends the new one.
 * afterApply leaves the queue as it is, so the commands stay queued after they run.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.moxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

class AddToEndSingleTagStrategy : StateStrategy {

    // Drops queued commands that carry the same non-empty tag, then queues the incoming one
    override fun <View : MvpView?> beforeApply(currentState: MutableList<ViewCommand<View>>?, incomingCommand: ViewCommand<View>?) {
        // If either the queue or the incoming command is null, nothing is removed and nothing is
        // queued.
        if (currentState != null && incomingCommand != null) {
            val iterator = currentState.iterator()
            val tag = incomingCommand.tag
            while (iterator.hasNext()) {
                val tagForRemove = iterator.next().tag

                // An empty tag on either side never matches, so untagged commands are never
                // removed and can pile up.
                if (!tagForRemove.isEmpty() && !tag.isEmpty()) {
                    if (tagForRemove == tag) {
                        iterator.remove()
                    }
                }
            }

            // The new command goes at the end, so it runs after every command that stayed in the
            // queue.
            currentState.add(incomingCommand)
        }
    }

    /**
     * Nothing is removed after a command is applied, so the commands stay queued and can run again
     * later.
     */
    override fun <View : MvpView?> afterApply(currentState: MutableList<ViewCommand<View>>?, incomingCommand: ViewCommand<View>?) {

    }
}
