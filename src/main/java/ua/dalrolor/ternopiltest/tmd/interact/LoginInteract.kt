/*
 * Performs login against the test service with a key, returning a Completable that signals success
 * or failure.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class LoginInteract(private val testService: TestService,
                    private val userManager: UserManager) {

    fun login(key: String): Completable {
        // The request runs on the IO scheduler, while completion or error reaches subscribers on
        // the Android main thread.
        return testService.login(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
