package ua.dalrolor.ternopiltest.tmd

import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase
import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApiMethods
import ua.dalrolor.ternopiltest.tmd.data.server.responce.TestQuestionsResponse
import ua.dalrolor.ternopiltest.tmd.data.server.responce.TestQuestionsResponse.TestQuestionResponseEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule
import ua.dalrolor.ternopiltest.tmd.di.module.OfflineManagerModule
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule
import ua.dalrolor.ternopiltest.tmd.di.module.TestServiceModule
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule

/**
 * Builds what ApplicationComponent does not expose from the app's own modules, joined as
 * DaggerApplicationComponent joins them, with the Robolectric application as Context.
 */
object Wiring {
    private val context get() = RuntimeEnvironment.getApplication()

    fun userStore(): UserDataStore = UserManagerModule().run {
        provideUserDataStore(provideSharedPreferences(context))
    }

    /** The app's UserManager over its preferences, with the user stored first if one is given. */
    fun userManager(user: UserEntity? = null): UserManager {
        val store = userStore()
        if (user != null) store.save(user)
        return UserManagerModule().provideUserManager(store)
    }

    /** TestService over the Retrofit chain to the in-process stand-in, or over a double of it. */
    fun testService(userManager: UserManager, methods: TestApiMethods? = null): TestService {
        val api = TestApiModule().run {
            provideTestApi(methods ?: run {
                System.setProperty(TestApiModule.SERVER_URL_PROPERTY, AppTest.backend.url)
                val client = provideOkHttpClient(provideTestApiInterceptor(userManager))
                provideApiMethods(provideRetrofit(client, provideConverterFactory(provideObjectMapper())))
            })
        }
        return TestServiceModule().provideTestService(api, userManager)
    }

    fun database(): ApplicationDatabase = DatabaseModule().provideDatabase(context)

    fun offlineManager(database: ApplicationDatabase): OfflineManager = DatabaseModule().run {
        OfflineManagerModule().provideOfflineManager(
                provideSubjectDBManager(provideSubjectDao(database)),
                provideFileDBManager(provideFileDao(database)),
                provideTestDBManager(provideTestDao(database)))
    }

    /** Runs what the main thread has due, letting the clock pass for layout and animations. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Idles the main looper until the condition holds; the Rx work runs on io threads. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }
}

fun question(id: Int, trueAnswer: String, wrongAnswer: String) = TestQuestionResponseEntity().also {
    it.id = id
    it.question = "Q$id"
    it.trueAnswer = trueAnswer
    it.wrongAnswer = wrongAnswer
}

/**
 * A double of the Retrofit interface: every question call answers with [questions], or fails
 * with [failure] if one is set, the rest with an empty response; each call is recorded as its
 * method name and arguments.
 */
class ApiDouble(var questions: List<TestQuestionResponseEntity> = emptyList()) {
    var failure: Throwable? = null
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    fun calls(name: String) = calls.filter { it.first == name }.map { it.second }

    val methods = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TestApiMethods::class.java)) { _, method, args ->
        calls.add(method.name to args.orEmpty().toList())
        val generic = method.genericReturnType.typeName
        if (generic.contains(TestQuestionsResponse::class.java.name)) {
            failure?.let { Single.error<TestQuestionsResponse>(it) } ?: Single.just(TestQuestionsResponse().also { it.questions.addAll(questions) })
        } else if (generic.contains(BaseTestResponse::class.java.name)) {
            Single.just(BaseTestResponse())
        } else {
            throw UnsupportedOperationException(method.name)
        }
    } as TestApiMethods
}
