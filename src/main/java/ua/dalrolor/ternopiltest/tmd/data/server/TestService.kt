/*
 * Wraps TestApi requests as RxJava Single and Completable streams, reading the stored token from
 * UserManager and sending "" when that token is null. login saves a UserEntity built from the
 * returned token, so the token-using calls send a real token only after a login has succeeded.
 * Question endpoints turn server rows into QuestionEntity lists: they split the wrong answers with
 * parseWrongAnswers and strip '*' from the true answer. The "ToRead" variants also pass the
 * unstripped true answer. Exam, logout and createExam calls return the raw response code instead
 * of a parsed body.
 */
package ua.dalrolor.ternopiltest.tmd.data.server

import io.reactivex.Completable
import io.reactivex.Single

import ua.dalrolor.ternopiltest.tmd.data.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.QuestionEntity
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi
import ua.dalrolor.ternopiltest.tmd.data.server.responce.ExamResponceEntity
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

/**
 * api performs every request; userManager both supplies the token read on each call and receives
 * the user stored by login.
 */
class TestService(private val api: TestApi, private val userManager: UserManager) {

    /**
     * The response is reduced to a UserEntity holding only the token, which doOnSuccess stores
     * before completion; ignoreElement then drops the entity. If the request fails, the stored
     * user is left unchanged.
     */
    fun login(key: String): Completable {
        return api.login(key)
                .map { UserEntity(it.loginData.token) }
                .doOnSuccess { userManager.update(it) }
                .ignoreElement()
    }

    fun getSubjects(): Single<ArrayList<SubjectsResponse.SubjectResponseEntity>> {
        // The token is read when this method is called, not when the Single is subscribed. A
        // Single built before login therefore keeps the older token.
        return api.getSubjects(userManager.getUserEntity().token ?: "")
                .map { it.subjects }
    }

    fun getFiles(subjectId: Int): Single<List<FileEntity>> {
        // Each file row is reduced to id, fileCode and name.
        return api.getFiles(userManager.getUserEntity().token ?: "", subjectId)
                .map { it.files }
                .map {
                    // Inside forEach the lambda's own it shadows the outer list, so each it there
                    // is one server file row.
                    val list = ArrayList<FileEntity>()
                    it.forEach { list.add(FileEntity(it.id, it.fileCode, it.name)) }
                    list
                }
    }

    fun getAllTests(subjectId: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return api.getAllTests(subjectId, userManager.getUserEntity().token ?: "", start, count)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        // The true answer has every '*' removed, so "*abc*" becomes "abc". No
                        // sixth argument is passed, unlike the ToRead variants.
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun getFileTests(fileCode: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        // Same mapping as getAllTests, but questions are selected by file code instead of subject
        // id, with the same start and count paging.
        return api.getFileTests(fileCode, userManager.getUserEntity().token ?: "", start, count)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun getFileTestsToRead(fileCode: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return api.getFileTests(fileCode, userManager.getUserEntity().token ?: "", start, count)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        // The sixth argument is the raw trueAnswer, so any '*' characters survive
                        // alongside the stripped copy in the fifth argument.
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating, it.trueAnswer))
                    }
                    list
                }
    }

    fun getAllTestsToRead(subjectId: Int, start: Int, count: Int): Single<ArrayList<QuestionEntity>> {
        return api.getAllTests(subjectId, userManager.getUserEntity().token ?: "", start, count)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating, it.trueAnswer))
                    }
                    list
                }
    }

    fun getRandomTests(count: Int): Single<ArrayList<QuestionEntity>> {
        // Takes only a count, with no start offset. The rows go through the same stripping and
        // splitting as the other question lists.
        return api.getRandomTests(userManager.getUserEntity().token ?: "", count)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun search(search: String): Single<ArrayList<QuestionEntity>> {
        // The search text is sent unchanged along with the token. Matched rows are mapped like
        // every other non-ToRead question list.
        return api.search(userManager.getUserEntity().token ?: "", search)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun updateStatistic(answerMap: List<String>): Completable {
        // The list of answer strings is passed through as is, and the result completes or errors
        // exactly as the api Completable does.
        return api.updateStatistic(userManager.getUserEntity().token ?: "", answerMap)
    }

    fun getMistakes(): Single<ArrayList<QuestionEntity>> {
        return api.getErrorTests(userManager.getUserEntity().token ?: "")
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun getMistakesToRead(): Single<ArrayList<QuestionEntity>> {
        // Reads the same error-test endpoint as getMistakes but adds the raw trueAnswer as the
        // sixth argument.
        return api.getErrorTests(userManager.getUserEntity().token ?: "")
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating, it.trueAnswer))
                    }
                    list
                }
    }

    fun getTestQuestions(code: Int, count: Int, start: Int): Single<List<QuestionEntity>> {
        // No token is sent here. The parameters are passed in the order code, count, start,
        // whereas the other paging methods take start before count.
        return api.getTestQuestions(code, count, start)
                .map { it.questions }
                .map {
                    val list = ArrayList<QuestionEntity>()
                    it.forEach {
                        list.add(QuestionEntity(it.id, it.question,
                                parseWrongAnswers(it.wrongAnswer),
                                it.trueAnswer.replace("*", ""), it.rating))
                    }
                    list
                }
    }

    fun createExam(name: String, group: Int, file: Int, time: Int, maxResult: Int, count: Int): Single<Int> {
        // Only responseCode is kept from the response, so callers must interpret the Int
        // themselves.
        return api.createExam(name, group, file, time, maxResult, count)
                .map { it.responseCode }
    }

    fun getExams(): Single<ArrayList<ExamResponceEntity>> {
        // Sent without a token; the exams list from the response is returned unchanged.
        return api.getExams().map { it.exams }
    }

    fun saveExamResult(user: Int, examId: Int, result: Int): Single<Int> {
        // User id, exam id and result are forwarded as given, and only the response code is
        // returned.
        return api.saveExamResult(user, examId, result).map { it.responseCode }
    }

    fun logout(login: String): Single<Int> {
        // As with createExam, the Int is the raw response code.
        return api.logout(login).map { it.responseCode }
    }

    fun register(email: String, login: String, password: String, speciality: Int, course: Int) : Completable {
        // The response body is discarded. The Completable completes on success and propagates any
        // request error.
        return api.register(email, login, password, speciality, course).ignoreElement()
    }

    // Drops the first and last characters and splits the rest on '|', skipping empty entries
    private fun parseWrongAnswers(json: String): ArrayList<String> {
        val list = ArrayList<String>()
        // For example, "[a|b||c]" becomes "a|b||c", and splitting then filtering yields [a, b, c].
        // A two-character input yields an empty list. An input shorter than two characters makes
        // substring throw, and inside map that exception becomes the Single's error.
        json.substring(1, json.lastIndex).split("|").forEach {
            if (it.isNotEmpty()) {
                list.add(it)
            }
        }
        return list
    }

}
