/*
 * Checks how each TestService call parses the wire answers from a fixed three-question API double,
 * comparing five fields of every question.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity

/**
 * TestService turns the server's "[a|b|c]" wrong answers into a list and strips the "*" mark from
 * the true answer; the ToRead variants keep the raw true answer as the user's answer.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerParsingTest {
    /**
     * The three cases are an empty slot between options, an empty bracket, and a "*" in the middle
     * of both answers.
     */
    private val api = ApiDouble(listOf(
            question(1, "*Kyiv", "[Lviv|Odesa||Dnipro]"),
            question(2, "42", "[]"),
            question(3, "a*b", "[|*x|]")))
    /**
     * The service is built over the double's methods, with a user whose token is "t".
     */
    private val service = Wiring.testService(Wiring.userManager(UserEntity("t")), api.methods)

    /**
     * Each entity is flattened to its compared fields, so a single assertEquals covers a whole
     * response.
     */
    private fun parsed(list: List<QuestionEntity>) =
            list.map { listOf(it.id, it.question, it.wrongAnswer, it.trueAnswer, it.userAnswer) }

    @Test
    fun everyQuestionCallSplitsTheWrongAnswersAndStripsTheMark() {
        // "[Lviv|Odesa||Dnipro]" gives three options with the empty one dropped. "[|*x|]" keeps
        // "*x" as it is, while "a*b" loses its inner mark and becomes "ab".
        val expected = listOf(
                listOf(1, "Q1", listOf("Lviv", "Odesa", "Dnipro"), "Kyiv", null),
                listOf(2, "Q2", emptyList<String>(), "42", null),
                listOf(3, "Q3", listOf("*x"), "ab", null))
        // The arguments differ from call to call, but all six calls are expected to parse to the
        // same list.
        listOf(service.getAllTests(1, 0, 50), service.getFileTests(1001, 0, 50),
                service.getRandomTests(48), service.search("Q"), service.getMistakes(),
                service.getTestQuestions(1001, 50, 0)).forEach {
            // blockingGet waits for each Single, so no looper idling is needed here.
            assertEquals(expected, parsed(it.blockingGet()))
        }
    }

    @Test
    fun theReadingCallsKeepTheRawTrueAnswerAsTheUsersAnswer() {
        val expected = listOf(
                listOf(1, "Q1", listOf("Lviv", "Odesa", "Dnipro"), "Kyiv", "*Kyiv"),
                listOf(2, "Q2", emptyList<String>(), "42", "42"),
                listOf(3, "Q3", listOf("*x"), "ab", "a*b"))
        listOf(service.getAllTestsToRead(1, 0, 50), service.getFileTestsToRead(1001, 0, 50),
                service.getMistakesToRead()).forEach {
            assertEquals(expected, parsed(it.blockingGet()))
        }
    }
}
