/*
 * Pairs the platform's file separator with the other one: '/' gives '\\', and '\\' gives '/'.
 */
package paths;

import java.io.File;

/**
 * The file name separator of this system and the other common one.
 */
public final class Separators {
    public static final char SYSTEM_SEPARATOR = File.separatorChar;
    public static final char OTHER_SEPARATOR = SYSTEM_SEPARATOR == '\\' ? '/' : '\\';
}
