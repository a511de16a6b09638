/*
 * Wraps one long entry in the store's SharedPreferences with an in-memory copy: getValue reads the
 * key once, falling back to defaultValue when it is absent, and setValue writes through apply
 * while updating the copy.
 */
package app.events;

import android.content.SharedPreferences;

import app.util.Checks;

public final class CachedLongPreference {

    public final PersistedConfig store;

    public final String key;

    public final long defaultValue;
    public boolean loaded;

    public long value;

    public CachedLongPreference(PersistedConfig store, String key, long defaultValue) {
        this.store = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            // loaded is set before the read, so later calls return value without touching
            // preferences again.
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.value = value;
    }
}
