/*
 * Shared base for the MVP fragments. It finds its router on the parent fragment, or on the
 * activity if there is no parent, and shows long toasts only while attached to a context.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.widget.Toast

import com.arellomobile.mvp.MvpAppCompatFragment

import ua.dalrolor.ternopiltest.tmd.presentation.view.BaseMvpView
import ua.dalrolor.ternopiltest.tmd.ui.navigation.BaseRouter
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

abstract class BaseFragment : MvpAppCompatFragment(), BaseMvpView {

    /**
     * The cast throws if there is no host or if the host does not implement BaseRouter.
     */
    protected val router: BaseRouter
        get() = (parentFragment ?: activity) as BaseRouter

    fun showToast(text: String?) {
        context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
    }

    fun showToast(stringResId: Int) {
        // A null context skips the toast silently.
        context?.getString(stringResId)?.let { showToast(it) }
    }

    /**
     * This assumes the router is a MenuRouter; any other BaseRouter host makes the cast throw.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        (router as MenuRouter).setProgressBarMainVisibility(isVisible)
    }
}
