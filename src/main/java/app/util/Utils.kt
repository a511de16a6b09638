/*
 * Gathers argument checks that build IndexOutOfBoundsException messages through TemplateFormat,
 * small comparison and float helpers, and the app's KeyValueStore settings. The settings are read
 * lazily from SharedPreferences as JSON and cached in App.keyValueStore. The getter and
 * saveSettings share that cache, preference file and key, so a save is seen by the next read
 * without parsing again.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.store.KeyValueStore
import app.text.TemplateFormat
import com.google.gson.Gson
import mr.onno.aws.App

object Utils {
    /**
     * Accepts 0 through size minus 1; index 5 with size 5 fails with "index (5) must be less than
     * size (5)". A negative size is rejected only once the index is non-negative and out of range.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val errorMessage = if (index < 0) {
            TemplateFormat.format("%s (%s) must not be negative", "index", index)
        } else {
            require(size >= 0) { "negative size: $size" }

            TemplateFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(errorMessage)
    }

    /**
     * Unlike checkElementIndex, an index equal to size is allowed, as for an insertion point.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    fun checkStartEnd(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    TemplateFormat.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            )
        }
    }

    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        return when {
            index < 0 -> {
                TemplateFormat.format("%s (%s) must not be negative", desc, index)
            }

            // Reached only with index zero or above; a negative size throws here instead of
            // returning a message.
            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }

            else -> { // index > size
                TemplateFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    fun Char.isWhitespaceOrSpace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

    fun checkRadix(radix: Int) {
        require(radix in 2..36) {
            "radix $radix was not in valid range ${2..36}"
        }
    }

    /**
     * Identical references, including both null, compare equal; otherwise null sorts before any
     * value.
     */
    fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    fun minOf(a: Float, vararg other: Float): Float {
        var min = a
        // Math.min and Math.max return NaN if any argument is NaN and treat -0.0 as less than 0.0.
        for (e in other) min = Math.min(min, e)
        return min
    }

    fun maxOf(a: Float, vararg other: Float): Float {
        var max = a
        for (e in other) max = Math.max(max, e)
        return max
    }

    val settings: KeyValueStore
        get() {
            var keyValueStore = App.keyValueStore
            if (keyValueStore == null) {
                val sharedPref = App.appContext.getSharedPreferences(
                    App::class.java.name,
                    Context.MODE_PRIVATE
                )
                // An absent key yields the empty default, so the first read builds a new
                // KeyValueStore with the preset values below.
                val json = sharedPref.getString(KeyValueStore::class.java.name, "")
                if (TextUtils.isEmpty(json)) {
                    keyValueStore = KeyValueStore()
                    keyValueStore.firstValue = 512
                    keyValueStore.secondValue = 512
                    keyValueStore.secondSwitch = true
                } else {
                    val gson = Gson()
                    keyValueStore = gson.fromJson(json, KeyValueStore::class.java)!!
                }
                App.keyValueStore = keyValueStore
            }
            return keyValueStore
        }

    fun saveSettings(keyValueStore: KeyValueStore) {
        val gson = Gson()
        val json = gson.toJson(keyValueStore)
        val sharedPref = App.appContext.getSharedPreferences(
            App::class.java.name,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.putString(KeyValueStore::class.java.name, json)
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply()
        App.keyValueStore = keyValueStore
    }
}

// ValueUtils, which turned values into the analytics library's script values, is left out: a
// library fragment that needs that library's internals.
