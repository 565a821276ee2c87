/*
 * Retrofit declaration of the test server's HTTP endpoints, each returning an RxJava Single that
 * emits the parsed response once or fails. Paths without a leading slash resolve under the base
 * URL's path. Most endpoints under api/ take the token as an explicit query parameter, which
 * callers must supply.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.api

import com.example.dimic.medicaltest.data.server.request.RegistrationRequest
import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import com.example.dimic.medicaltest.data.server.responce.CoursesResponce
import com.example.dimic.medicaltest.data.server.responce.RatingResponce
import com.example.dimic.medicaltest.data.server.responce.SpecialitiesResponce
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.dalrolor.ternopiltest.tmd.data.server.request.LoginRequest
import ua.dalrolor.ternopiltest.tmd.data.server.responce.ExamsResponce
import ua.dalrolor.ternopiltest.tmd.data.server.responce.FilesResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.LoginResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.SubjectsResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.TestQuestionsResponse

/**
 * Test Api methods
 */
interface TestApiMethods {
    /**
     * The path carries a bare code key with no value. getCourses and getTestQuestion use the same
     * controller.php and differ only in the query values they add.
     */
    @GET("controller.php?code")
    fun getSpecialities(): Single<SpecialitiesResponce>

    @GET("exit.php")
    fun logout(@Query("login") login: String?): Single<BaseTestResponse>

    @GET("controller.php")
    fun getCourses(@Query("code") specCode: Int): Single<CoursesResponce>

    /**
     * Query values follow parameter order, e.g. getTestQuestion(5, 10, 20) requests
     * controller.php?code=5&count=10&start=20.
     */
    @GET("controller.php")
    fun getTestQuestion(@Query("code") code: Int, @Query("count") count: Int, @Query("start") start: Int): Single<TestQuestionsResponse>

    @POST("registration.php")
    fun register(@Body body: RegistrationRequest): Single<BaseTestResponse>

    @POST("api/login")
    fun login(@Body body: LoginRequest): Single<LoginResponse>

    @GET("getExams.php")
    fun getExams(): Single<ExamsResponce>

    /**
     * Exam creation is a GET, so every field, including the free-text name, is URL-encoded into
     * the query string. maxResult goes out under the key max_result.
     */
    @GET("examsCreate.php")
    fun createExam(@Query("name") name: String,
                   @Query("group") group: Int,
                   @Query("file") file: Int,
                   @Query("time") time: Int,
                   @Query("max_result") maxResult: Int,
                   @Query("count") count: Int): Single<BaseTestResponse>

    @GET("storeResult.php")
    fun saveExamResult(@Query("user") user: Int,
                       @Query("exam_id") examId: Int,
                       @Query("result") result: Int): Single<BaseTestResponse>

    @GET("getResult.php")
    fun getResult(@Query("exam_id") examId: Int): Single<RatingResponce>

    @GET("api/files")
    fun getFiles(@Query("token") token: String, @Query("subject_id") subjectId: Int): Single<FilesResponse>

    /**
     * fileCode fills the path segment, e.g. getFileTests(7, t, 0, 50) requests
     * api/tests/7?token=t&start=0&count=50.
     */
    @GET("api/tests/{fileCode}")
    fun getFileTests(@Path("fileCode") fileCode: Int, @Query("token") token: String,
                     @Query("start") start: Int, @Query("count") count: Int): Single<TestQuestionsResponse>

    /**
     * Here the count is a path segment rather than a query value, e.g. api/rand/30?token=t.
     */
    @GET("api/rand/{count}")
    fun getRandomTests(@Path("count") count: Int, @Query("token") token: String): Single<TestQuestionsResponse>

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL, unlike the relative endpoints above. The same applies to search and
     * updateStatistic.
     */
    @GET("/api/test/errors")
    fun getErrorTests(@Query("token") token: String): Single<TestQuestionsResponse>

    @GET("api/subjects")
    fun getSubjects(@Query("token") token: String): Single<SubjectsResponse>

    @GET("api/subject/test")
    fun getAllTests(@Query("subject_id") subjectId: Int, @Query("token") token: String,
                    @Query("start") start: Int, @Query("count") count: Int): Single<TestQuestionsResponse>

    @GET("/api/search")
    fun search(@Query("token") token: String, @Query("search") search: String):
            Single<TestQuestionsResponse>

    /**
     * Retrofit repeats the statistic[] key once per list element, e.g. ["a","b"] gives
     * statistic[]=a&statistic[]=b. An empty list sends no statistic key at all.
     */
    @GET("/api/statistic/store/android")
    fun updateStatistic(@Query("token") token: String, @Query("statistic[]") answerMap: MutableList<String>):
            Single<BaseTestResponse>
}
