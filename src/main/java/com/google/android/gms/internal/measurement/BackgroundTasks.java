package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor listings run on and the main-thread handler their results are posted to. Every
 * instance shares one executor; the int is the minifier's tag and is not used.
 */
public final class BackgroundTasks {
    private static final ExecutorService SHARED = Executors.newCachedThreadPool();

    public final ExecutorService executor = SHARED;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BackgroundTasks(int tag) {
    }
}
