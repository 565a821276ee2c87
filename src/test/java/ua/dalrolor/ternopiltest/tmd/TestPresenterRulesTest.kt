/*
 * Drives TestPresenter, built by TestModule over ApiDouble, with RecordingView in place of the
 * screen. Each test opens new presenters on one shared interactor and idles the main looper until
 * the view hears something. It then compares the view calls, the API calls or the progress map
 * saved in preferences. The stored user puts subjects 7 and 8 on both sides of the resume
 * threshold in each mode.
 */
package ua.dalrolor.ternopiltest.tmd

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import ua.dalrolor.ternopiltest.tmd.data.ProgressEntity
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.TestView

/**
 * TestPresenter keeps a position per progress key ("<subject> SOLVE", "<subject> READ" or the
 * file code), offers to resume above 5, uploads each 20 answers before every 20th, and after a
 * failed page hides the progress bar and loads again on the next scroll.
 */
@RunWith(RobolectricTestRunner::class)
class TestPresenterRulesTest {

    private class RecordingView : TestView {
        val calls = mutableListOf<String>()
        override fun notifyTestItemsChanged() { calls += "items changed" }
        override fun notifyTestItemsInserted(position: Int) { calls += "inserted $position" }
        override fun notifyTestItemChanged(position: Int) { calls += "changed $position" }
        override fun showErrorSnack(errorMessage: String?) { calls += "error $errorMessage" }
        override fun showDialog(testNumber: Int) { calls += "dialog $testNumber" }
        override fun showDialogToRead(testNumber: Int) { calls += "dialog to read $testNumber" }
        override fun scrollToEnd() { calls += "scroll to end" }
        override fun setProgressBarVisibility(isVisible: Boolean) { calls += "progress $isVisible" }
    }

    // The right answer carries markup; the screen hands on the text that its slot shows, "right".
    private val api = ApiDouble((1..50).map { question(it, "<b>right</b>", "[wrong]") })
    private val userManager = Wiring.userManager(UserEntity("t", progressJson =
            """{"map":{"7 SOLVE":6,"7 READ":5,"8 SOLVE":5,"8 READ":6,"301":40}}"""))
    private val module = TestModule()
    private val interact = module.provideTestInteract(Wiring.testService(userManager, api.methods), userManager)

    private fun open(subjectId: Int, fileCode: Int, isReadMode: Boolean): Pair<TestPresenter, RecordingView> {
        val presenter = module.provideTestPresenter(interact)
        val view = RecordingView()
        presenter.attachView(view)
        presenter.setInitialValues(subjectId, fileCode, isReadMode)
        return presenter to view
    }

    /** What the screen did on opening: the resume dialog, or the first page it loaded. */
    private fun opening(subjectId: Int, fileCode: Int, isReadMode: Boolean): String {
        // The field lives for the whole test, so this keeps earlier openings out of the result.
        api.calls.clear()
        val (presenter, view) = open(subjectId, fileCode, isReadMode)
        Wiring.idleUntil("the dialog or the questions") { view.calls.isNotEmpty() }
        // Each call reads as its name, first argument and the arguments after the second:
        // getAllTests with 7, one skipped value, 0 and 50 reads "getAllTests 7 [0, 50]".
        return (view.calls.filter { it.startsWith("dialog") } +
                api.calls.map { (name, args) -> "$name ${args[0]} ${args.drop(2)}" }).joinToString()
    }

    private fun savedProgress() =
            Gson().fromJson(Wiring.userStore().load().progressJson, ProgressEntity::class.java).map

    @Test
    fun aSavedPositionAboveFiveOfTheSameModeOffersToResume() {
        // 7 SOLVE is 6, above 5, so solving subject 7 shows the dialog and loads nothing; 7 READ
        // is only 5, so reading loads the first 50 at once.
        assertEquals("dialog 6", opening(7, -1, false))
        assertEquals("getAllTests 7 [0, 50]", opening(7, -1, true))
        // Subject 8 turns it round: 8 SOLVE at 5 loads, while 8 READ at 6 offers to read on from
        // 6.
        assertEquals("getAllTests 8 [0, 50]", opening(8, -1, false))
        assertEquals("dialog to read 6", opening(8, -1, true))
        // File tests never offer to resume, whatever their saved position.
        assertEquals("getFileTests 301 [0, 50]", opening(7, 301, false))
        assertEquals("getFileTests 301 [0, 50]", opening(7, 301, true))
    }

