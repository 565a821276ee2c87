/*
 * Maps one row of the test table: a question with its correct answer and the ids of its subject
 * and file. Each field is stored in the column named in DatabaseConfiguration.Test.Columns.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.test

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration.Test.Columns

@Entity(tableName = DatabaseConfiguration.Test.TABLE_NAME)
class TestEntity{
    @PrimaryKey
    @ColumnInfo(name = Columns.ID)
    var id: Long = 0

    @ColumnInfo(name = Columns.SUBJECT_ID)
    var subjectId: Long = 0

    @ColumnInfo(name = Columns.FILE_ID)
    var fileId: Long = 0

    @ColumnInfo(name = Columns.QUESTION)
    var question: String = ""

    @ColumnInfo(name = Columns.TRUE_ANSWER)
    var trueAnswer: String = ""

}
