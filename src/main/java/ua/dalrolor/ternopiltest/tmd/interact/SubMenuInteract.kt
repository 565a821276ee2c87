/*
 * Fetches the file list for one subject from the test service, with no scheduler set here.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Single
import ua.dalrolor.ternopiltest.tmd.data.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.server.TestService

class SubMenuInteract(private val testService: TestService) {

    fun getFiles(subjectId: Int): Single<List<FileEntity>> =
            testService.getFiles(subjectId)
}
