/*
 * Builds a table where index i holds i + 1: count 3 gives {1, 2, 3}, and count 0 gives an empty
 * array.
 */
package support;

/**
 * The codes of an enum's constants as a switch over them numbers them: 1 to count, in declaration
 * order.
 */
public final class EnumValues {
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
