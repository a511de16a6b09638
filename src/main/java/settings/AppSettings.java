/*
 * A read-only snapshot of the stored settings. Each getInstance call reads the store Utils
 * currently holds, so values saved later need a new instance.
 */
package settings;

import app.store.KeyValueStore;
import app.util.Utils;

/**
 * The settings that Utils loads and saves, as the app reads them.
 */
public final class AppSettings {
    /**
     * The settings screen's "Enable Object List Cache": folder listings are served from their
     * cache record until a pull-down refreshes them.
     */
    public final boolean cacheEnabled;

    private AppSettings(KeyValueStore store) {
        // The cache toggle is kept in the store's secondSwitch slot.
        this.cacheEnabled = store.secondSwitch;
    }

    public static AppSettings getInstance() {
        return new AppSettings(Utils.INSTANCE.getSettings());
    }
}
