package ua.dalrolor.ternopiltest.tmd.data.db.file

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration.File.Columns

/**
 * Row of the `file` table. Not the same class as ua.dalrolor.ternopiltest.tmd.data.FileEntity,
 * which carries files from the server.
 */
@Entity(tableName = DatabaseConfiguration.File.TABLE_NAME)
class FileEntity{
    @PrimaryKey
    @ColumnInfo(name = Columns.ID)
    var id: Long = 0

    @ColumnInfo(name = Columns.SUBJECT_ID)
    var subjectId: Long = 0

    @ColumnInfo(name = Columns.NAME)
    var name: String? = null

}
