/*
 * Supplies an exam: a randomly drawn set of questions of the requested size from the test service,
 * plus the current user from the user manager.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class ExamTestInteract(private val testService: TestService, private val userManager: UserManager) {

    fun loadExamTest(questionCount: Int): Single<ArrayList<QuestionEntity>>{
        return testService.getRandomTests(questionCount)
    }

    /**
     * Custom getter, so each read asks the user manager again instead of keeping a user.
     */
    val userEntity: UserEntity get() = userManager.getUserEntity()
}
