/*
 * Shows the menu for one subject. The subject code passed to newInstance travels in the fragment
 * arguments, is read back in onCreate, and is added to every sub-menu navigation. Each of the four
 * menu items reports its tap to MenuPresenter. The presenter answers through MenuView with a type
 * value, which navigateToSubMenu hands to the host's MenuRouter together with the subject.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.MenuModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.MenuView
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter
import ua.dalrolor.ternopiltest.tmd.ui.view.MenuItemView

class MenuFragment : BaseFragment(), MenuView {

    companion object {

        private const val KEY_SUBJECT_ID = "subjectId"

        /**
         * Keeping the code in the arguments Bundle rather than a field lets it outlive fragment
         * recreation, because Android rebuilds the fragment with its saved arguments.
         */
        fun newInstance(subjectCode: Int): MenuFragment {
            val menuFragment = MenuFragment()

            val args = Bundle()
            args.putInt(KEY_SUBJECT_ID, subjectCode)
            menuFragment.arguments = args

            return menuFragment
        }

    }

    @InjectPresenter
    lateinit var menuPresenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter() =
        ApplicationLoader.applicationComponent.menuComponent(MenuModule())
            .menuPresenter()

    private var subjectId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments or the key is missing; newInstance(5) gives
        // subjectId 5 here.
        subjectId = arguments?.getInt(KEY_SUBJECT_ID, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MenuItemView>(R.id.menu_item_menu_read)
                .setOnClickListener { menuPresenter.onReadTestClicked() }

        view.findViewById<MenuItemView>(R.id.menu_item_menu_solve)
                .setOnClickListener { menuPresenter.onSolveClicked() }

        view.findViewById<MenuItemView>(R.id.menu_item_menu_exam)
                .setOnClickListener { menuPresenter.onExamTestClicked() }

        view.findViewById<MenuItemView>(R.id.menu_item_menu_mistakes)
                .setOnClickListener { menuPresenter.onMistakesClicked() }
    }

    /**
     * For subjectId 5 and type 2 this calls navigateToSubMenu(5, 2). The router must be a
     * MenuRouter or the cast throws ClassCastException.
     */
    override fun navigateToSubMenu(type: Int) {
        (router as MenuRouter).navigateToSubMenu(subjectId, type)
    }
}
