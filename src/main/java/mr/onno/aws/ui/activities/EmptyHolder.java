/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package mr.onno.aws.ui.activities;

public final class EmptyHolder {
}
