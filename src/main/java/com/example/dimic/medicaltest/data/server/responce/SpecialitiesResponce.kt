/*
 * Speciality list response; specialities stays an empty list when the key is missing.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

class SpecialitiesResponce: BaseTestResponse() {
    @JsonProperty("specialities") val specialities: ArrayList<SpecialityResponceEntity> = ArrayList()
}
