package ua.dalrolor.ternopiltest.tmd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileEntity

/** The offline store finds a subject's files by subject id. */
@RunWith(RobolectricTestRunner::class)
class OfflineFilesBySubjectTest {
    private val database = Wiring.database()
    private val offline = Wiring.offlineManager(database)

    @After
    fun close() = database.close()

    private fun file(id: Long, subjectId: Long, name: String?) =
            FileEntity().also { it.id = id; it.subjectId = subjectId; it.name = name }

    private fun filesOf(subjectId: Long) =
            offline.fileDBManager.getBySubjectId(subjectId).blockingGet().map { "${it.id} ${it.name}" }

    @Test
    fun onlyTheSubjectsFilesAreFoundAndAMovedFileFollowsItsNewSubject() {
        offline.saveFiles(listOf(file(10, 1, "Tables"), file(11, 1, null), file(20, 2, "Capitals"))).blockingGet()
        assertEquals(listOf("10 Tables", "11 null"), filesOf(1))
        assertEquals(emptyList<String>(), filesOf(3))

        offline.saveFiles(listOf(file(11, 2, "Rivers"))).blockingGet()
        assertEquals(listOf("10 Tables"), filesOf(1))
        assertEquals(listOf("11 Rivers", "20 Capitals"), filesOf(2))

        offline.clearAll().blockingAwait()
        assertEquals(emptyList<String>(), filesOf(2))
    }
}
