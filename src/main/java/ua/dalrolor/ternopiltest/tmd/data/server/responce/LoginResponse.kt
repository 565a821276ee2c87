/*
 * Reads the token nested under data; without that object the token stays an empty string.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

class LoginResponse {
    @JsonProperty("data")
    val loginData = LoginData()

    class LoginData {
        @JsonProperty("token")
        val token = ""
    }
}
