/*
 * Drives the new-game screen through its two ways of finding an opponent. A random game must
 * refuse to start until a category is picked, then open a round carrying a parcelled game. A
 * search by username must hand the picked category on to the search screen. Each test signs up,
 * starts the activity with no intent, clicks its buttons and checks the latest toast or the next
 * intent started.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

public class NewGameActivityTest extends AppTestCase {

    @Test
    public void aRandomGameNeedsACategoryAndStartsTheRound() throws Exception {
        // The first account is never used by name again; the game below must name the account
        // signed up last as player 1.
        signUp();
        User me = signUp();
        NewGameActivity screen = start(NewGameActivity.class, null);
        click(screen.findViewById(R.id.random));
        assertEquals("Select a category first.", ShadowToast.getTextOfLatestToast());
        // Without a category the click must start nothing, so nextStarted is expected to give
        // null.
        assertNull(nextStarted());

        // The arts button maps to the category string "art", as the round's game shows below.
        click(screen.findViewById(R.id.arts));
        click(screen.findViewById(R.id.random));
        Intent round = waitForStarted();
        assertEquals(GameActivity.class.getName(), round.getComponent().getClassName());
        Game game = Parcels.unwrap(round.getParcelableExtra("versus.game"));
        assertEquals("art", game.getCategory());
        assertEquals(me.getId(), game.getP1_id());
        // A new random round is expected to carry exactly five questions.
        assertEquals(5, game.getQuestions().size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void byUsernameOpensTheSearchWithTheCategory() {
        signUp();
        NewGameActivity screen = start(NewGameActivity.class, null);
        click(screen.findViewById(R.id.geography));
        click(screen.findViewById(R.id.username));
        Intent search = nextStarted();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("geography", search.getStringExtra("category"));
    }
}
