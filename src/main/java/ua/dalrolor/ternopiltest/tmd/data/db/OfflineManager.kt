/*
 * Puts the three per-table managers behind one object. Each save method passes its list straight
 * to the matching manager's insert and returns the row ids, and clearAll chains the three clears.
 * Every returned Single or Completable is lazy, so nothing reaches the database until a subscriber
 * arrives.
 */
package ua.dalrolor.ternopiltest.tmd.data.db

import io.reactivex.Completable
import io.reactivex.Single

import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectEntity
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestEntity

class OfflineManager(
        val subjectDBManager: SubjectDBManager,
        val fileDBManager: FileDBManager,
        val testDBManager: TestDBManager
) {
    fun saveSubjects(subjectList: List<SubjectEntity>): Single<List<Long>> =
            subjectDBManager.insert(subjectList)

    fun saveFiles(fileList: List<FileEntity>): Single<List<Long>> =
            fileDBManager.insert(fileList)

    fun saveTests(testList: List<TestEntity>): Single<List<Long>> =
            testDBManager.insert(testList)

    /**
     * andThen starts each clear only after the previous one completes, so the tables are emptied
     * in the order subject, file, test. If one clear fails, the later clears do not run and the
     * error reaches the subscriber.
     */
    fun clearAll(): Completable =
            subjectDBManager.clear()
                    .andThen(fileDBManager.clear())
                    .andThen(testDBManager.clear())
}
