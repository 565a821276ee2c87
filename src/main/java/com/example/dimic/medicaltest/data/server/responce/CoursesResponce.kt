/*
 * Course list response; courses starts empty, so a missing "courses" key yields an empty list.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

class CoursesResponce: BaseTestResponse() {
    @JsonProperty("courses") val courses: ArrayList<CourseResponceEntity> = ArrayList()
}
