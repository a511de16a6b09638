package androidx.compose.runtime;

public abstract class h {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    /**
     * clock is ignored; the result is always the MonotonicFrameClock key.
     */
    public static kotlin.coroutines.CoroutineContext.Key a(MonotonicFrameClock clock) {
        return MonotonicFrameClock.Key;
    }

    public static kotlin.coroutines.CoroutineContext.Key b(MonotonicFrameClock clock) {
        return a(clock);
    }
}
