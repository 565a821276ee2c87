/*
 * Wraps TestDao the same way the other managers wrap their DAOs: each operation is deferred and
 * subscribed on the IO scheduler.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.test

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TestDBManager(private val testDao: TestDao) {

    fun getAll(): Single<List<TestEntity>> =
            testDao.getAll().subscribeOn(Schedulers.io())

    /**
     * The Single emits the ids Room assigns or reuses, one per test in input order.
     */
    fun insert(testEntityList: List<TestEntity>): Single<List<Long>> =
            Single.fromCallable { testDao.insert(testEntityList) }.subscribeOn(Schedulers.io())

    fun clear(): Completable {
        return Completable.fromAction { testDao.clear() }.subscribeOn(Schedulers.io())
    }
}
