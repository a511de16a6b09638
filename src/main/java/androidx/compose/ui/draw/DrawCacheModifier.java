/*
 * Declares a draw modifier that is handed BuildDrawCacheParams through onBuildCache. It also keeps
 * deprecated static helpers in DefaultImpls, each passing the modifier and its arguments straight
 * to androidx.compose.ui.b or androidx.compose.ui.a and returning what comes back.
 */
package androidx.compose.ui.draw;

import P0.c;
import P0.e;

import androidx.compose.ui.Modifier;

public interface DrawCacheModifier extends DrawModifier {

    public final class DefaultImpls {
        @Deprecated
        public static boolean all(DrawCacheModifier drawCacheModifier, c predicate) {
            return androidx.compose.ui.b.a(drawCacheModifier, predicate);
        }

        @Deprecated
        public static boolean any(DrawCacheModifier drawCacheModifier, c predicate) {
            return androidx.compose.ui.b.b(drawCacheModifier, predicate);
        }

        @Deprecated
        public static <R> R foldIn(DrawCacheModifier drawCacheModifier, R initial, e operation) {
            // The helper's result is cast unchecked to R, so a wrong type only fails where the
            // caller uses the value.
            return (R) androidx.compose.ui.b.c(drawCacheModifier, initial, operation);
        }

        @Deprecated
        public static <R> R foldOut(DrawCacheModifier drawCacheModifier, R initial, e operation) {
            return (R) androidx.compose.ui.b.d(drawCacheModifier, initial, operation);
        }

        @Deprecated
        public static Modifier then(DrawCacheModifier drawCacheModifier, Modifier modifier) {
            return androidx.compose.ui.a.a(drawCacheModifier, modifier);
        }
    }

    void onBuildCache(BuildDrawCacheParams buildDrawCacheParams);
}
