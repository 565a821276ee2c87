/*
 * Fetches the list of subjects from the test service as a Single, leaving the choice of threads to
 * the subscriber.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse

class SubjectListInteract(private val testService: TestService) {

    fun getSubjects(): Single<ArrayList<SubjectsResponse.SubjectResponseEntity>> =
            testService.getSubjects()
}
