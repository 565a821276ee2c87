/*
 * Checks what launch opens for the stored token: the login screen for none or an empty one, and
 * the subject list otherwise, with the main background and image set.
 */
package ua.dalrolor.ternopiltest.tmd

import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment

class StartTest : AppTest() {

    @Test
    fun withoutTokenTheLoginScreenOpens() {
        launch(token = null)
        waitForScreen<LoginFragment>()
        // The background and the image are only asserted to be present.
        assertNotNull(activity.findViewById<View>(R.id.constraint_layout_main_container).background)
        assertNotNull(activity.findViewById<ImageView>(R.id.image_view_main).drawable)
    }

    @Test
    fun anEmptyStoredTokenCountsAsSignedOut() {
        launch(token = "")
        waitForScreen<LoginFragment>()
    }

    @Test
    fun withTokenTheSubjectListOpensAndTheProgressBarFollowsItsLoading() {
        launch()
        val progressBar = activity.findViewById<View>(R.id.progress_bar_main)
        waitForScreen<SubjectListFragment>()
        // By the time the list screen is found its load has ended, so the main progress bar must
        // be hidden.
        assertEquals(View.GONE, progressBar.visibility)
    }
}
