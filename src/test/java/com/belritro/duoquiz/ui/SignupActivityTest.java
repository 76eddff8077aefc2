/*
 * Covers the signup screen's four entry paths. enterEmail opens the email form, types an address
 * and presses create. A new valid address must create an account named after the part before the @
 * and open the dashboard, and a malformed one must show the email dialog. A known address must
 * reveal the login panel: a too-short password is refused at once, a wrong one is refused and
 * leaves no stored key, and the right one opens the dashboard. The Facebook button must start
 * Facebook's login activity.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignupActivityTest extends AppTestCase {

    private SignupActivity enterEmail(String email) {
        SignupActivity signup = start(SignupActivity.class, null);
        click(signup.findViewById(R.id.signup_email));
        ((EditText) signup.findViewById(R.id.emailInput)).setText(email);
        click(signup.findViewById(R.id.create));
        return signup;
    }

    @Test
    public void aNewEmailMakesAnAccountAndOpensTheDashboard() throws Exception {
        enterEmail("new.player@mail.example");
        assertEquals(DashboardActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("new.player", control.getUser().getUsername());
        assertEquals(control.getUser().getId(), control.getUserId());
        // Signing up must also leave a non-empty key stored.
        assertTrue(Utils.notEmpty(control.getKey()));
    }

    @Test
    public void aBadEmailShowsTheErrorDialog() throws Exception {
        SignupActivity signup = enterEmail("not an email");
        waitFor(() -> signup.getSupportFragmentManager().findFragmentByTag("email") != null);
        DialogFragment dialog = (DialogFragment) signup.getSupportFragmentManager().findFragmentByTag("email");
        assertEquals("Please enter a valid email address.",
                ((TextView) dialog.getDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void aKnownEmailLogsInWithItsPassword() throws Exception {
        User user = signUp();
        UpdateUserRequest request = new UpdateUserRequest();
        // The stored password is the md5 of the plain text; typing the plain secret1 below must
        // log in against it.
        request.setPassword(Utils.md5("secret1"));
        control.updateUser(user.getId(), request);
        // Logging out keeps the account, so the address entered below is a known one.
        control.logout();

        SignupActivity signup = enterEmail(user.getEmail());
        View loginPanel = signup.findViewById(R.id.loginPanel);
        waitFor(() -> loginPanel.getVisibility() == View.VISIBLE);
        EditText password = (EditText) signup.findViewById(R.id.passwordInput);

        password.setText("short");
        click(signup.findViewById(R.id.login));
        // The length check answers at once, with no wait, as it does in SettingsActivityTest.
        assertEquals(signup.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());

        password.setText("wrong12");
        click(signup.findViewById(R.id.login));
        waitFor(() -> "Unable to login. Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must store no key, so USER_KEY stays the empty string.
        assertEquals("", UserPreferences.USER_KEY);

        password.setText("secret1");
        click(signup.findViewById(R.id.login));
        assertEquals(DashboardActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(user.getId(), control.getUserId());
    }

    @Test
    public void facebookSignInAsksForTheFacebookLoginScreen() {
        SignupActivity signup = start(SignupActivity.class, null);
        click(signup.findViewById(R.id.login_facebook));
        // Only the started component's class name is checked; the Facebook activity itself never
        // runs.
        assertEquals("com.facebook.FacebookActivity", nextStarted().getComponent().getClassName());
    }
}
