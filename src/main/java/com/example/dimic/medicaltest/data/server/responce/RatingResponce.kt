/*
 * Rating response whose JSON "result" array maps to exams, with elements typed as
 * ExamResponceEntity from the tmd package.
 */
package com.example.dimic.medicaltest.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

import ua.dalrolor.ternopiltest.tmd.data.server.responce.ExamResponceEntity

class RatingResponce: BaseTestResponse() {
    @JsonProperty("result") val exams: ArrayList<ExamResponceEntity> = ArrayList()
}
