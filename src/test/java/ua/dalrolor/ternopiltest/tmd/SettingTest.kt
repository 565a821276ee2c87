/*
 * Changes the three settings and follows them to storage, to the preview on the settings screen,
 * to a question item on the test screen, and back to the settings screen opened again.
 * openSettings waits until the size text is filled, because the stored values arrive after the
 * screen shows. assertShown checks the switch, font, size text and the preview's text sizes in one
 * call. Sizes are compared in px: sp scales by scaledDensity, and textSizes reads the question and
 * each answer slot, six values in all.
 */
package ua.dalrolor.ternopiltest.tmd

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SettingFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment

class SettingTest : AppTest() {

    @Test
    fun theSettingsAreSavedShownInThePreviewAndUsedByTheTestScreen() {
        launch()
        val setting = openSettings()
        // Defaults: right answer shown, Calibri, size 16.
        assertShown(setting, showRightAnswer = true, font = "Calibri", textSize = 16)

        setting.click(R.id.switch_setting_show_true_answer)
        setting.find<Spinner>(R.id.spinner_setting_font).setSelection(2)
        // idle lets the spinner's selection callback run before the size taps.
        idle()
        // From 16, plus, plus, minus, plus ends at 18, one step per tap.
        setting.click(R.id.text_view_setting_text_size_plus)
        setting.click(R.id.text_view_setting_text_size_plus)
        // A tap on minus by mistake, put right with plus.
        setting.click(R.id.text_view_setting_text_size_minus)
        setting.click(R.id.text_view_setting_text_size_plus)

        assertShown(setting, showRightAnswer = false, font = "Times New Roman", textSize = 18)
        val stored = storedUser()
        assertFalse(stored.isShowTrueAnswerEnabled)
        // Font position 2, shown as Times New Roman, is stored as the TestItemTimesNewRoman style.
        assertEquals(R.style.TestItemTimesNewRoman, stored.style)
        assertEquals(18, stored.textSize)

        // The test screen: text of the chosen size, and no right answer shown after a wrong one.
        back()
        // The subject at position 0, its solve sub-menu, then its first file.
        openMenu(position = 0).click(R.id.menu_item_menu_solve)
        waitForScreen<SubMenuFragment>().find<RecyclerView>(R.id.recycler_view_sub_menu_file_container)
                .waitForItems(1).tapItem(0)
        val questions = waitForScreen<TestFragment>().find<RecyclerView>(R.id.recycler_view_search_test_container)
        // The expected first question is the first backend question whose file code is that of the
        // first file in data.
        val question = backend.questions.first { it.fileCode() == data["files"][0]["file_code"].asInt() }
        val item = questions.waitForItems(1).item(0)
        assertEquals(question.question(), item.findViewById<TextView>(R.id.text_view_test_question).text.toString())
        // Question and answers all use the chosen size 18, converted to px.
        assertEquals(List(6) { sp(18) }, item.textSizes())
        val wrong = answerSlots.first { item.answerText(it) != question.trueAnswer() }
        item.findViewById<View>(wrong).performClick()
        idle()
        // With show-right-answer off only the wrong pick is coloured, and every other slot, the
        // right one included, stays white.
        assertEquals(answerSlots.map { if (it == wrong) R.color.colorAccent else R.color.white }
                .map { ContextCompat.getColor(activity, it) },
                answerSlots.map { questions.item(0).answerColor(it) })

        // Opened again, the settings screen shows what is stored.
        repeat(3) { back() }
        assertShown(openSettings(), showRightAnswer = false, font = "Times New Roman", textSize = 18)
    }

    private fun openSettings(): SettingFragment {
        waitForScreen<SubjectListFragment>().click(R.id.image_view_subject_list_setting)
        val setting = waitForScreen<SettingFragment>()
        // The size text is empty until the stored settings arrive, so a filled text means they
        // have loaded.
        waitUntil("the stored settings") { setting.find<TextView>(R.id.text_view_setting_text_size).text.isNotEmpty() }
        return setting
    }

    private fun assertShown(setting: SettingFragment, showRightAnswer: Boolean, font: String, textSize: Int) {
        assertEquals(showRightAnswer, setting.find<SwitchCompat>(R.id.switch_setting_show_true_answer).isChecked)
        assertEquals(font, setting.find<Spinner>(R.id.spinner_setting_font).selectedItem)
        assertEquals(textSize.toString(), setting.find<TextView>(R.id.text_view_setting_text_size).text.toString())
        assertEquals(List(6) { sp(textSize) }, setting.find<View>(R.id.layout_setting_test).textSizes())
    }

    /**
     * scaledDensity includes the font scale, as TextView uses when it turns sp into px.
     */
    private fun sp(size: Int) = size * activity.resources.displayMetrics.scaledDensity

    /** The text sizes of a test item's question and answers, in px. */
    private fun View.textSizes() = listOf(findViewById<TextView>(R.id.text_view_test_question).textSize) +
            answerSlots.map { findViewById<View>(it).findViewById<TextView>(R.id.text_view_answer).textSize }
}
