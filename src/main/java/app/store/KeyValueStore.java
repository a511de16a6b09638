/*
 * Plain mutable holder of two switches and two integers, which default to false and 0 until they
 * are set.
 */
package app.store;

/**
 * The app's settings, saved as Gson JSON in shared preferences by Utils.saveSettings and read back
 * by Utils.getSettings. The field order is the settings screen's.
 */
public class KeyValueStore {
    public boolean firstSwitch;
    public int firstValue;
    public int secondValue;
    public boolean secondSwitch;
}
