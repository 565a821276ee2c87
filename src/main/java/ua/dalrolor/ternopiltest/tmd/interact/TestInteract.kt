/*
 * Supplies the test screen with pages of questions, by subject or by file and in answering or
 * reading form, plus the current user and statistic uploads. Each paged fetch runs on the IO
 * scheduler and delivers on the Android main thread, while updateStatistic returns the service's
 * Completable unchanged.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class TestInteract(
        private val testService: TestService,
        private val userManager: UserManager) {

    /**
     * Read from the user manager on each access; updateUserData writes changes back.
     */
    val userEntity: UserEntity get() = userManager.getUserEntity()

    fun updateUserData(userEntity: UserEntity) {
        userManager.update(userEntity)
    }

    fun getAllTest(subjectId: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return testService.getAllTests(subjectId, start, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFileTest(fileCode: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return testService.getFileTests(fileCode, start, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllTestToRead(subjectId: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return testService.getAllTestsToRead(subjectId, start, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFileTestToRead(fileCode: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return testService.getFileTestsToRead(fileCode, start, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each string in answerMap goes to the service as is; this Completable gets no scheduler here,
     * unlike the fetches above, so subscribers must pick threads.
     */
    fun updateStatistic(answerMap: List<String>): Completable {
        return testService.updateStatistic(answerMap)
    }
}
