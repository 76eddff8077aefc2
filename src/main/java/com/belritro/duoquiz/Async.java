/*
 * Runs one piece of work off the main thread and hands its result back to the main thread, showing
 * a shared loading view while it runs. A subclass supplies doInBackground and may extend butFirst
 * and andThen. go calls butFirst on the caller's thread, then doInBackground on a single worker
 * thread, then andThen through a main-looper Handler. The activity is held weakly, and both hooks
 * touch the loading view only while the activity is still alive.
 */
package com.belritro.duoquiz;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belritro.duoquiz.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Async<Result> {

    private final Handler uiThread;
    private final ExecutorService executor;
    private WeakReference<Activity> activityRef;
    private View loadingView;
    private boolean showLoading = true;

    public Async(final Activity activity) {
        if (!(Thread.currentThread() == Looper.getMainLooper().getThread()))
            throw new IllegalArgumentException("Must be called from the main thread");
        activityRef = new WeakReference<>(activity);
        // Null when the activity's layout lacks this id; both hooks check for that before touching
        // it.
        loadingView = activity.findViewById(R.id.generic_loading);
        // Each object owns its own executor, which go shuts down after queuing its task, so go
        // works once per object; a second call is rejected by the shut-down executor.
        executor = Executors.newSingleThreadExecutor();
        uiThread = new Handler(Looper.getMainLooper());
    }

    public Async(final Activity activity, final boolean showLoading) {
        this(activity);
        this.showLoading = showLoading;
    }

    public final void go() {
        butFirst();
        executor.execute(new Runnable() {
            public void run() {
                final Result result = doInBackground();
                uiThread.post(new Runnable() {
                    public void run() {
                        andThen(result);
                    }
                });
            }
        });
        // The thread ends once the task has run.
        executor.shutdown();
    }

    protected void butFirst() {
        Activity activity = activityRef.get();
        if (showLoading && loadingView != null && Utils.isAlive(activity)) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overrides should call super so that the loading view shown in butFirst is hidden again.
     */
    protected void andThen(Result result) {
        Activity activity = activityRef.get();
        if (Utils.isAlive(activity) && showLoading && loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    protected abstract Result doInBackground();
}
