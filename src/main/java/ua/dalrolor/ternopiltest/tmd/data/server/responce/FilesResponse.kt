/*
 * File list response: each element of the data array becomes a FileResponseEntity with an id, a
 * name and a numeric file code.
 */
package ua.dalrolor.ternopiltest.tmd.data.server.responce

import com.example.dimic.medicaltest.data.server.responce.BaseTestResponse
import com.fasterxml.jackson.annotation.JsonProperty

class FilesResponse : BaseTestResponse() {
    /**
     * The files arrive under "data".
     */
    @JsonProperty("data")
    val files = ArrayList<FileResponseEntity>()

    class FileResponseEntity {
        @JsonProperty("id")
        val id = 0

        // Read from the file_name key.
        @JsonProperty("file_name")
        val name = ""

        @JsonProperty("file_code")
        val fileCode = 0
    }
}
