/*
 * Feeds RxErrorHandler directly: undeliverable errors, unimplemented-onError errors and null must
 * return normally, while any other Throwable, an Error included, must leave accept as the very
 * same instance.
 */
package ua.dalrolor.ternopiltest.tmd

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException
import ua.dalrolor.ternopiltest.tmd.rx.RxErrorHandler

/** The app's global Rx error handler drops the errors Rx could not deliver and rethrows the rest. */
class RxErrorHandlerTest {
    private val handler = RxErrorHandler()

    @Test
    fun undeliverableAndUnhandledErrorsAndNullAreSwallowed() {
        handler.accept(UndeliverableException(IOException("late")))
        handler.accept(OnErrorNotImplementedException(IllegalStateException("no onError")))
        handler.accept(null)
    }

    @Test
    fun anyOtherErrorIsRethrownAsItIs() {
        for (error in listOf(IllegalStateException("bug"), IOException("io"), OutOfMemoryError("oom"))) {
            // runCatching catches Throwable, so the OutOfMemoryError is captured too, and
            // assertSame checks that nothing wraps it.
            assertSame(error, runCatching { handler.accept(error) }.exceptionOrNull())
        }
    }
}
