package ua.dalrolor.ternopiltest.tmd

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import backend.BackendStub
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Paths
import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule
import ua.dalrolor.ternopiltest.tmd.ui.activity.MainActivity
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment

/**
 * Runs the app in Robolectric against the backend stand-in, started once on a free loopback port
 * with the app's server setting pointing at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        init {
            // Robolectric's legacy AbsSpinner shadow calls onItemSelected on every setSelection,
            // even of the selected item, which Android does not; the settings screen, which
            // selects its stored font whenever the settings change, would then loop for ever.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }

        val backend: BackendStub by lazy {
            BackendStub(Paths.get("stubs/backend/data.json")).apply {
                start(0)
                System.setProperty(TestApiModule.SERVER_URL_PROPERTY, url)
            }
        }

        /** The stand-in's data file: its subjects and files, which the stand-in only serves. */
        val data: JsonNode by lazy { ObjectMapper().readTree(Paths.get("stubs/backend/data.json").toFile()) }
    }

    protected lateinit var activity: MainActivity

    /**
     * Launches MainActivity as Android does. A token, if given, is stored first through the app's
     * own store, as test code alone may do: the stand-in's login refuses every key. The
     * show-right-answer setting is stored with it (on by default, as for a new user).
     */
    protected fun launch(token: String? = "token-${javaClass.simpleName}", showRightAnswer: Boolean = true): MainActivity {
        backend.port
        if (token != null) {
            UserDataStore(preferences()).save(UserEntity(token, isShowTrueAnswerEnabled = showRightAnswer))
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    protected fun preferences() = RuntimeEnvironment.getApplication()
            .getSharedPreferences(UserManagerModule.PREFERENCES_NAME, Context.MODE_PRIVATE)

    protected fun storedUser() = UserDataStore(preferences()).load()

    /** Runs what the main thread has due, letting the clock pass for layout and animations. */
    protected fun idle() = Wiring.idle()

    /** Idles the main thread until the condition holds; the stand-in answers on other threads. */
    protected fun waitUntil(what: String, condition: () -> Boolean) = Wiring.idleUntil(what, condition)

    /** The screen on top of either fragment container. */
    protected fun topScreen(): Fragment? {
        val manager = activity.supportFragmentManager
        return manager.findFragmentById(R.id.frame_layout_main_fragment_container)
                ?: manager.findFragmentById(R.id.frame_layout_main_fragment_bottom_container)
    }

    protected inline fun <reified T : Fragment> waitForScreen(): T {
        waitUntil(T::class.java.simpleName) { topScreen() is T && topScreen()!!.isResumed }
        return topScreen() as T
    }

    protected fun <T : View> Fragment.find(id: Int): T = view!!.findViewById(id)

    protected fun Fragment.click(id: Int) {
        find<View>(id).performClick()
        idle()
    }

    /** Waits until the list shows at least count items, laid out. */
    protected fun RecyclerView.waitForItems(count: Int): RecyclerView {
        waitUntil("$count items") { adapter!!.itemCount >= count && childCount > 0 }
        return this
    }

    /** Brings the item into view and returns its view. */
    protected fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The titles a list screen shows, item by item. */
    protected fun RecyclerView.titles(): List<String> = (0 until adapter!!.itemCount).map {
        item(it).findViewById<TextView>(R.id.text_view_list_item_title).text.toString()
    }

    /** Taps a list screen's item. */
    protected fun RecyclerView.tapItem(position: Int) {
        item(position).findViewById<View>(R.id.linear_layout_list_item_container).performClick()
        idle()
    }

    protected fun back() {
        activity.onBackPressed()
        idle()
    }

    /** From the subject list, opens the menu of the subject at that position. */
    protected fun openMenu(position: Int): MenuFragment {
        waitForScreen<SubjectListFragment>().find<RecyclerView>(R.id.recycler_view_subject_list_container)
                .waitForItems(position + 1).tapItem(position)
        return waitForScreen()
    }

    /** From the subject list: opens the subject at this position, then the menu entry. */
    protected fun openSubMenu(subject: Int, menuEntry: Int): SubMenuFragment {
        openMenu(subject).click(menuEntry)
        return waitForScreen()
    }

    /** A test item's answer slots. */
    protected val answerSlots = listOf(R.id.layout_answer_a, R.id.layout_answer_b, R.id.layout_answer_c,
            R.id.layout_answer_d, R.id.layout_answer_e)

    /** The text a test item's answer slot shows. */
    protected fun View.answerText(slot: Int): String =
            findViewById<View>(slot).findViewById<TextView>(R.id.text_view_answer).text.toString()

    /** The background colour of a test item's answer slot. */
    protected fun View.answerColor(slot: Int): Int =
            (findViewById<View>(slot).findViewById<View>(R.id.text_view_answer).background as ColorDrawable).color

    /** The stand-in's question that this test item shows. */
    protected fun View.question(): BackendStub.Question {
        val text = findViewById<TextView>(R.id.text_view_test_question).text.toString()
        return backend.questions.single { it.question() == text }
    }

    /** Taps this test item's right answer, or its first wrong one. */
    protected fun View.answer(right: Boolean) {
        val question = question()
        val answer = if (right) question.trueAnswer() else question.wrongAnswers()[0]
        findViewById<View>(answerSlots.single { answerText(it) == answer }).performClick()
        idle()
    }

    /** The background colours of this test item's answers, by answer text. */
    protected fun View.answerColours(): Map<String, Int> = answerSlots.associate { answerText(it) to answerColor(it) }

    /** The colours this question's item should show: the right answer green, if shown, and the
     *  first wrong one red, if picked; the others white. */
    protected fun BackendStub.Question.colours(rightShown: Boolean, wrongPicked: Boolean): Map<String, Int> =
            (wrongAnswers() + trueAnswer()).associate {
                it to colour(when {
                    it == trueAnswer() && rightShown -> R.color.colorTrue
                    it == wrongAnswers()[0] && wrongPicked -> R.color.colorAccent
                    else -> R.color.white
                })
            }

    protected fun colour(id: Int) = ContextCompat.getColor(activity, id)
}
