package ua.dalrolor.ternopiltest.tmd.di.module

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import ua.dalrolor.ternopiltest.tmd.data.server.TestApiInterceptor
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApiMethods
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@Module
class TestApiModule {
    /**
     * UserManager is resolved from the parent component's UserManagerModule, so the interceptor
     * reads the token the screens update.
     */
    @Provides
    @ApplicationScope
    fun provideTestApiInterceptor(userManager: UserManager) = TestApiInterceptor(userManager)

    @Provides
    @ApplicationScope
    fun provideOkHttpClient(testApiInterceptor: TestApiInterceptor): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(testApiInterceptor)
                    .build()

    /**
     * Fields the response classes do not declare, such as an error "message", are skipped instead
     * of failing the parse.
     */
    @Provides
    @ApplicationScope
    fun provideObjectMapper(): ObjectMapper =
            ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @Provides
    @ApplicationScope
    fun provideConverterFactory(objectMapper: ObjectMapper): JacksonConverterFactory =
            JacksonConverterFactory.create(objectMapper)

    /**
     * The base URL is read once, when the component first builds Retrofit; it must end with '/'.
     * The RxJava 2 adapter lets TestApiMethods return Single.
     */
    @Provides
    @ApplicationScope
    fun provideRetrofit(client: OkHttpClient, jacksonConverterFactory: JacksonConverterFactory): Retrofit =
            Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL))
                    .client(client)
                    .addConverterFactory(jacksonConverterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

    @Provides
    @ApplicationScope
    fun provideApiMethods(retrofit: Retrofit): TestApiMethods = retrofit.create(TestApiMethods::class.java)

    @Provides
    @ApplicationScope
    fun provideTestApi(methods: TestApiMethods) = TestApi(methods)

    companion object {
        /**
         * System property holding the server's base URL.
         */
        const val SERVER_URL_PROPERTY = "tmd.server.url"
        /**
         * The backend stand-in on this machine's loopback, at its default port.
         */
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"
    }
}
