/*
 * Checks two rules outside any screen: how maskSecret hides key strings, and that settings saved
 * through Utils come back unchanged from a fresh read.
 */
package app.compose

import app.util.Utils
import mr.onno.aws.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the profile and preference screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ComposeRulesTest {
    @Test
    fun keyMaskNeverShowsTheLastCharacterNorShortKeys() {
        // Keys under five characters show only ***. Five or six characters show *** and the three
        // before the last. Longer keys keep the first three, nine stars and the three before the
        // last, so abcdefghij gives abc*********ghi.
        assertEquals(listOf("***", "***", "***bcd", "***cde", "abc*********ghi", "AKI*********OPQ"),
            listOf("", "abc", "abcde", "abcdef", "abcdefghij", "AKIAIOSFODNNOPQR").map { maskSecret(it) })
    }

    @Test
    fun settingsRoundTripThroughThePreferences() {
        // Clearing the cache makes Utils.settings load from storage, which here yields the
        // defaults.
        App.keyValueStore = null
        val defaults = Utils.settings
        assertEquals(listOf(false, 512, 512, true),
            listOf(defaults.firstSwitch, defaults.firstValue, defaults.secondValue, defaults.secondSwitch))
        // apply changes the defaults object itself, and that same object is what gets saved.
        Utils.saveSettings(defaults.apply { firstSwitch = true; firstValue = 64; secondValue = 128; secondSwitch = false })
        App.keyValueStore = null // read back from the shared preferences, not the cache
        val loaded = Utils.settings
        assertEquals(listOf(true, 64, 128, false),
            listOf(loaded.firstSwitch, loaded.firstValue, loaded.secondValue, loaded.secondSwitch))
    }
}
