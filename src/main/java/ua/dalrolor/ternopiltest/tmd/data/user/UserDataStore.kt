/*
 * Stores a UserEntity in SharedPreferences with one key per field and rebuilds it on load. save
 * writes every field in one editor, and load reads each key back with the same defaults as
 * UserEntity, except the token. clear wipes the whole preferences file. The companion constants
 * are the key names, so renaming one makes load fall back to the default for data saved under the
 * old name.
 */
package ua.dalrolor.ternopiltest.tmd.data.user

import android.content.SharedPreferences
import ua.dalrolor.ternopiltest.tmd.R

class UserDataStore(private val sharedPreferences: SharedPreferences) {

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a load
     * right after save already sees the new values.
     */
    fun save(user: UserEntity) {
        sharedPreferences
            .edit()
            .putString(KEY_TOKEN, user.token)
            .putInt(KEY_LAST_SAVED_QUESTION, user.lastSavedQuestion)
            .putInt(KEY_LAST_SAVED_QUESTION_TO_READ, user.lastSavedQuestionToRead)
            .putBoolean(KEY_IS_SHOW_TRUE_ANSWER_ENABLED, user.isShowTrueAnswerEnabled)
            .putInt(KEY_STYLE, user.style)
            .putInt(KEY_TEXT_SIZE, user.textSize)
            .putString(KEY_PROGRESS_JSON, user.progressJson)
            .apply()
    }

    fun load(): UserEntity {
        val result = UserEntity()
        // A missing token gives an empty string rather than null; isAuthorized is false either
        // way.
        result.token = sharedPreferences.getString(KEY_TOKEN, "")
        result.lastSavedQuestion = sharedPreferences.getInt(KEY_LAST_SAVED_QUESTION, 0)
        result.lastSavedQuestionToRead = sharedPreferences.getInt(KEY_LAST_SAVED_QUESTION_TO_READ, 0)
        result.isShowTrueAnswerEnabled = sharedPreferences.getBoolean(KEY_IS_SHOW_TRUE_ANSWER_ENABLED, true)
        result.style = sharedPreferences.getInt(KEY_STYLE, R.style.TestItemCalibri)
        result.textSize = sharedPreferences.getInt(KEY_TEXT_SIZE, 16)
        // The elvis keeps progressJson non-null if the stored value comes back null.
        result.progressJson = sharedPreferences.getString(KEY_PROGRESS_JSON, "") ?: ""
        return result
    }

    /**
     * Removes every key in these preferences, not only the seven listed below.
     */
    fun clear() {
        sharedPreferences
            .edit()
            .clear()
            .apply()
    }

    companion object {
        const val KEY_TOKEN = "token"
        const val KEY_LAST_SAVED_QUESTION = "lastSavedQuestion"
        const val KEY_LAST_SAVED_QUESTION_TO_READ = "lastSavedQuestionToRead"
        const val KEY_IS_SHOW_TRUE_ANSWER_ENABLED = "isShowTrueAnswerEnabled"
        const val KEY_STYLE = "style"
        const val KEY_TEXT_SIZE = "textSize"
        const val KEY_PROGRESS_JSON = "progressJson"
    }
}
