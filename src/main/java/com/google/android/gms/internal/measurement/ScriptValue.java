package com.google.android.gms.internal.measurement;

/** Stand-in for the analytics library's script value type that scopes bind. */
public interface ScriptValue {
}
