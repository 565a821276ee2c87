/*
 * Wraps the exams JSON array as a list of ExamResponceEntity; it stays empty when the key is
 * absent.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import com.fasterxml.jackson.annotation.JsonProperty

class ExamsResponce : BaseTestResponse() {
    @JsonProperty("exams")
    val exams = ArrayList<ExamResponceEntity>()
}
