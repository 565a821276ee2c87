package ua.dalrolor.ternopiltest.tmd

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ua.dalrolor.ternopiltest.tmd.ui.activity.MainActivity

/**
 * Starts the app in its host, Robolectric, as Android starts it, and prints the screen it opened.
 * Not one of the tests: run it with mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager
                .findFragmentById(R.id.frame_layout_main_fragment_bottom_container)
        println("Opened: ${screen?.javaClass?.simpleName}")
    }
}
