/*
 * One exam entry read from JSON; each property maps a snake_case key, and a missing key leaves the
 * initial zero or empty value.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.fasterxml.jackson.annotation.JsonProperty

class ExamResponceEntity {
    @JsonProperty("id")
    val id = 0

    @JsonProperty("name")
    val name = ""

    @JsonProperty("question_count")
    val questionCount = 0

    @JsonProperty("time")
    val time = 0

    @JsonProperty("max_result")
    val maxResult = 0

    @JsonProperty("file_code")
    val fileCode = 0
}
