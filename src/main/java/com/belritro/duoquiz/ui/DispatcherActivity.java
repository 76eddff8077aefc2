/*
 * Chooses the first screen from stored state and then finishes itself, so leaving the next screen
 * does not return here. With both a key and a user id it fetches the User in the background and
 * caches it in AppControl before opening the dashboard; otherwise it opens sign-up right away.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

/**
 * The launcher: a signed-in user (key and user id stored) is loaded and sent to the dashboard,
 * anyone else to sign-up.
 */
public class DispatcherActivity extends BaseActivity {

    @Inject AppControl control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectGraphInjector.inject(this);

        // Both values must be non-empty; if either is missing, the user goes to sign-up, even when
        // the other is stored.
        if (Utils.notEmpty(control.getKey()) && Utils.notEmpty(control.getUserId())) {
            new Async<User>(this) {
                @Override
                protected User doInBackground() {
                    return control.getUser(control.getUserId());
                }

                @Override
                protected void andThen(User user) {
                    super.andThen(user);
                    // When the fetch fails, nothing is opened: this screen stays, and
                    // AppErrorHandler has already posted the error.
                    if (user != null) {
                        control.setUser(user);
                        open(DashboardActivity.class);
                    }
                }
            }.go();
        } else {
            open(SignupActivity.class);
        }
    }

    /**
     * finish() after starting the next screen keeps this one out of the back stack.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dispatcher;
    }
}
