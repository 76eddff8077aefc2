package com.belritro.duoquiz.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.events.ActivityEvent;

/**
 * Every screen: sets its layout, tells MainEventHandler when it is resumed or paused, and fades
 * into the next screen when overrideAnimations() says so.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getBus().post(new ActivityEvent(ActivityEvent.EventType.RESUMED, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (overrideAnimations()) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        EventBus.getBus().post(new ActivityEvent(ActivityEvent.EventType.PAUSED, this));
    }

    protected abstract boolean overrideAnimations();

    protected abstract int getLayoutResId();
}
