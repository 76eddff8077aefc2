/*
 * Opens the turn screen for a game made through the control. On my turn it offers play and resign,
 * and the opponent's avatar opens their profile with their id. Play starts the round and closes
 * the screen; resign asks in a dialog tagged "resign", and confirming resigns on the server, shows
 * a toast and closes. Once my round is sent, it shows a waiting title, names the opponent, and
 * hides both play and resign.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Answer;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.GameResultsRequest;
import com.belritro.duoquiz.rest.requests.NewGameRequest;

import java.util.Collections;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

public class MyTurnActivityTest extends AppTestCase {

    private MyTurnActivity open(Game game) {
        return start(MyTurnActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
    }

    @Test
    public void yourTurnPlaysOrResignsAndAvatarsOpenProfiles() throws Exception {
        User opponent = signUp();
        User me = signUp();
        Game game = control.createGame(new NewGameRequest("friends", "art", "", me.getId(), opponent.getId()));

        MyTurnActivity screen = open(game);
        assertEquals("Y O U R   T U R N", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resign).getVisibility());
        click(screen.findViewById(R.id.results_other_picture));
        Intent profile = nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(opponent.getId(), profile.getStringExtra("versus.user_id"));
        click(screen.findViewById(R.id.play));
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        screen = open(game);
        click(screen.findViewById(R.id.resign));
        // The idle lets the dialog fragment be added before it is looked up by tag.
        idle(100);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("resign");
        click(dialog.getDialog().findViewById(R.id.dialog_button));
        MyTurnActivity resigning = screen;
        waitFor(resigning::isFinishing);
        assertEquals("Game resigned.", ShadowToast.getTextOfLatestToast());
        Game resigned = null;
        // Finds the created game among the dashboard's games by matching its id.
        for (Game mine : control.getDashboard()) {
            resigned = mine.getId().equals(game.getId()) ? mine : resigned;
        }
        assertEquals("resigned_p1", resigned.getStatus());
    }

    @Test
    public void waitingHidesPlayAndResign() {
        User opponent = signUp();
        User me = signUp();
        Game game = control.createGame(new NewGameRequest("friends", "art", "", me.getId(), opponent.getId()));
        // One answer sent as my round passes the turn to the opponent.
        game = control.sendResults(game.getId(), new GameResultsRequest(Collections.singletonList(new Answer("q", true, 40)), 40));

        MyTurnActivity screen = open(game);
        assertEquals("W A I T I N G   F O R   O T H E R   P L A Y E R", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(opponent.getUsername(), ((TextView) screen.findViewById(R.id.playerName)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.resign).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.play).getVisibility());
        click(screen.findViewById(R.id.close));
        assertTrue(screen.isFinishing());
    }
}
