/*
 * Checks the launcher's routing. Signed out, it opens signup and finishes. Signed in, it loads the
 * user from the server and opens the dashboard, and after logout it routes to signup again.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.model.User;

import org.junit.Test;

public class DispatcherActivityTest extends AppTestCase {

    @Test
    public void signedOutOpensSignup() {
        DispatcherActivity launcher = start(DispatcherActivity.class, null);
        assertEquals(SignupActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void signedInLoadsTheUserAndOpensTheDashboardUntilLoggedOut() throws Exception {
        User user = signUp();
        // Drops the cached user while the saved id stays, so the launcher has to fetch the user.
        control.setUser(null);
        start(DispatcherActivity.class, null);
        // The dashboard starts only after the user has loaded, so the next intent is waited for.
        Intent next = waitForStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getUsername(), control.getUser().getUsername());

        UserPreferences.logout();
        start(DispatcherActivity.class, null);
        assertEquals(SignupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
