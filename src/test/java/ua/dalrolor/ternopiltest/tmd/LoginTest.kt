/*
 * Checks that a refused key leaves the user signed out on the login screen, with an empty key
 * caught before any request and the no-key link still working afterwards.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v7.widget.AppCompatEditText
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.NoKeyFragment

class LoginTest : AppTest() {

    @Test
    fun theServerRefusesAKeyAndTheUserStaysSignedOut() {
        launch(token = null)
        val login = waitForScreen<LoginFragment>()

        // An empty key is reported without a request.
        login.click(R.id.button_login_enter)
        // The toast is read with no wait, so the empty-key check must run synchronously on the
        // click.
        assertEquals("Введіть ключ", ShadowToast.getTextOfLatestToast())

        login.find<AppCompatEditText>(R.id.edit_text_login_enter_key).setText("ABCD-1234")
        // The main progress bar shows while the request runs.
        val progressBar = activity.findViewById<View>(R.id.progress_bar_main)
        login.find<View>(R.id.button_login_enter).performClick()
        // The bar is checked straight after the click, before any idle, so it must be shown at the
        // moment the request starts.
        assertEquals(View.VISIBLE, progressBar.visibility)
        // Any toast containing 401, the status of the refusal, ends the wait.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast().contains("401") }
        assertEquals(View.GONE, progressBar.visibility)
        // The stored user must not be marked authorized after the refusal.
        assertFalse(storedUser().isAuthorized)
        assertTrue(topScreen() is LoginFragment)

        login.click(R.id.text_view_login_no_key)
        waitForScreen<NoKeyFragment>()
    }
}
