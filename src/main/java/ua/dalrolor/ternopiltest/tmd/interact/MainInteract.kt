/*
 * Tells the caller whether the user held by the user manager is authorized.
 */
package ua.dalrolor.ternopiltest.tmd.interact

import ua.dalrolor.ternopiltest.tmd.data.user.UserManager

class MainInteract(private val userManager: UserManager) {

    fun isUserAuthorized(): Boolean {
        return userManager.getUserEntity().isAuthorized
    }

}
