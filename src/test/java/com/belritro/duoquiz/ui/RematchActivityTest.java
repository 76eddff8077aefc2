/*
 * Checks the rematch screen, which gets a finished game as a parcelled extra. It must refuse to
 * play until a category is picked. Then it must start a round with a new game: same two players in
 * the same seats, the picked category, and getNext set to the player. The original game is created
 * and ended through control before the screen starts.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.NewGameRequest;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

public class RematchActivityTest extends AppTestCase {

    @Test
    public void aPickedCategoryStartsTheRematch() throws Exception {
        User opponent = signUp();
        User me = signUp();
        Game game = control.createGame(new NewGameRequest("friends", "art", "", me.getId(), opponent.getId()));
        // The opponent resigns, so the game passed to the screen is already over.
        control.resignGame(game.getId(), opponent.getId());

        RematchActivity screen = start(RematchActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
        click(screen.findViewById(R.id.play));
        assertEquals("Please select a category first.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(screen.findViewById(R.id.entertainment));
        click(screen.findViewById(R.id.play));
        Intent round = waitForStarted();
        assertEquals(GameActivity.class.getName(), round.getComponent().getClassName());
        Game rematch = Parcels.unwrap(round.getParcelableExtra("versus.game"));
        // A different id shows that a new game was made, not the old one reused.
        assertNotEquals(game.getId(), rematch.getId());
        assertEquals("entertainment", rematch.getCategory());
        assertEquals(me.getId(), rematch.getP1_id());
        assertEquals(opponent.getId(), rematch.getP2_id());
        assertEquals(me.getId(), rematch.getNext());
    }
}
