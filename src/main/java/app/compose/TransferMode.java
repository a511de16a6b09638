/*
 * Names the two transfer directions, import and export, as constants.
 */
package app.compose;

public enum TransferMode {
    IMPORT,
    EXPORT
}
