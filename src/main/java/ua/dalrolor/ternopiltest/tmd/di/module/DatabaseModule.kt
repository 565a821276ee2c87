/*
 * Supplies the Room database and, from it, three DAOs and the managers that wrap them, all under
 * ApplicationScope, so the component holds one of each. Dependencies flow from Context to
 * ApplicationDatabase, then to each DAO, then to its DB manager. OfflineManagerModule consumes
 * those managers.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import android.arch.persistence.room.Room
import android.content.Context

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@Module
class DatabaseModule() {
    @Provides
    @ApplicationScope
    fun provideDatabase(context: Context): ApplicationDatabase {
        // With no migration supplied, Room drops and recreates the tables when the schema version
        // changes, so stored rows are lost on upgrade.
        return Room.databaseBuilder(context, ApplicationDatabase::class.java, DatabaseConfiguration.DATABASE_NAME)
                .fallbackToDestructiveMigration().build()
    }

    @Provides
    @ApplicationScope
    fun provideSubjectDao(database: ApplicationDatabase): SubjectDao = database.subjectDao()

    /**
     * No return type is declared, so Dagger binds the inferred SubjectDBManager type; the two
     * manager providers below work the same way.
     */
    @Provides
    @ApplicationScope
    fun provideSubjectDBManager(subjectDao: SubjectDao) = SubjectDBManager(subjectDao)

    @Provides
    @ApplicationScope
    fun provideFileDao(database: ApplicationDatabase): FileDao = database.fileDao()

    @Provides
    @ApplicationScope
    fun provideFileDBManager(fileDao: FileDao) = FileDBManager(fileDao)

    @Provides
    @ApplicationScope
    fun provideTestDao(database: ApplicationDatabase): TestDao = database.testDao()

    @Provides
    @ApplicationScope
    fun provideTestDBManager(testDao: TestDao) = TestDBManager(testDao)
}
