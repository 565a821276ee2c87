/*
 * Backs the settings screen. On first attach it loads the stored user settings once from
 * SettingInteract on an IO thread, then pushes the switch, font and text size to the view on the
 * main thread, and fills the font spinner from fontArray. Each later user action edits the cached
 * userEntity in place and hands the whole entity to updateUser. The handlers read userEntity, so
 * they depend on the load having delivered a value first.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.interact.SettingInteract
import ua.dalrolor.ternopiltest.tmd.presentation.view.SettingView
import ua.dalrolor.ternopiltest.tmd.ui.item.FontItems

@InjectViewState
class SettingPresenter(private val settingInteract: SettingInteract) : BaseMvpPresenter<SettingView>() {

    /**
     * Set only by the load subscription. Every handler mutates this same object and sends it back.
     */
    private lateinit var userEntity : UserEntity
    /**
     * The order here defines the spinner positions, so indexes 0 to 3 must match the 0 to 3
     * mapping in getUserEntity.
     */
    private val fontArray = arrayListOf(FontItems.CALIBRI, FontItems.HELVETICA, FontItems.TIMES_NEW_ROMAN, FontItems.VERDANA)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getUserEntity()
        viewState.setFontSpinnerData(fontArray)
    }

    fun onSwitchClicked(isChecked: Boolean) {
        userEntity.isShowTrueAnswerEnabled = isChecked
        updateUserEntity(userEntity)
    }

    fun onFontItemSelected(position: Int) {
        // Maps the spinner index back to a style resource. Position 3, or any other font, falls
        // through to Verdana.
        when (fontArray[position]) {
            FontItems.CALIBRI -> userEntity.style = R.style.TestItemCalibri
            FontItems.HELVETICA -> userEntity.style = R.style.TestItemHelvetica
            FontItems.TIMES_NEW_ROMAN -> userEntity.style = R.style.TestItemTimesNewRoman
            else -> userEntity.style = R.style.TestItemVerdana
        }
        updateUserEntity(userEntity)
    }

    fun onPlusClicked() {
        // Changes the size by one per tap, so 14 becomes 15, then persists the whole entity.
        userEntity.textSize = userEntity.textSize +1
        updateUserEntity(userEntity)
    }

    fun onMinusClicked() {
        userEntity.textSize = userEntity.textSize -1
        updateUserEntity(userEntity)
    }

    private fun getUserEntity() {
        val disposable  = settingInteract.getUserObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userEntity = it
                viewState.setSwitchState(it.isShowTrueAnswerEnabled)
                // Spinner position of the stored font style
                viewState.setSelectedFont(when (it.style) {
                    R.style.TestItemCalibri -> 0
                    R.style.TestItemHelvetica -> 1
                    R.style.TestItemTimesNewRoman -> 2
                    else -> 3
                }, it.style)
                viewState.setTextSize(it.textSize)
            }, {})

        disposables.add(disposable)
    }

    private fun updateUserEntity(userEntity: UserEntity) {
        settingInteract.updateUser(userEntity)
    }

}
