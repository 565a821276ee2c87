/*
 * Declares the Room queries for the file table. Reads come back as a Single, while insert and
 * clear are plain calls that run on whatever thread invokes them.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.file

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single

@Dao
interface FileDao {
    @Query("SELECT * FROM file")
    fun getAll(): Single<List<FileEntity>>

    /**
     * Emits an empty list when no file has this subject id.
     */
    @Query("SELECT * FROM file WHERE subject_id = :subjectId")
    fun getBySubjectId(subjectId: Long): Single<List<FileEntity>>

    /**
     * With REPLACE, an entity whose id already exists overwrites the stored row instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileEntityList: List<FileEntity>): List<Long>

    @Query("DELETE FROM file")
    fun clear()
}
