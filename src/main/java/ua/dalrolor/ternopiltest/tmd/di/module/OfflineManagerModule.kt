/*
 * Combines the subject, file and test DB managers from DatabaseModule into a single
 * OfflineManager. It is ApplicationScope, so every view subcomponent that asks for it, such as the
 * settings screen, shares one instance. It can only be built where DatabaseModule's bindings are
 * in the same graph.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@Module
class OfflineManagerModule {
    @Provides
    @ApplicationScope
    fun provideOfflineManager(subjectDBManager: SubjectDBManager,
                              fileDBManager: FileDBManager,
                              testDBManager: TestDBManager): OfflineManager {
        return OfflineManager(subjectDBManager, fileDBManager, testDBManager)
    }
}
