/*
 * Calls a TestService built by Wiring with a fixed token and checks the records the backend keeps.
 * Each request must arrive with its parameters and each reply must be mapped back. The backend's
 * lists keep growing across calls, so checks read the last entry. The exam name carries nanoTime
 * so getExams can single it out among exams already listed.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ua.dalrolor.ternopiltest.tmd.AppTest.Companion.backend
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity

/** TestService's other calls reach the stand-in through TestApi and bring back its answer. */
@RunWith(RobolectricTestRunner::class)
class OtherBackendCallsTest {
    private val service = Wiring.testService(Wiring.userManager(UserEntity("token-OtherBackendCalls")))

    @Test
    fun registerLogoutExamsResultsAndQuestionsReachTheBackend() {
        service.register("ann@example.com", "ann", "secret", 3, 2).blockingAwait()
        // Numeric fields arrive as text: speciality 3 and course 2 are recorded as "3" and "2".
        assertEquals(mapOf("email" to "ann@example.com", "login" to "ann", "password" to "secret",
                "speciality" to "3", "course" to "2"), backend.registrations.last())

        // logout, createExam and saveExamResult yield the HTTP status, expected 200.
        assertEquals(200, service.logout("ann").blockingGet())
        assertEquals("ann", backend.logouts.last())

        val name = "Exam of ${System.nanoTime()}"
        // The arguments map, in order, to name, group, file_code, time, max_result and
        // question_count, as checked below.
        assertEquals(200, service.createExam(name, 4, 1002, 30, 24, 12).blockingGet())
        val exam = backend.exams.last()
        assertEquals(listOf(name, 4, 1002, 30, 24, 12), listOf("name", "group", "file_code", "time",
                "max_result", "question_count").map { exam[it] })
        val listed = service.getExams().blockingGet().single { it.name == name }
        // The listed exam must carry the id the backend gave it, with the other numbers unchanged.
        assertEquals(listOf(exam["id"], 1002, 30, 24, 12),
                listOf(listed.id, listed.fileCode, listed.time, listed.maxResult, listed.questionCount))

        assertEquals(200, service.saveExamResult(7, listed.id, 19).blockingGet())
        // saveExamResult(7, id, 19) is recorded as user 7, that exam id and result 19.
        assertEquals(mapOf("user" to 7, "exam_id" to listed.id, "result" to 19), backend.results.last())

        // code 1001, count 3, start 5: the sixth to eighth questions of that file.
        val expected = backend.questions.filter { it.fileCode() == 1001 }.subList(5, 8)
        assertEquals(expected.map { listOf(it.id(), it.question(), it.trueAnswer(), it.wrongAnswers()) },
                service.getTestQuestions(1001, 3, 5).blockingGet()
                        .map { listOf(it.id, it.question, it.trueAnswer, it.wrongAnswer) })

        // The mistake: an exam without a name is refused, comes back as an error, and is not kept.
        val exams = backend.exams.size
        // materialize turns the failure into a notification, so blockingGet returns and the error
        // can be inspected instead of being thrown.
        val error = service.createExam(" ", 4, 1002, 30, 24, 12).materialize().blockingGet().error
        assertTrue("$error", error is HttpException && error.code() == 400)
        // Comparing the count before and after shows the refused exam was not appended.
        assertEquals(exams, backend.exams.size)
    }
}
