/*
 * Drives the profile editing screen. The save helper fills the username and both password fields,
 * then taps save. Invalid input gives a toast, and a username held by another user shows a dialog
 * tagged "taken". Valid input is saved on the server, updates the cached user and closes the
 * screen. The Facebook row unlinks a linked account, or starts Facebook's login when none is
 * linked, and a failed unlink leaves the link and its button unchanged.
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
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditSettingsActivityTest extends AppTestCase {

    /**
     * Set by each test before save is called, since save reads its fields from it.
     */
    private EditSettingsActivity screen;

    private void save(String username, String password, String repeat) {
        ((EditText) screen.findViewById(R.id.settings_username)).setText(username);
        ((EditText) screen.findViewById(R.id.settings_password)).setText(password);
        ((EditText) screen.findViewById(R.id.settings_password_repeat)).setText(repeat);
        click(screen.findViewById(R.id.settings_save));
    }

    /**
     * Creates a user with a Facebook id and makes it current, both as the id and as the cached
     * user, so the screen opens already linked.
     */
    private User openLinkedToFacebook(String email, String username, String fbId) {
        User user = control.createUser(new RegisterUserRequest(email, username, fbId, "eng"));
        control.setUserId(user.getId());
        control.setUser(user);
        screen = start(EditSettingsActivity.class, null);
        return user;
    }

    @Test
    public void theUsernameAndPasswordAreCheckedThenSaved() throws Exception {
        User other = signUp();
        User me = signUp();
        screen = start(EditSettingsActivity.class, null);
        assertEquals(me.getEmail(), ((EditText) screen.findViewById(R.id.settings_email)).getText().toString());

        // The checks stop at the first failure: empty username, then password rule, then
        // mismatched repeat.
        save("", "", "");
        assertEquals(screen.getString(R.string.username_validation), ShadowToast.getTextOfLatestToast());
        // The five-character "short" is refused, while the seven-character "secret1" passes
        // further down.
        save("newname", "short", "short");
        assertEquals(screen.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        save("newname", "secret1", "secret2");
        assertEquals(screen.getString(R.string.password_no_match), ShadowToast.getTextOfLatestToast());

        // The name check goes to the server and answers later, so the dialog is polled for.
        save(other.getUsername(), "", "");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("taken") != null);
        DialogFragment taken = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("taken");
        assertEquals("Username taken", ((TextView) taken.getDialog().findViewById(R.id.dialog_title)).getText().toString());

        // Built from part of the user's id, so the new name is not held by anyone else.
        String username = "name-" + me.getId().substring(0, 8);
        save(username, "secret1", "secret1");
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        assertEquals(username, control.getUser().getUsername());
        assertEquals(username, control.getUser(me.getId()).getUsername());
        // isPasswordSet returns non-null once a password has been saved.
        assertTrue(control.isPasswordSet(me.getId()) != null);
    }

    @Test
    public void facebookIsUnlinkedOrAskedToLogIn() throws Exception {
        User user = openLinkedToFacebook("linked@mail.example", "Linked", "7654321");
        TextView button = screen.findViewById(R.id.settings_facebook_button);
        assertEquals("Logout of Facebook", button.getText().toString());

        // The first click unlinks, and the server's Facebook id becomes empty.
        click(screen.findViewById(R.id.settings_facebook));
        waitFor(() -> button.getText().toString().equals("Login with Facebook"));
        assertEquals("", control.getUser(user.getId()).getFbId());

        // Once unlinked, the same row starts Facebook's login screen.
        click(screen.findViewById(R.id.settings_facebook));
        assertEquals("com.facebook.FacebookActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedUnlinkLeavesFacebookLinked() throws Exception {
        openLinkedToFacebook("kept@mail.example", "Kept", "1234567");
        View loading = screen.findViewById(R.id.generic_loading);
        // The server knows no such user, so the unlink call fails.
        control.setUserId("gone");
        click(screen.findViewById(R.id.settings_facebook));
        // The loading view going invisible marks the failed call as finished.
        waitFor(() -> loading.getVisibility() == View.INVISIBLE);
        assertEquals("1234567", control.getUser().getFbId());
        assertEquals("Logout of Facebook", ((TextView) screen.findViewById(R.id.settings_facebook_button)).getText().toString());
    }
}
