/*
 * Declares the Room database holding the subject, file and test tables, with one DAO getter per
 * table. Room generates the code behind this abstract class. The schema version is read from
 * DatabaseConfiguration, so it is kept beside the table and column names.
 */
package ua.dalrolor.ternopiltest.tmd.data.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileEntity
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectEntity
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestEntity

@Database(
        entities = [
            SubjectEntity::class,
            FileEntity::class,
            TestEntity::class
        ],
        version = DatabaseConfiguration.DATABASE_VERSION
)
abstract class ApplicationDatabase : RoomDatabase() {

    abstract fun subjectDao(): SubjectDao
    abstract fun fileDao(): FileDao
    abstract fun testDao(): TestDao
}
