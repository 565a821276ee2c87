/*
 * Wraps SubjectDao so that reading, inserting and clearing subjects each return a deferred Rx type
 * run on the IO scheduler.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.subject

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SubjectDBManager(private val subjectDao: SubjectDao) {

    fun getAll(): Single<List<SubjectEntity>> =
            subjectDao.getAll().subscribeOn(Schedulers.io())

    /**
     * The insert runs only when the Single is subscribed, and it emits one row id per subject in
     * list order.
     */
    fun insert(subjectEntityList: List<SubjectEntity>): Single<List<Long>> =
            Single.fromCallable { subjectDao.insert(subjectEntityList) }.subscribeOn(Schedulers.io())

    fun clear(): Completable {
        return Completable.fromAction { subjectDao.clear() }.subscribeOn(Schedulers.io())
    }

}
