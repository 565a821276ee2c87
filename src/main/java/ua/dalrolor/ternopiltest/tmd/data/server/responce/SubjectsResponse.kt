/*
 * Subject list response: each element of the data array becomes a SubjectResponseEntity holding an
 * id and a name; absent keys keep zero or empty defaults.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import com.fasterxml.jackson.annotation.JsonProperty

class SubjectsResponse : BaseTestResponse() {
    @JsonProperty("data")
    val subjects = ArrayList<SubjectResponseEntity>()

    class SubjectResponseEntity {
        @JsonProperty("id")
        val id = 0

        @JsonProperty("name")
        val name = ""
    }
}
