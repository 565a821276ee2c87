/*
 * Exposes the current user and two lists of mistaken questions from the test service, a plain one
 * and a to-read one; neither list call sets schedulers, so callers choose the threads.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class MistakesInteract(private val testService: TestService, private val userManager: UserManager) {

    val userEntity: UserEntity get() = userManager.getUserEntity()

    fun getMistakes(): Single<ArrayList<QuestionEntity>> {
        return testService.getMistakes()
    }

    fun getMistakesToRead(): Single<ArrayList<QuestionEntity>> {
        return testService.getMistakesToRead()
    }
}
