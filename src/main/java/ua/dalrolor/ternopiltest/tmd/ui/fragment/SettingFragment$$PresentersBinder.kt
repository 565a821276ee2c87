/*
 * Tells Moxy how to fill SettingFragment's settingPresenter field: getPresenterFields returns a
 * single field descriptor, whose providePresenter asks the fragment to build the presenter and
 * whose bind casts the result and stores it back into the fragment.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter

// Moxy looks this binder up by its class name
class `SettingFragment$$PresentersBinder` : PresenterBinder<SettingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingFragment>> {
        val fields = ArrayList<PresenterField<SettingFragment>>(1)
        fields.add(settingPresenterBinder())
        return fields
    }

    /**
     * Registers the field as LOCAL with no explicit tag, keyed to the settingPresenter property
     * and the SettingPresenter class.
     */
    inner class settingPresenterBinder : PresenterField<SettingFragment>("settingPresenter", PresenterType.LOCAL, null, SettingPresenter::class.java) {

        override fun bind(fragment: SettingFragment, presenter: MvpPresenter<*>?) {
            fragment.settingPresenter = presenter as SettingPresenter
        }

        override fun providePresenter(fragment: SettingFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
