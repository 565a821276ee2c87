/*
 * Shared response base: responseCode maps the JSON "code" key and stays 0 when the key is absent.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

open class BaseTestResponse {
    @JsonProperty("code") var responseCode: Int = 0
}
