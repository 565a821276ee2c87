/*
 * Checks UserDataStore and UserManager as Wiring builds them over the Robolectric application's
 * preferences; someone fills many fields, so any one lost between save and load fails an equality
 * check.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity

/** The signed-in user and the settings live in the app's preferences, behind UserManager. */
@RunWith(RobolectricTestRunner::class)
class UserStoreTest {
    private val store = Wiring.userStore()
    private val someone = UserEntity("token-1", lastSavedQuestion = 31, lastSavedQuestionToRead = 17,
            isShowTrueAnswerEnabled = false, style = R.style.TestItemVerdana, textSize = 22,
            progressJson = """{"map":{"3 READ":9}}""")

    @Test
    fun anEmptyStoreLoadsAFreshSignedOutUserAndEverySavedFieldComesBack() {
        // An empty store gives a user with an empty token, who is not authorized.
        assertEquals(UserEntity(token = ""), store.load())
        assertFalse(store.load().isAuthorized)

        store.save(someone)
        assertEquals(someone, store.load())

        store.clear()
        assertEquals(UserEntity(token = ""), store.load())
    }

    @Test
    fun userManagerEmitsTheCurrentUserThenEachUpdateAndSavesIt() {
        store.save(someone)
        val manager = Wiring.userManager()
        val seen = manager.getUserObservable().test()
        val next = someone.copy(token = "token-2", textSize = 14)
        manager.update(next)

        // Subscribing gets the stored user at once, then the update.
        seen.assertValues(someone, next)
        assertSame(next, manager.getUserEntity())
        assertEquals(next, store.load())
        // A new UserManager reads the update back, so update also saved it.
        assertEquals(next, Wiring.userManager().getUserEntity())
    }
}
