/*
 * Tracks the foreground activity from activity lifecycle events. On an authorization error it uses
 * that activity to sign the user out and restart at the dispatcher screen. The reference is set on
 * RESUMED and cleared on any other type, so an error arriving while no activity is resumed is
 * ignored.
 */
package com.belritro.duoquiz;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.events.ActivityEvent;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.ui.DispatcherActivity;
import com.belritro.duoquiz.utils.Utils;

import java.util.concurrent.atomic.AtomicReference;

public class MainEventHandler {

    private AtomicReference<Activity> currentActivityRef = new AtomicReference<>();

    public MainEventHandler() {
        // ObjectGraphInjector.init must have run first, or the graph is still null here.
        ObjectGraphInjector.inject(this);
    }

    @Subscribe
    public void onErrorEvent(final ErrorEvent event) {
        if (event.getData() != null && event.getData().getCode() == ErrorInfo.ErrorCode.AUTH_ERROR) {
            final Activity currentActivity = currentActivityRef.get();
            if (!Utils.isAlive(currentActivity))
                return;

            // Events can be posted from any thread, so the toast and the activity calls are moved
            // onto the UI thread.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(currentActivity, "Authorization error.", Toast.LENGTH_SHORT)
                            .show();
                    // Runs before the new activity is started, so stored credentials are already
                    // cleared by the time it opens.
                    UserPreferences.logout();
                    currentActivity.finish();
                    currentActivity.startActivity(new Intent(currentActivity, DispatcherActivity.class));
                }
            });
        }
    }

    @Subscribe
    public void onActivityEvent(final ActivityEvent event) {
        if (event.getType() == ActivityEvent.EventType.RESUMED) {
            Logger.log("Activity resumed: " + event.getData());
            currentActivityRef.set(event.getData());
        } else {
            Logger.log("Activity paused: " + event.getData());
            currentActivityRef.set(null);
        }
    }
}
