/*
 * Row of the `subject` table: an id that is the NOT NULL primary key and a nullable name, with
 * table and column names taken from DatabaseConfiguration.Subject.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.subject

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration
import ua.dalrolor.ternopiltest.tmd.data.db.DatabaseConfiguration.Subject.Columns

@Entity(tableName = DatabaseConfiguration.Subject.TABLE_NAME)
class SubjectEntity{
    @PrimaryKey
    @ColumnInfo(name = Columns.ID)
    var id: Long = 0

    @ColumnInfo(name = Columns.NAME)
    var name: String? = null

}
