/*
 * Declares the Room queries for the subject table. getAll emits through a Single, and insert and
 * clear run synchronously on the caller's thread.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.subject

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single

@Dao
interface SubjectDao {
    @Query("SELECT * FROM subject")
    fun getAll(): Single<List<SubjectEntity>>

    /**
     * REPLACE overwrites an existing row that has the same id, so saving the same subject twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subjectEntityList: List<SubjectEntity>): List<Long>

    @Query("DELETE FROM subject")
    fun clear()
}
