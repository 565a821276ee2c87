/*
 * One rating record from the server; each property reads a snake_case JSON key and keeps its
 * default when that key is missing.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

class RatingResponceEntity {
    @JsonProperty("file_code") var fileCode: Int = 0
    @JsonProperty("exam_id") var id: Int = 0
    @JsonProperty("max_result") var maxResult: Int = 0
    @JsonProperty("question_count") var questionCount: Int = 0
    @JsonProperty("time") var time: Int = 0
    @JsonProperty("user_id") val userId: String = ""
}
