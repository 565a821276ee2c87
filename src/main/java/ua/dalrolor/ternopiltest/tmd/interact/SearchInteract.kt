/*
 * Passes a search string to the test service and returns the questions it yields, and hands out
 * the current user from the user manager; no threading is set here.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class SearchInteract(private val testService: TestService, private val userManager: UserManager) {


    fun search(search: String): Single<ArrayList<QuestionEntity>> {
        return testService.search(search)
    }

    fun getUserEntity(): UserEntity = userManager.getUserEntity()
}
