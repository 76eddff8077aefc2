/*
 * Drives the rate prompt from a signup screen. Its positive button opens the store page through a
 * market URI and closes the dialog, or shows a toast when no activity can take that intent. Its
 * negative button closes it and opens a feedback dialog, whose positive button offers an email
 * through a chooser.
 */
package com.belritro.duoquiz.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.ui.SignupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RateAppDialogTest extends AppTestCase {

    @Test
    public void rateOpensTheStoreOrSaysItCannot() {
        SignupActivity screen = start(SignupActivity.class, null);
        RateAppDialog dialog = new RateAppDialog(screen);
        dialog.show();
        click(dialog.findViewById(R.id.dialog_positive));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.belritro.duoquiz", store.getDataString());
        assertFalse(dialog.isShowing());

        // From here on, Robolectric refuses to start activities that nothing resolves, so the
        // store intent fails and the dialog must fall back to its toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        // A fresh dialog is needed because the first one was dismissed by its click.
        dialog = new RateAppDialog(screen);
        dialog.show();
        click(dialog.findViewById(R.id.dialog_positive));
        assertEquals(screen.getString(R.string.unable_launch_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterAsksForFeedbackByEmail() {
        SignupActivity screen = start(SignupActivity.class, null);
        RateAppDialog dialog = new RateAppDialog(screen);
        dialog.show();
        click(dialog.findViewById(R.id.dialog_negative));
        assertFalse(dialog.isShowing());
        // The feedback dialog is taken as the latest dialog shown, so the negative click must be
        // what shows it.
        FeedbackDialog feedback = (FeedbackDialog) ShadowDialog.getLatestDialog();
        click(feedback.findViewById(R.id.dialog_positive));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
