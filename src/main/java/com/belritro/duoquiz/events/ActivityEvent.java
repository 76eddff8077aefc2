/*
 * Event that pairs an Activity with whether it was resumed or paused, passing both to the
 * DataTypedEvent base.
 */
package com.belritro.duoquiz.events;

import android.app.Activity;

import com.belritro.duoquiz.DataTypedEvent;

public class ActivityEvent extends DataTypedEvent<ActivityEvent.EventType, Activity> {
    public ActivityEvent(ActivityEvent.EventType eventType, Activity dataObject) {
        super(eventType, dataObject);
    }

    public enum EventType {
        RESUMED, PAUSED
    }
}