    private fun leaveAt(position: Int, subjectId: Int, fileCode: Int, isReadMode: Boolean) {
        val (presenter, view) = open(subjectId, fileCode, isReadMode)
        Wiring.idleUntil("the questions") { "items changed" in view.calls }
        presenter.onScroll(position)
        presenter.onDestroy()
    }

    @Test
    fun leavingSavesThePositionUnderItsOwnKeyOnly() {
        leaveAt(18, 7, -1, true)
        leaveAt(20, 9, -1, false)
        // File 302 saves under "302" alone; the keys of subject 7 keep their values.
        leaveAt(3, 7, 302, false)
        assertEquals(mapOf("7 SOLVE" to 6, "7 READ" to 18, "8 SOLVE" to 5, "8 READ" to 6, "301" to 40,
                "9 SOLVE" to 20, "302" to 3), savedProgress())
    }

    @Test
    fun answeringEachTwentiethUploadsTheTwentyBeforeIt() {
        val (presenter, view) = open(1, -1, false)
        Wiring.idleUntil("the questions") { "items changed" in view.calls }
        // Each upload is the second argument of its updateStatistic call, a list of "<id>=<1|0>"
        // where id is position + 1.
        val uploads = { api.calls("updateStatistic").map { it[1] } }

        presenter.onItemClick(0, "right")
        assertEquals(emptyList<Any>(), uploads())
        presenter.onItemClick(20, "right")
        // Answering position 20 sends positions 0 to 19: id 1 as right and the 19 unanswered as 0.
        // Position 20 itself waits for the next upload.
        assertEquals(listOf("1=1") + (2..20).map { "$it=0" }, uploads().single())

        // Positions 21 to 39: odd ones right, even ones wrong, 25 left unanswered.
        for (position in 21..39) if (position != 25) presenter.onItemClick(position, if (position % 2 == 1) "right" else "wrong")
        // 41 is not a twentieth position, so nothing uploads while position 40 is still
        // unanswered.
        presenter.onItemClick(41, "right")
        assertEquals(1, uploads().size)
        presenter.onItemClick(40, "wrong")
        // Positions 20 to 39 become ids 21 to 40. Position 20 and the odd positions give 1, while
        // the even ones and the unanswered 25 give 0, e.g. "22=1", "23=0", "26=0".
        val expected = (20..39).map { "${it + 1}=${if (it == 20 || it % 2 == 1 && it != 25) 1 else 0}" }
        assertEquals(expected, uploads().last())
        // A second answer to the same question is ignored and uploads nothing again.
        presenter.onItemClick(40, "right")
        assertEquals(2, uploads().size)
    }

    @Test
    fun aFailedPageHidesTheProgressBarAndTheNextScrollLoadsIt() {
        // Subject 9 has no saved position and file tests never offer to resume, so each opening
        // goes straight to the first page.
        for ((fileCode, isReadMode) in listOf(-1 to false, -1 to true, 301 to false, 301 to true)) {
            api.failure = IOException("offline")
            val (presenter, view) = open(9, fileCode, isReadMode)
            Wiring.idleUntil("the error") { "error offline" in view.calls }
            assertEquals("progress false", view.calls.last())
            api.failure = null
            presenter.onScrollToBottom()
            Wiring.idleUntil("the page") { "items changed" in view.calls }
            // The bar is shown and hidden around the failed page, then again around the retry that
            // the scroll started.
            assertEquals(listOf("progress true", "error offline", "progress false", "progress true", "items changed",
                    "progress false"), view.calls)
        }
    }
}
