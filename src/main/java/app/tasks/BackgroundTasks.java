/*
 * Pairs a cached thread pool for background work with a Handler on the main looper, used to post
 * results back. The pool is static, so every instance's executor is the same pool. tasks is a
 * per-instance list that getTasks hands out by reference, never as a copy, and instance stays null
 * until it is assigned.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor listings run on and the main-thread handler their results are posted to. Every
 * instance shares one executor.
 */
public final class BackgroundTasks {
    /**
     * The instance TransferListActivity lists, made on its first use.
     */
    public static BackgroundTasks instance;

    private static final ExecutorService SHARED = Executors.newCachedThreadPool();

    public final ExecutorService executor = SHARED;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> tasks = new ArrayList<>();

    /**
     * The transfer tasks (TransferTask) that TransferListActivity shows; none is added here.
     */
    public List<Object> getTasks() {
        return tasks;
    }
}
