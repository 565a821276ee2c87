/*
 * Question list response: each element of the data array becomes a TestQuestionResponseEntity with
 * question text, one true answer, one wrong answer and a rating.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import com.fasterxml.jackson.annotation.JsonProperty

class TestQuestionsResponse : BaseTestResponse() {
    @JsonProperty("data")
    val questions = ArrayList<TestQuestionResponseEntity>()

    class TestQuestionResponseEntity {
        @JsonProperty("id")
        var id = 0

        @JsonProperty("question")
        var question = ""

        @JsonProperty("true_answer")
        var trueAnswer = ""

        @JsonProperty("wrong_answer")
        var wrongAnswer = ""

        // Unlike the other fields, rating cannot be reassigned after parsing.
        @JsonProperty("rating")
        val rating = 0
    }
}
