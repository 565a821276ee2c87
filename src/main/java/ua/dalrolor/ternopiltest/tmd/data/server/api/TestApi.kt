/*
 * Each method passes its arguments on to TestApiMethods and returns that call's Single or
 * Completable, so errors and threading are whatever that call produces. Only login and register
 * build request objects, and only updateStatistic drops the response.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.api

import com.example.dimic.medicaltest.data.server.request.RegistrationRequest
import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import io.reactivex.Completable
import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.server.request.LoginRequest
import ua.dalrolor.ternopiltest.tmd.data.server.responce.ExamsResponce
import ua.dalrolor.ternopiltest.tmd.data.server.responce.FilesResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.LoginResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.TestQuestionsResponse

/**
 * Carries TestService's calls to the Retrofit interface, building request bodies and adapting
 * argument order where TestApiMethods differs.
 */
class TestApi(private val methods: TestApiMethods) {

    /**
     * The key is wrapped in a LoginRequest; no token is passed for this call.
     */
    fun login(key: String): Single<LoginResponse> =
            methods.login(LoginRequest(key))

    fun getSubjects(token: String): Single<SubjectsResponse> =
            methods.getSubjects(token)

    fun getFiles(token: String, subjectId: Int): Single<FilesResponse> =
            methods.getFiles(token, subjectId)

    /**
     * The subject id comes before the token here, the reverse of getFiles; start and count pass
     * through unchecked.
     */
    fun getAllTests(subjectId: Int, token: String, start: Int, count: Int): Single<TestQuestionsResponse> =
            methods.getAllTests(subjectId, token, start, count)

    fun getFileTests(fileCode: Int, token: String, start: Int, count: Int): Single<TestQuestionsResponse> =
            methods.getFileTests(fileCode, token, start, count)

    /**
     * The Retrofit method takes count first, as the path segment, then the token.
     */
    fun getRandomTests(token: String, count: Int): Single<TestQuestionsResponse> =
            methods.getRandomTests(count, token)

    fun search(token: String, search: String): Single<TestQuestionsResponse> =
            methods.search(token, search)

    /**
     * The response body is dropped; only success or failure reaches the caller.
     */
    fun updateStatistic(token: String, list: List<String>): Completable =
            methods.updateStatistic(token, list.toMutableList()).ignoreElement()

    fun getErrorTests(token: String): Single<TestQuestionsResponse> =
            methods.getErrorTests(token)

    /**
     * No token is sent, and count comes before start, unlike getAllTests; both are Int, so
     * swapping them at a call site still compiles and sends the wrong values.
     */
    fun getTestQuestions(code: Int, count: Int, start: Int): Single<TestQuestionsResponse> =
            methods.getTestQuestion(code, count, start)

    /**
     * The arguments keep their order, and no token is sent.
     */
    fun createExam(name: String, group: Int, file: Int, time: Int, maxResult: Int, count: Int): Single<BaseTestResponse> =
            methods.createExam(name, group, file, time, maxResult, count)

    fun getExams(): Single<ExamsResponce> =
            methods.getExams()

    /**
     * No token; user, examId and result go through in the same order.
     */
    fun saveExamResult(user: Int, examId: Int, result: Int): Single<BaseTestResponse> =
            methods.saveExamResult(user, examId, result)

    /**
     * Takes the login, not a token.
     */
    fun logout(login: String): Single<BaseTestResponse> =
            methods.logout(login)

    /**
     * The request body carries speciality and course as strings.
     */
    fun register(email: String, login: String, password: String, speciality: Int, course: Int): Single<BaseTestResponse> =
            methods.register(RegistrationRequest(email, login, password, speciality.toString(), course.toString()))
}
