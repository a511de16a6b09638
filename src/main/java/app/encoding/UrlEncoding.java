/*
 * Percent-encodes strings byte by byte for S3 request paths and query values, with a flag that
 * keeps slashes in paths.
 */
package app.encoding;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of keys and query values as AWS Signature V4 expects it (RFC 3986).
 */
public final class UrlEncoding {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Encodes the UTF-8 bytes of value. Letters, digits and "-_.~" stay as they are, and so does
     * "/" when path is true; every other byte becomes %XX, so "a b/c+d" gives "a%20b/c%2Bd" as a
     * path.
     */
    public static String encode(String value, boolean path) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            // Masking with 0xff turns the negative bytes of multi-byte characters into 128..255,
            // so "é" (bytes C3 A9) becomes "%C3%A9".
            char c = (char) (b & 0xff);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~' || (path && c == '/')) {
                sb.append(c);
            } else {
                // c is below 256, so both c >> 4 and c & 15 always index HEX.
                sb.append('%').append(HEX[c >> 4]).append(HEX[c & 15]);
            }
        }
        return sb.toString();
    }
}
