/*
 * Checks how the control layer reports server failures. With a blank key, a secure user lookup
 * returns null and posts AUTH_ERROR on the bus, and a signup with an existing email returns null
 * with EMAIL_EXISTS. An authorization failure during a settings change signs the user out,
 * restarts the launcher and routes it to signup. The test registers itself on the bus and collects
 * each posted error code in order.
 */
package com.belritro.duoquiz.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;
import com.belritro.duoquiz.ui.DispatcherActivity;
import com.belritro.duoquiz.ui.SettingsActivity;
import com.belritro.duoquiz.ui.SignupActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppControlTest extends AppTestCase {

    /**
     * Filled by onError in arrival order and read by index, so each failing call must post exactly
     * one event for the positions to line up.
     */
    private final List<ErrorInfo.ErrorCode> errors = new ArrayList<>();

    /**
     * Receives events only after this instance is registered with the bus, which the first test
     * does before any call.
     */
    @Subscribe
    public void onError(ErrorEvent event) {
        errors.add(event.getData().getCode());
    }

    @Test
    public void secureCallsNeedTheKeyAndFailuresReachTheBusAsNull() {
        EventBus.getBus().register(this);
        User user = signUp();
        String key = control.getKey();

        // Blanking the saved key makes the next secure call fail authorization.
        UserPreferences.save(Constants.PREFS_USER_KEY, "");
        assertNull(control.getUser(user.getId()));
        assertEquals(ErrorInfo.ErrorCode.AUTH_ERROR, errors.get(0));

        // Restoring the key shows that the earlier failure came from the key alone.
        UserPreferences.save(Constants.PREFS_USER_KEY, key);
        assertEquals(user.getUsername(), control.getUser(user.getId()).getUsername());

        // Reuses the signed-up user's email, so the server refuses the registration.
        assertNull(control.createUser(new RegisterUserRequest(user.getEmail(), "", "", "eng")));
        assertEquals(ErrorInfo.ErrorCode.EMAIL_EXISTS, errors.get(1));
        // Exactly two errors, which shows the successful lookup posted nothing.
        assertEquals(2, errors.size());
    }

    @Test
    public void anAuthorizationErrorSignsOutAndRestartsTheLauncher() throws Exception {
        signUp();
        SettingsActivity screen = start(SettingsActivity.class, null);
        // An unrecognised key is saved after the screen opened, so the toggle's server call is
        // refused.
        UserPreferences.save(Constants.PREFS_USER_KEY, "no-longer-valid");
        click(screen.findViewById(R.id.settings_random_toggle));
        assertEquals(DispatcherActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("Authorization error.", ShadowToast.getTextOfLatestToast());
        assertNull(control.getUserId());

        // The user id was cleared by the sign-out, so the launcher now routes to signup.
        start(DispatcherActivity.class, null);
        assertEquals(SignupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
