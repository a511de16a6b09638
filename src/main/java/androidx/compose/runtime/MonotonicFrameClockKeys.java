/*
 * Exposes the coroutine-context key under which a MonotonicFrameClock is stored, through two
 * static accessors that both ignore their argument; keyOf simply delegates to getKey.
 */
package androidx.compose.runtime;

public abstract class MonotonicFrameClockKeys {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    /**
     * clock is ignored; the result is always the MonotonicFrameClock key.
     */
    public static kotlin.coroutines.CoroutineContext.Key getKey(MonotonicFrameClock clock) {
        return MonotonicFrameClock.Key;
    }

    public static kotlin.coroutines.CoroutineContext.Key keyOf(MonotonicFrameClock clock) {
        return getKey(clock);
    }
}
