/*
 * Runs OfflineManager against a Room database from Wiring to check three things. Saves insert or
 * replace by id, clearAll empties all three tables, and file lookup filters by subject id. The
 * subject, file and test helpers fill entities field by field. stored() and filesOf() flatten what
 * the managers return into strings, so a whole table compares in one assertion. blockingGet and
 * blockingAwait make every Rx call finish before the next step.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectEntity
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestEntity

/** OfflineManager saves subjects, files and tests in Room and clears them; it finds a
 * subject's files by subject id. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoreTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own database and the two
     * tests share no rows.
     */
    private val database = Wiring.database()
    private val offline = Wiring.offlineManager(database)

    @After
    fun close() = database.close()

    private fun subject(id: Long, name: String) = SubjectEntity().also { it.id = id; it.name = name }
    private fun file(id: Long, subjectId: Long, name: String?) =
            FileEntity().also { it.id = id; it.subjectId = subjectId; it.name = name }
    private fun test(id: Long, subjectId: Long, fileId: Long, question: String, trueAnswer: String) =
            TestEntity().also {
                it.id = id; it.subjectId = subjectId; it.fileId = fileId
                it.question = question; it.trueAnswer = trueAnswer
            }

    /**
     * Three lists in the fixed order subjects, files, tests, each row written as its fields joined
     * by spaces.
     */
    private fun stored() = listOf(
            offline.subjectDBManager.getAll().blockingGet().map { "${it.id} ${it.name}" },
            offline.fileDBManager.getAll().blockingGet().map { "${it.id} ${it.subjectId} ${it.name}" },
            offline.testDBManager.getAll().blockingGet()
                    .map { "${it.id} ${it.subjectId} ${it.fileId} ${it.question} ${it.trueAnswer}" })

    private fun filesOf(subjectId: Long) =
            offline.fileDBManager.getBySubjectId(subjectId).blockingGet().map { "${it.id} ${it.name}" }

    @Test
    fun subjectsFilesAndTestsAreSavedAndCleared() {
        // saveSubjects yields the saved ids, here 1 and 2 in input order.
        assertEquals(listOf(1L, 2L), offline.saveSubjects(listOf(subject(1, "Maths"), subject(2, "Geography"))).blockingGet())
        offline.saveFiles(listOf(file(10, 1, "Tables"), file(20, 2, "Capitals"))).blockingGet()
        offline.saveTests(listOf(test(100, 1, 10, "6 x 6?", "36"), test(200, 2, 20, "Capital of France?", "Paris"))).blockingGet()

        // The mistake: subject 1 and test 100 saved again; the stored rows are replaced, not doubled.
        offline.saveSubjects(listOf(subject(1, "Mathematics"))).blockingGet()
        offline.saveTests(listOf(test(100, 1, 10, "7 x 7?", "49"))).blockingGet()

        // Subject 1 keeps its place under the new name and test 100 holds the new question, so
        // each table still has two rows.
        assertEquals(listOf(
                listOf("1 Mathematics", "2 Geography"),
                listOf("10 1 Tables", "20 2 Capitals"),
                listOf("100 1 10 7 x 7? 49", "200 2 20 Capital of France? Paris")), stored())

        offline.clearAll().blockingAwait()
        assertEquals(listOf(emptyList<String>(), emptyList(), emptyList()), stored())
        // Clearing an already empty store completes too.
        offline.clearAll().blockingAwait()
    }

    @Test
    fun onlyTheSubjectsFilesAreFoundAndAMovedFileFollowsItsNewSubject() {
        offline.saveFiles(listOf(file(10, 1, "Tables"), file(11, 1, null), file(20, 2, "Capitals"))).blockingGet()
        // A null name shows as the text null, and subject 3, which has no files, gives an empty
        // list rather than an error.
        assertEquals(listOf("10 Tables", "11 null"), filesOf(1))
        assertEquals(emptyList<String>(), filesOf(3))

        // Saving file 11 again under subject 2 replaces its row, so it leaves subject 1's list and
        // joins subject 2's ahead of file 20.
        offline.saveFiles(listOf(file(11, 2, "Rivers"))).blockingGet()
        assertEquals(listOf("10 Tables"), filesOf(1))
        assertEquals(listOf("11 Rivers", "20 Capitals"), filesOf(2))

        offline.clearAll().blockingAwait()
        // clearAll also removes the files, so a lookup afterwards finds none.
        assertEquals(emptyList<String>(), filesOf(2))
    }
}
