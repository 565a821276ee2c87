/*
 * Checks the subject list filled from the backend and its links to settings, search and a
 * subject's menu. It also checks the load error shown when the server address points at a port
 * nothing listens on.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v7.widget.RecyclerView
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SearchFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SettingFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment

class SubjectListTest : AppTest() {

    @Test
    fun listsTheServersSubjectsAndOpensMenuSearchAndSettings() {
        launch()
        val subjects = waitForScreen<SubjectListFragment>()
        val list = subjects.find<RecyclerView>(R.id.recycler_view_subject_list_container).waitForItems(3)
        // The titles must follow the order of the subjects in data.
        assertEquals(data["subjects"].map { it["name"].asText() }, list.titles())

        subjects.click(R.id.image_view_subject_list_setting)
        waitForScreen<SettingFragment>()
        back()
        subjects.click(R.id.text_view_subject_list_search)
        waitForScreen<SearchFragment>()
        back()

        list.tapItem(2)
        val menu = waitForScreen<MenuFragment>()
        // Tapping position 2 passes the id of the third subject in data.
        assertEquals(data["subjects"][2]["id"].asInt(), menu.arguments!!.getInt("subjectId"))
    }

    @Test
    fun aDeadServerShowsALoadError() {
        val liveUrl = backend.url // started first, so launch() does not set the address back
        // A free port is taken and closed at once, so nothing listens there when the app connects.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(TestApiModule.SERVER_URL_PROPERTY, "http://127.0.0.1:$port/")
        try {
            launch()
            waitUntil("the load error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_error) }
            val list = waitForScreen<SubjectListFragment>().find<RecyclerView>(R.id.recycler_view_subject_list_container)
            // After the error the list stays empty.
            assertEquals(0, list.adapter!!.itemCount)
        } finally {
            // The finally block restores the live address, so later tests reach the backend again
            // even if this one fails.
            System.setProperty(TestApiModule.SERVER_URL_PROPERTY, liveUrl)
        }
    }
}
