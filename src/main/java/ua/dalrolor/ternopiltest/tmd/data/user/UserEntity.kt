/*
 * Holds the user's session token, reading positions, display settings and saved progress JSON.
 */
package ua.dalrolor.ternopiltest.tmd.data.user

import ua.dalrolor.ternopiltest.tmd.R

data class UserEntity(
    var token: String? = null,
    var lastSavedQuestion: Int = 0,
    var lastSavedQuestionToRead: Int = 0,
    var isShowTrueAnswerEnabled: Boolean = true,
    var style: Int = R.style.TestItemCalibri,
    var textSize: Int = 16,
    var progressJson: String = ""
) {
    /**
     * True only for a non-null, non-empty token.
     */
    val isAuthorized: Boolean
        get() = !token.isNullOrEmpty()
}
