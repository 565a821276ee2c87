package ua.dalrolor.ternopiltest.tmd

import android.support.v7.widget.RecyclerView
import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MistakesFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment

class MistakesTest : AppTest() {

    private val token = "token-MistakesTest"

    @Test
    fun theQuestionsRecordedWrongAreReadThenSolved() {
        launch()
        val subMenu = openSubMenu(0, R.id.menu_item_menu_mistakes)

        // Nothing recorded yet for this token: an empty list.
        subMenu.click(R.id.menu_item_sub_menu_read)
        var list = openMistakes()
        assertEquals(0, list.adapter!!.itemCount)
        (topScreen() as MistakesFragment).click(R.id.image_view_mistakes_back)
        assertEquals(subMenu, waitForScreen<SubMenuFragment>())

        // Setup: statistics as the app uploads them, two wrong and one right.
        val wrong = listOf(backend.questions[70], backend.questions[3])
        val right = backend.questions[5]
        uploadStatistic(wrong.map { it.id() to false } + (right.id() to true))

        // Read mode shows the wrong ones, in the order recorded, with their right answers.
        subMenu.click(R.id.menu_item_sub_menu_read)
        list = openMistakes().waitForItems(2)
        assertEquals(wrong, (0 until list.adapter!!.itemCount).map { list.item(it).question() })
        wrong.forEachIndexed { i, question ->
            assertEquals(question.colours(rightShown = true, wrongPicked = false), list.item(i).answerColours())
        }
        (topScreen() as MistakesFragment).click(R.id.image_view_mistakes_back)

        // Solve mode shows them unanswered, and an answer is marked.
        waitForScreen<SubMenuFragment>().click(R.id.menu_item_sub_menu_solve)
        list = openMistakes().waitForItems(2)
        assertEquals(wrong, (0 until list.adapter!!.itemCount).map { list.item(it).question() })
        assertEquals(wrong[0].colours(rightShown = false, wrongPicked = false), list.item(0).answerColours())
        list.item(0).answer(right = false)
        assertEquals(wrong[0].colours(rightShown = true, wrongPicked = true), list.item(0).answerColours())
    }

    /** The mistakes screen once its load has ended (the main progress bar hidden again). */
    private fun openMistakes(): RecyclerView {
        val screen = waitForScreen<MistakesFragment>()
        val progressBar = activity.findViewById<View>(R.id.progress_bar_main)
        waitUntil("the mistakes") { progressBar.visibility == View.GONE }
        return screen.find(R.id.recycler_view_mistakes_container)
    }

    /** Sends the statistic request to the stand-in as the app does, with this test's token. */
    private fun uploadStatistic(answers: List<Pair<Int, Boolean>>) {
        val query = answers.joinToString("") { (id, right) -> "&statistic%5B%5D=$id%3D${if (right) 1 else 0}" }
        val connection = URL("${backend.url}api/statistic/store/android?token=$token$query")
                .openConnection() as HttpURLConnection
        connection.setRequestProperty("token", "Bearer $token")
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
