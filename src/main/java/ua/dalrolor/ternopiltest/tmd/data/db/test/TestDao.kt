/*
 * Declares the Room queries for the test table. Query results come through a Single, and insert
 * and clear block the thread that calls them.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.test

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single

@Dao
interface TestDao {
    @Query("SELECT * FROM test")
    fun getAll(): Single<List<TestEntity>>

    /**
     * REPLACE means a test whose id is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(testEntityList: List<TestEntity>): List<Long>

    @Query("DELETE FROM test")
    fun clear()
}
