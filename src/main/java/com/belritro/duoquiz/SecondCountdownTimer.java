/*
 * Counts down a duration in milliseconds on a Handler, calling onTick once a second with the whole
 * seconds left and onFinish once none remain; cancel stops further calls.
 */
package com.belritro.duoquiz;

import android.os.Handler;

public abstract class SecondCountdownTimer {

    private long duration;
    private Runnable runnable;
    private Handler handler;
    private boolean running;

    public SecondCountdownTimer(long duration) {
        this.duration = duration;
    }

    public void start() {
        running = true;
        // Binds to the calling thread's Looper, so start must run on a thread that has one, and
        // every tick runs on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    // With duration 2500 the ticks show 2, 1 and 0 at 0, 1 and 2 seconds, and
                    // onFinish comes at 3 seconds once the duration has fallen to -500.
                    if (duration <= 0) {
                        onFinish();
                    } else {
                        final long secondDuration = duration / 1000;
                        onTick(secondDuration);
                        duration -= 1000;
                        handler.postDelayed(this, 1000);
                    }
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * duration is not reset, so a later start resumes from the time that was left.
     */
    public synchronized void cancel() {
        if (handler != null && runnable != null) {
            running = false;
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();
}
