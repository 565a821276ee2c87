/*
 * Exercises the no-key screen reached from login: the call icon starts a dial intent, a tap on the
 * number copies it to the clipboard with a toast, and OK closes the screen back to login.
 */
package ua.dalrolor.ternopiltest.tmd

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.NoKeyFragment

class NoKeyTest : AppTest() {

    @Test
    fun callCopyAndClose() {
        launch(token = null)
        waitForScreen<LoginFragment>().click(R.id.text_view_login_no_key)
        val noKey = waitForScreen<NoKeyFragment>()

        noKey.click(R.id.image_view_no_key_call)
        // Robolectric records started activities on the activity's shadow instead of launching
        // them, so the dial intent is read from there.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+380672711255", dial.data.toString())

        noKey.click(R.id.text_view_no_key_phone_number)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("+380672711255", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Номер телефону скопійовано", ShadowToast.getTextOfLatestToast())

        // A second tap on OK, after the screen has closed, changes nothing.
        val ok = noKey.find<View>(R.id.button_no_key_ok)
        ok.performClick()
        waitForScreen<LoginFragment>()
        // The view reference was taken before the close, so this click lands on the closed
        // screen's view, and login must still be on top.
        ok.performClick()
        waitForScreen<LoginFragment>()
    }
}
