package app.browser;

/**
 * Told the option picked in a SimpleDropDownBox.
 */
public interface ItemChangeListener {
    void onItemChanged(String selected);
}
