/*
 * Checks the email helpers on the Robolectric runner: isValidEmail takes a dotted domain and
 * rejects a bare "@" ending or null.
 */
package app.clipboard

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {
    @Test
    fun emailRules() {
        assertTrue(isValidEmail("player.one@mail.example.com"))
        assertFalse(isValidEmail("player@"))
        assertFalse(isValidEmail(null))
        assertTrue(isEmailFormat("player@mail.com"))
        // Capital letters fail isEmailFormat.
        assertFalse(isEmailFormat("Player@Mail.COM"))
    }
}
