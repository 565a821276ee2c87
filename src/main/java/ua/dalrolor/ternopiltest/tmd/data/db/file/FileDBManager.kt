/*
 * Wraps FileDao so that each read, insert and delete is returned as an Rx type that runs on the IO
 * scheduler, which keeps database work off the subscriber's thread.
 */
package ua.dalrolor.ternopiltest.tmd.data.db.file

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FileDBManager(private val fileDao: FileDao) {

    fun getAll(): Single<List<FileEntity>> =
            fileDao.getAll().subscribeOn(Schedulers.io())

    fun getBySubjectId(subjectId: Long): Single<List<FileEntity>> =
            fileDao.getBySubjectId(subjectId).subscribeOn(Schedulers.io())

    /**
     * fromCallable delays the DAO insert until subscription. The Single emits the row ids Room
     * returns, one per entity in list order: two files give a two-element list.
     */
    fun insert(fileEntityList: List<FileEntity>): Single<List<Long>> =
            Single.fromCallable { fileDao.insert(fileEntityList) }.subscribeOn(Schedulers.io())

    fun clear(): Completable {
        return Completable.fromAction { fileDao.clear() }.subscribeOn(Schedulers.io())
    }

}
