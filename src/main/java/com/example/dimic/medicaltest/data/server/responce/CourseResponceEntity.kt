/*
 * One course entry from the server, linked to a speciality by specCode.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

class CourseResponceEntity {
    @JsonProperty("courseCode") var courseCode: Int = 0
    @JsonProperty("specCode") var specCode: Int = 0
    @JsonProperty("groupName") val groupName: String = ""
}
