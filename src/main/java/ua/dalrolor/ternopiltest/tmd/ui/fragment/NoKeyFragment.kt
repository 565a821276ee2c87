/*
 * Shows a screen offering a fixed phone number and forwards its three taps (call icon, number
 * text, OK button) to NoKeyPresenter. The presenter answers through the NoKeyView callbacks
 * implemented here: opening the dialer, copying the number to the clipboard, or popping the back
 * stack. The presenter is built by the dependency graph in providePresenter and assigned to
 * noKeyPresenter by the library. Click handlers are attached in onViewCreated, so taps reach the
 * presenter only after the layout from onCreateView is in place.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.NoKeyModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.NoKeyView

class NoKeyFragment : BaseFragment(), NoKeyView {
    companion object {
        fun newInstance(): NoKeyFragment = NoKeyFragment()
    }

    @InjectPresenter
    lateinit var noKeyPresenter: NoKeyPresenter

    @ProvidePresenter
    fun providePresenter(): NoKeyPresenter {
        // Each call creates a new NoKeyModule subcomponent and asks it for a presenter.
        return ApplicationLoader.applicationComponent.noKeyComponent(NoKeyModule()).noKeyPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_no_key, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() returns the view inflated in onCreateView, so the !! does not fail here.
        getView()!!.findViewById<AppCompatImageView>(R.id.image_view_no_key_call)
                .setOnClickListener { noKeyPresenter.onCallClick() }
        getView()!!.findViewById<AppCompatTextView>(R.id.text_view_no_key_phone_number)
                .setOnClickListener { noKeyPresenter.onPhoneNumberClick() }
        getView()!!.findViewById<AppCompatButton>(R.id.button_no_key_ok)
                .setOnClickListener { noKeyPresenter.onOkButtonClick() }
    }

    override fun requestCall() {
        // ACTION_DIAL only opens the dialer with the number from the string resource filled in; it
        // does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${getString(R.string._380672711255)}")))
    }

    override fun closeFragment() {
        // Nothing happens when the fragment has no fragmentManager, for example once it is
        // detached.
        fragmentManager?.popBackStack()
    }

    override fun copyPhoneNumber() {
        // With no context the copy and the toast are both skipped; a missing clipboard service
        // skips only the copy, and the toast still shows.
        context?.let {
            ContextCompat.getSystemService(it, ClipboardManager::class.java)
                    ?.setPrimaryClip(
                            ClipData.newPlainText("phone_number", getString(R.string._380672711255))
                    )
            showToast(getString(R.string.phone_number_copied))
        }
    }
}
