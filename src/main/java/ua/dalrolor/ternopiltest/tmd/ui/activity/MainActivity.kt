/*
 * Shows screens as fragments in two containers and applies UI changes requested by the presenter.
 * Moxy fills mainPresenter through the binder, which calls providePresenter to build it. Each
 * MenuRouter navigate method uses one of four helpers, chosen by two things: main or bottom
 * container, and replace or add. Every helper begins a transaction, sets either slide animations
 * or the standard open transition, replaces or adds the fragment, optionally pushes it onto the
 * back stack, and commits.
 */
package ua.dalrolor.ternopiltest.tmd.ui.activity

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlinx.android.synthetic.main.activity_main.*
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.MainModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.MainView
import ua.dalrolor.ternopiltest.tmd.ui.extension.visibility
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamResultFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamTestFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MistakesFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.NoKeyFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SearchFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SettingFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

class MainActivity : BaseActivity(), MainView, MenuRouter {

    /**
     * Assigned by the binder's bind; reading it before Moxy binds it throws, because it is
     * lateinit.
     */
    @InjectPresenter
    lateinit var mainPresenter: MainPresenter

    /**
     * Called through the binder when a presenter must be created; each call builds a fresh
     * component with a new MainModule.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenter = ApplicationLoader.applicationComponent
            .mainComponent(MainModule())
            .mainPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view methods below use synthetic views from this layout, so they work only after
        // this call.
        setContentView(R.layout.activity_main)
    }

    override fun navigateToLogin() {
        // Replaces the bottom container without a back stack entry, so Back cannot return to the
        // previous bottom fragment; menuAnimation defaults to false, giving the open transition.
        setBottomFragment(LoginFragment.newInstance(), false)
    }

    override fun navigateToNoKey() {
        // Adds on top of the current bottom fragment instead of replacing it, so the fragment
        // beneath stays attached until this entry is popped.
        addBottomFragment(NoKeyFragment.newInstance(), true, true)
    }

    override fun navigateToMenu(subjectId: Int) {
        // Replaces the bottom container with vertical slide animations and a back stack entry, so
        // Back restores the previous bottom fragment.
        setBottomFragment(MenuFragment.newInstance(subjectId), true, true)
    }

    override fun navigateToSubMenu(subjectId: Int, type: Int) {
        setBottomFragment(SubMenuFragment.newInstance(subjectId, type), true, true)
    }

    override fun navigateToTest(subjectId: Int, testCode: Int, isReadMode: Boolean) {
        // Replaces the main container with horizontal slide animations; Back pops it.
        setFragment(TestFragment.newInstance(subjectId, testCode, isReadMode), true, true)
    }

    override fun navigateToSubjectList() {
        // Animated, but kept off the back stack, so Back does not return to the replaced fragment.
        setBottomFragment(SubjectListFragment.newInstance(), false, true)
    }

    override fun navigateToExamTest(questionCount: Int) {
        setFragment(ExamTestFragment.newInstance(questionCount), true, true)
    }

    override fun navigateToSearch() {
        setFragment(SearchFragment.newInstance(), true, true)
    }

    override fun navigateToSetting() {
        setFragment(SettingFragment.newInstance(), true, true)
    }

    override fun navigateToMistakes(isReadMode: Boolean) {
        // Added over the current main fragment, which stays attached underneath.
        addFragment(MistakesFragment.newInstance(isReadMode), true, true)
    }

    override fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int) {
        // menuAnimation is false, so the open transition is used; the add keeps the exam test
        // fragment attached beneath the result.
        addFragment(ExamResultFragment.newInstance(questionCount, trueAnswerCount), true, false)
    }

    override fun setProgressBarMainVisibility(isVisible: Boolean) {
        progress_bar_main.visibility(isVisible)
    }

    override fun setBackgroundGradient(@DrawableRes backgroundResId: Int) {
        constraint_layout_main_container.setBackgroundResource(backgroundResId)
    }

    override fun setImage(@DrawableRes imageResId: Int) {
        image_view_main.setImageResource(imageResId)
    }

    /**
     * Example: navigateToTest passes true, true, so TestFragment enters from the right while the
     * old one leaves to the left. Popping runs from_left/to_right, the mirror of that slide.
     */
    private fun setFragment(fragment: Fragment, addToBackStack: Boolean, menuAnimation: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        // Custom animations and the standard transition are alternatives; exactly one is set per
        // transaction.
        if (menuAnimation) {
            transaction.setCustomAnimations(
                    R.anim.menu_translation_from_right,
                    R.anim.menu_translation_to_left,
                    R.anim.menu_translation_from_left,
                    R.anim.menu_translation_to_right
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        val replaceTransaction = transaction.replace(R.id.frame_layout_main_fragment_container, fragment)
        if (addToBackStack) {
            replaceTransaction.addToBackStack(null)
        }
        // The change is applied asynchronously, and commit throws IllegalStateException if the
        // activity has already saved its state.
        replaceTransaction.commit()
    }

    /**
     * Same as setFragment except that add keeps the existing fragment in the main container.
     */
    private fun addFragment(fragment: Fragment, addToBackStack: Boolean, menuAnimation: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (menuAnimation) {
            transaction.setCustomAnimations(
                    R.anim.menu_translation_from_right,
                    R.anim.menu_translation_to_left,
                    R.anim.menu_translation_from_left,
                    R.anim.menu_translation_to_right
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        val addTransaction = transaction.add(R.id.frame_layout_main_fragment_container, fragment)
        if (addToBackStack) {
            addTransaction.addToBackStack(null)
        }
        addTransaction.commit()
    }

    /**
     * Bottom-container counterpart of setFragment; it slides vertically (from top, to bottom)
     * instead of horizontally.
     */
    private fun setBottomFragment(fragment: Fragment, addToBackStack: Boolean, menuAnimation: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (menuAnimation) {
            transaction.setCustomAnimations(
                    R.anim.menu_translation_from_top,
                    R.anim.menu_translation_to_bottom,
                    R.anim.menu_translation_from_bottom,
                    R.anim.menu_translation_to_top
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        val replaceTransaction = transaction.replace(R.id.frame_layout_main_fragment_bottom_container, fragment)
        if (addToBackStack) {
            replaceTransaction.addToBackStack(null)
        }
        replaceTransaction.commit()
    }

    /**
     * Bottom-container counterpart of addFragment, with the same vertical animation set as
     * setBottomFragment.
     */
    private fun addBottomFragment(fragment: Fragment, addToBackStack: Boolean, menuAnimation: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (menuAnimation) {
            transaction.setCustomAnimations(
                    R.anim.menu_translation_from_top,
                    R.anim.menu_translation_to_bottom,
                    R.anim.menu_translation_from_bottom,
                    R.anim.menu_translation_to_top
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        val addTransaction = transaction.add(R.id.frame_layout_main_fragment_bottom_container, fragment)
        if (addToBackStack) {
            addTransaction.addToBackStack(null)
        }
        addTransaction.commit()
    }
}
