/*
 * Shows the settings screen and relays user input to SettingPresenter, while the presenter pushes
 * state back through the SettingView methods. Moxy gets the presenter from providePresenter, which
 * builds it from the application component, and stores it in the lateinit settingPresenter that
 * every listener depends on. onViewCreated wires the switch, font spinner and plus/minus buttons,
 * then fills a sample question with five answers. setSelectedFont and setTextSize restyle those
 * six text views so the user can preview the chosen font and size.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Build
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.fragment_setting.*

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.SettingView

class SettingFragment : BaseFragment(), SettingView {

    companion object {
        /**
         * Sets no arguments bundle, so nothing is passed to the fragment at creation.
         */
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * Filled by the binder's bind; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var settingPresenter: SettingPresenter

    /**
     * Moxy calls this through the binder's providePresenter when it needs a new presenter; each
     * call builds a fresh SettingModule and subcomponent.
     */
    @ProvidePresenter
    fun providePresenter(): SettingPresenter = ApplicationLoader.applicationComponent
            .settingComponent(SettingModule())
            .settingPresenter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    /**
     * Each answer row, layout_answer_a through layout_answer_e, has its own text_view_answer, so
     * an answer is found by locating the row first and then the text view inside it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isChecked is read inside the click handler, after the toggle, so the presenter receives
        // the new state.
        switch_setting_show_true_answer.setOnClickListener { settingPresenter.onSwitchClicked(switch_setting_show_true_answer.isChecked) }
        spinner_setting_font.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Left empty: losing the selection keeps the current font.
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }

            // This can also fire when an adapter is set or setSelection changes the position, so
            // the presenter may hear back about positions it chose itself.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                settingPresenter.onFontItemSelected(position)
            }
        }
        // The buttons only notify the presenter; the new size arrives through setTextSize.
        text_view_setting_text_size_minus.setOnClickListener { settingPresenter.onMinusClicked() }
        text_view_setting_text_size_plus.setOnClickListener { settingPresenter.onPlusClicked() }
        // Sample question used to preview the chosen font and text size
        (layout_setting_test.findViewById(R.id.text_view_test_question) as AppCompatTextView).text = "Хімічний елемент Бром належить до:"
        ((layout_setting_test.findViewById(R.id.layout_answer_a) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).text = "f-елементів"
        ((layout_setting_test.findViewById(R.id.layout_answer_b) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).text = "g-елементів"
        ((layout_setting_test.findViewById(R.id.layout_answer_c) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).text = "d-елементів"
        ((layout_setting_test.findViewById(R.id.layout_answer_d) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).text = "p-елементів"
        ((layout_setting_test.findViewById(R.id.layout_answer_e) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).text = "s-елементів"
    }

    /**
     * position picks the spinner item, and style is a text appearance style resource applied to
     * the question and all five answers.
     */
    override fun setSelectedFont(position: Int, style: Int) {
        spinner_setting_font.setSelection(position)
        // setTextAppearance(int) exists from API 23; older versions need the overload that takes a
        // Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (layout_setting_test.findViewById(R.id.text_view_test_question) as AppCompatTextView).setTextAppearance(style)
            ((layout_setting_test.findViewById(R.id.layout_answer_a) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(style)
            ((layout_setting_test.findViewById(R.id.layout_answer_b) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(style)
            ((layout_setting_test.findViewById(R.id.layout_answer_c) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(style)
            ((layout_setting_test.findViewById(R.id.layout_answer_d) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(style)
            ((layout_setting_test.findViewById(R.id.layout_answer_e) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(style)
        } else {
            (layout_setting_test.findViewById(R.id.text_view_test_question) as AppCompatTextView).setTextAppearance(context, style)
            ((layout_setting_test.findViewById(R.id.layout_answer_a) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(context, style)
            ((layout_setting_test.findViewById(R.id.layout_answer_b) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(context, style)
            ((layout_setting_test.findViewById(R.id.layout_answer_c) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(context, style)
            ((layout_setting_test.findViewById(R.id.layout_answer_d) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(context, style)
            ((layout_setting_test.findViewById(R.id.layout_answer_e) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextAppearance(context, style)
        }
    }

    override fun setFontSpinnerData(fontArray: List<String>?) {
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws each
        // row of the open list.
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, fontArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Each call replaces the previous adapter, and with it the spinner's current items.
        spinner_setting_font.adapter = adapter
    }

    override fun setSwitchState(isChecked: Boolean) {
        // Setting isChecked from code does not trigger the click listener, so this does not echo
        // back to the presenter.
        switch_setting_show_true_answer.isChecked = isChecked
    }

    override fun showErrorSnack(errorStringResId: Int) {
        // Shows the string resource as a toast through BaseFragment's showToast.
        showToast(errorStringResId)
    }

    /**
     * textSize is in sp. For example, 18 shows "18" in the counter and sets all six preview views
     * to 18 sp, so they follow the system font scale.
     */
    override fun setTextSize(textSize: Int) {
        text_view_setting_text_size.text = textSize.toString()
        (layout_setting_test.findViewById(R.id.text_view_test_question) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        ((layout_setting_test.findViewById(R.id.layout_answer_a) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        ((layout_setting_test.findViewById(R.id.layout_answer_b) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        ((layout_setting_test.findViewById(R.id.layout_answer_c) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        ((layout_setting_test.findViewById(R.id.layout_answer_d) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        ((layout_setting_test.findViewById(R.id.layout_answer_e) as View).findViewById(R.id.text_view_answer) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }
}
