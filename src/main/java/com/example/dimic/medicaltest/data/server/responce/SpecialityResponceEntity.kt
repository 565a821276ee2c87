/*
 * One speciality, with specCode and specName mapped to code and name.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

class SpecialityResponceEntity {
    @JsonProperty("specCode") var code: Int = 0
    @JsonProperty("specName") val name: String = ""
}
