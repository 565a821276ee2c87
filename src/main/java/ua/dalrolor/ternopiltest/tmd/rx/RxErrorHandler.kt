package ua.dalrolor.ternopiltest.tmd.rx

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * Global RxJava error handler: swallows undeliverable and unhandled-onError errors, rethrows the rest.
 */
class RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Null is ignored as well; every other error type is rethrown to the caller.
        if (t != null && t !is UndeliverableException && t !is OnErrorNotImplementedException) {
            throw t
        }
    }
}
