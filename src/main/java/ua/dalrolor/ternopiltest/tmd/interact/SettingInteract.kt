/*
 * Serves the settings screen: watches and saves the user through the user manager and fetches
 * subjects, their files and pages of questions from the test service, leaving threading to
 * subscribers.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Observable
import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class SettingInteract(private val userManager: UserManager,
                      private val offlineManager: OfflineManager,
                      private val testService: TestService) {

    /**
     * Stream of user values published by the user manager.
     */
    fun getUserObservable(): Observable<UserEntity> {
        return userManager.getUserObservable()
    }

    fun updateUser(user: UserEntity) {
        userManager.update(user)
    }

    fun loadSubjects(): Single<ArrayList<SubjectsResponse.SubjectResponseEntity>> =
            testService.getSubjects()

    fun getFiles(subjectId: Int): Single<List<FileEntity>> =
            testService.getFiles(subjectId)

    /**
     * Arguments go in the order file, count, start and reach the service in that same order, while
     * TestInteract's paged methods take start before count.
     */
    fun getTest(fileId: Int, count: Int, start: Int): Single<List<QuestionEntity>> {
        return testService.getTestQuestions(fileId, count, start)

    }

}
