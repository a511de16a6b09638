package com.google.android.gms.internal.measurement;

/** Stand-in (a minifier's name) for the analytics library's script value type that scopes bind. */
public interface o_2 {
}
