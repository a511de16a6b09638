/*
 * Declares the single callback that receives the chosen item as a String.
 */
package app.browser;

/**
 * Hears which item was chosen in a SimpleDropDownBox.
 */
public interface ItemChangeListener {
    void onItemChanged(String item);
}
