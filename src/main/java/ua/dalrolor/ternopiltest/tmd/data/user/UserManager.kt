package ua.dalrolor.ternopiltest.tmd.data.user

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserManager(private val userDataStore: UserDataStore) {

    /**
     * Loaded once from the store; later reads return this entity until update replaces it.
     */
    @Volatile
    private var user: UserEntity = userDataStore.load()

    private val userSubject = BehaviorSubject.createDefault(user)

    fun getUserEntity(): UserEntity = user

    /**
     * Saves the entity through UserDataStore and then emits it to every observer.
     */
    fun update(userEntity: UserEntity) {
        user = userEntity
        userDataStore.save(userEntity)
        userSubject.onNext(userEntity)
    }

    /**
     * Emits the current user on subscription and each later update.
     */
    fun getUserObservable(): Observable<UserEntity> = userSubject
}
