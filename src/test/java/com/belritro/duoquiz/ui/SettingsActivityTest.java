/*
 * Exercises the settings screen: the sound, notification and random-game toggles, the links to
 * profile, edit, feedback mail and tutorial, and logout. setPassword runs logout through the
 * set_password dialog fragment and the EnterPasswordDialog it opens, then fills in and confirms
 * both fields. For a signed-up account, the password must pass validation and match its repeat
 * before logout reaches DispatcherActivity, which then sends the user to signup. An account set up
 * directly through control logs out at once and clears the stored id and key.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.dialogs.EnterPasswordDialog;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends AppTestCase {

    private static void setPassword(SettingsActivity settings, String password, String repeat) throws Exception {
        // Each call starts again from the logout button, so both dialogs are reopened for every
        // attempt in the test below.
        click(settings.findViewById(R.id.settings_logout));
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("set_password") != null);
        DialogFragment askForPassword = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("set_password");
        assertEquals("You must create a password for your account before logging out.",
                ((TextView) askForPassword.getDialog().findViewById(R.id.dialog_message)).getText().toString());
        click(askForPassword.getDialog().findViewById(R.id.dialog_button));
        // The password dialog is a plain dialog, not a tagged fragment, so it is fetched as the
        // latest dialog shown.
        EnterPasswordDialog dialog = (EnterPasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        ((EditText) dialog.findViewById(R.id.password_repeat)).setText(repeat);
        click(dialog.findViewById(R.id.dialog_positive));
        // Gives the check, and any request it starts, time to finish before the caller reads the
        // toast.
        idle(100);
    }

    @Test
    public void togglesAndLinksDoTheirWork() throws Exception {
        User me = signUp();
        SettingsActivity settings = start(SettingsActivity.class, null);
        assertEquals("DuoQuiz v.1.0", ((TextView) settings.findViewById(R.id.settings_version)).getText().toString());

        click(settings.findViewById(R.id.sounds_toggle));
        // The sound and notification toggles are expected to update the static UserPreferences
        // flags at once. The random toggle is checked on the account through control, so the test
        // waits for it.
        assertFalse(UserPreferences.PLAY_SOUNDS);
        click(settings.findViewById(R.id.notifications_toggle));
        assertFalse(UserPreferences.NOTIFICATIONS);
        click(settings.findViewById(R.id.settings_random_toggle));
        waitFor(() -> !control.getUser(me.getId()).isAllowsRandom());

        click(settings.findViewById(R.id.settings_view_profile));
        Intent profile = nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(me.getId(), profile.getStringExtra("versus.user_id"));
        click(settings.findViewById(R.id.settings_edit_profile));
        assertEquals(EditSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.findViewById(R.id.settings_send_comments));
        Intent comments = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, comments.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT; message/rfc822 is the standard email
        // MIME type.
        assertEquals("message/rfc822", ((Intent) comments.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        click(settings.findViewById(R.id.settings_learn_play));
        // The started intent is replayed into a TutorialActivity to check how it looks when opened
        // from settings: a DONE! button and a hidden description, unlike the OK! button and
        // visible description it shows from signup.
        TutorialActivity tutorial = start(TutorialActivity.class, nextStarted());
        assertEquals("DONE!", ((TextView) tutorial.findViewById(R.id.registerNow)).getText().toString());
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.tutorialDescription).getVisibility());
    }

    @Test
    public void withoutAPasswordLogoutAsksForOneFirst() throws Exception {
        signUp();
        SettingsActivity settings = start(SettingsActivity.class, null);
        // A five-letter password is expected to fail validation even when both fields match; the
        // seven-letter ones below pass it.
        setPassword(settings, "short", "short");
        assertEquals(settings.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        setPassword(settings, "secret1", "secret2");
        assertEquals(settings.getString(R.string.password_no_match), ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may log out or start another screen.
        assertNull(nextStarted());

        setPassword(settings, "secret1", "secret1");
        assertEquals(DispatcherActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(settings.getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
        // After a successful logout, control holds no current user.
        assertNull(control.getUser());
        start(DispatcherActivity.class, null);
        // Once signed out, the dispatcher is expected to send the user straight to signup.
        assertEquals(SignupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFacebookUserLogsOutAtOnce() {
        // This account is made and made current through control, not through signUp. Its logout
        // must start the dispatcher at once, with no password dialog.
        User user = control.createUser(new RegisterUserRequest("fb.player@mail.example", "Fb Player", "1234567", "eng"));
        control.setUserId(user.getId());
        control.setUser(user);
        SettingsActivity settings = start(SettingsActivity.class, null);
        click(settings.findViewById(R.id.settings_logout));
        assertEquals(DispatcherActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(control.getUserId());
        // After logout the key is expected to be an empty string, not null.
        assertEquals("", control.getKey());
    }
}
