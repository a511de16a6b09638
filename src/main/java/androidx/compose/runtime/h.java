package androidx.compose.runtime;

public abstract class h {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    /**
     * clock is ignored; the result is always the MonotonicFrameClock key.
     */
    public static I0.h a(MonotonicFrameClock clock) {
        return MonotonicFrameClock.Key;
    }

    public static I0.h b(MonotonicFrameClock clock) {
        return a(clock);
    }
}
