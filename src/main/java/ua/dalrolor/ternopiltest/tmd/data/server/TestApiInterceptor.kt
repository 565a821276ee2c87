/*
 * OkHttp interceptor that rebuilds every outgoing request with JSON Content-Type and Accept
 * headers plus a token header of the form "Bearer <token>", where the token comes from
 * UserManager.
 */
package ua.dalrolor.ternopiltest.tmd.data.server

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class TestApiInterceptor(private val userManager: UserManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("Accept", "application/json")
        // The user entity is read from UserManager on every request instead of being stored in
        // this class.
        requestBuilder.addHeader("token", "Bearer ${userManager.getUserEntity().token}")

        return chain.proceed(requestBuilder.build())
    }
}
