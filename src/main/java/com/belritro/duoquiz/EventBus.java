/*
 * Provides one process-wide Otto bus that accepts posts from any thread, plus helpers that deliver
 * an event on the main thread or on a background pool thread. getBus creates the instance lazily
 * under a static lock. reset drops it, so the next getBus builds a new bus with no subscribers.
 * Subscribers run on whichever thread performs the post.
 */
package com.belritro.duoquiz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus extends Bus {

    private final static String TAG = EventBus.class.getSimpleName();
    private final static byte[] LOCK = new byte[0];
    /**
     * Re-posts each message payload from the main looper; this is how postOnUi moves an event from
     * another thread onto the main thread.
     */
    private final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            EventBus.this.post(msg.obj);
        }
    };
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    private static EventBus instance;

    private EventBus() {
        super(ThreadEnforcer.ANY);
    }

    public static EventBus getBus() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventBus();
            }
            return instance;
        }
    }

    public static void reset() {
        Log.d(TAG, "reset() called");
        synchronized (LOCK) {
            instance = null;
        }
        Log.d(TAG, "reset() ended");
    }

    @Override
    public void unregister(final Object object) {
        // Makes unregister idempotent, so calling it twice for the same object has no effect.
        try {
            super.unregister(object);
        } catch (IllegalArgumentException ignored) {
            //When the object was not registered.
        }
    }

    /**
     * Posts the given event on the main thread.
     *
     * @param event the Event to post.
     */
    public void postOnUi(final Object event) {
        // Already on the main thread, so the event is delivered at once and synchronously instead
        // of waiting behind queued messages.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            post(event);
        } else {
            MAIN_THREAD_HANDLER.obtainMessage(1, event).sendToTarget();
        }
    }

    /**
     * Posts the given event on a background thread.
     *
     * @param event the Event to post.
     */
    public void postOnBackground(final Object event) {
        backgroundExecutor.submit(new Runnable() {
            public void run() {
                post(event);
            }
        });
    }

}
