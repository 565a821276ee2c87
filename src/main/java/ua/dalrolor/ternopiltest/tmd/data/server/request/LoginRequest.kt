/*
 * Request body whose single value is serialized to JSON under the "key" name.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.request

import com.example.dimic.medicaltest.data.server.request.BaseRequest
import com.fasterxml.jackson.annotation.JsonProperty

class LoginRequest(@field:JsonProperty("key") val key: String) : BaseRequest()
