/*
 * Plays quiz rounds through the game screen, using the answer, countIn and text helpers from the
 * tutorial tests. The play helper opens a round and waits through the count-in until the timer
 * shows; the results helper waits for the results screen and unwraps the game it carries. One test
 * has each player finish a round in turn, tracking scores through a timeout, then checks the
 * finished game's results screen. The other shows that a late answer scores once and the next card
 * is played on its own.
 */
package com.belritro.duoquiz.ui;

import static com.belritro.duoquiz.ui.TutorialActivityTest.answer;
import static com.belritro.duoquiz.ui.TutorialActivityTest.countIn;
import static com.belritro.duoquiz.ui.TutorialActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.LoginUserRequest;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.swiper.SwipeFlingAdapterView;
import com.belritro.duoquiz.utils.Utils;

import org.junit.Test;
import org.parceler.Parcels;

public class GameActivityTest extends AppTestCase {

    private GameActivity play(Game game) throws Exception {
        // The game is parcelled under "versus.game", the key the screen reads.
        GameActivity round = start(GameActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
        countIn(round);
        View timer = round.findViewById(R.id.progress);
        waitFor(() -> timer.getVisibility() == View.VISIBLE);
        return round;
    }

    private Game results() throws Exception {
        Intent results = waitForStarted();
        assertEquals(GameResultsActivity.class.getName(), results.getComponent().getClassName());
        return Parcels.unwrap(results.getParcelableExtra("versus.game"));
    }

    @Test
    public void eachPlayerSendsTheirRoundAndTheSecondFinishesTheGame() throws Exception {
        User opponent = signUp();
        UpdateUserRequest password = new UpdateUserRequest();
        // The password is stored as its MD5 hash, the same form the later login sends, so the
        // opponent can log in.
        password.setPassword(Utils.md5("secret1"));
        control.updateUser(opponent.getId(), password);
        User me = signUp();
        Game game = control.createGame(new NewGameRequest("friends", "science", "", me.getId(), opponent.getId()));

        GameActivity round = play(game);
        // Score trace: a right answer on card 3 gives 28, a wrong one drops it by 4 to 24, eleven
        // idle seconds time the card out and bring it to -16, and two instant right answers at 40
        // each reach 64.
        answer(round, 3, true);
        assertEquals("28", text(round, R.id.results_me_score));
        answer(round, 0, false);
        assertEquals("24", text(round, R.id.results_me_score));
        idle(11000);
        assertEquals("-16", text(round, R.id.results_me_score));
        answer(round, 0, true);
        answer(round, 0, true);
        game = results();
        assertTrue(round.isFinishing());
        // Five answers, counting the card that timed out.
        assertEquals(5, game.getP1_answers().size());
        assertEquals(64, game.getP1_match_score());
        assertEquals(64, game.getP1_score());
        assertEquals(0, game.getP2_answers().size());
        assertEquals("pending", game.getStatus());
        // The first round leaves the game pending, with the opponent to play next.
        assertEquals(opponent.getId(), game.getNext());

        // Logs in as the opponent and switches the id, so the second round is sent as them.
        control.setUser(control.login(new LoginUserRequest(opponent.getEmail(), Utils.md5("secret1"))));
        control.setUserId(opponent.getId());
        round = play(game);
        // Five instant right answers at 40 each give a match score of 200, and getting all of them
        // right adds the 50 bonus.
        for (int card = 0; card < 5; card++) {
            answer(round, 0, true);
        }
        game = results();
        assertEquals(5, game.getP2_answers().size());
        assertEquals(200, game.getP2_match_score());
        assertEquals(200 + 50, game.getP2_score());
        assertEquals("done", game.getStatus());

        GameResultsActivity screen = start(GameResultsActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myRow).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.otherRow).getVisibility());
        assertEquals("YOU WIN!", ((android.widget.TextView) screen.findViewById(R.id.outcome)).getText().toString());
    }

    @Test
    public void aLateAnswerScoresOnceAndTheNextCardIsPlayedOnItsOwn() throws Exception {
        User opponent = signUp();
        User me = signUp();
        GameActivity round = play(control.createGame(new NewGameRequest("friends", "art", "", me.getId(), opponent.getId())));
        // The next card's timer starts as the flash ends, when answer() returns.
        answer(round, 0, true);
        // Waiting 400 ms on the next card's clock before answering makes the answer late.
        idle(400);
        answer(round, 9, true);
        // The late answer adds only 4 to the earlier 40.
        assertEquals("44", text(round, R.id.results_me_score));
        // Three of the five cards remain, so the late answer used up only one card.
        assertEquals(3, ((SwipeFlingAdapterView) round.findViewById(R.id.frame)).getAdapter().getCount());
        answer(round, 0, true);
        // The next card scores a full 40 on its own, so 44 becomes 84.
        assertEquals("84", text(round, R.id.results_me_score));
    }
}
