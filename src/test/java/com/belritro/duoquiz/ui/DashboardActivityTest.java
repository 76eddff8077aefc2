/*
 * Exercises the dashboard's game list and what opening the dashboard triggers. Games are created,
 * played and resigned directly through the control, then the dashboard is started and its
 * RecyclerView is polled until the expected number of rows has loaded. The helpers lay the list
 * out at a fixed size, so view holders exist for tapping rows and reading their status lines.
 * Other tests cover the bonus tie-break in the status text, the first-visit tutorial, the one-time
 * rate prompt driven by saved preferences, and a push registration that is stored once.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.configuration.AppInstanceHolder;
import com.belritro.duoquiz.dialogs.RateAppDialog;
import com.belritro.duoquiz.model.Answer;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.GameResultsRequest;
import com.belritro.duoquiz.rest.requests.NewGameRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w360dp-h1000dp")
public class DashboardActivityTest extends AppTestCase {

    /**
     * A friends game in history with me as the first player, so the first turn is mine.
     */
    private Game newGame(User me, User opponent) {
        return control.createGame(new NewGameRequest("friends", "history", "", me.getId(), opponent.getId()));
    }

    /**
     * The adapter is attached only after the games load, so it is checked for null before its
     * count is compared with the expected total.
     */
    private RecyclerView games(DashboardActivity dashboard, int count) throws Exception {
        RecyclerView games = dashboard.findViewById(R.id.games);
        waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == count);
        return games;
    }

    /**
     * Collects the view type of each position in order, so one assertion compares the whole
     * structure of the list.
     */
    private static List<Integer> types(RecyclerView games) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            types.add(games.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static void tap(RecyclerView games, int position) {
        click(laidOut(games, position).itemView);
    }

    /**
     * Measures the list and lays it out in a 1000 by 3000 pixel box so every row the tests use
     * gets a bound view holder; rows that are not laid out have no holder, and the lookup returns
     * null.
     */
    private static RecyclerView.ViewHolder laidOut(RecyclerView games, int position) {
        games.measure(0, 0);
        games.layout(0, 0, 1000, 3000);
        return games.findViewHolderForAdapterPosition(position);
    }

    private static String status(RecyclerView games, int position) {
        return ((TextView) laidOut(games, position).itemView.findViewById(R.id.game_item_category_status)).getText().toString();
    }

    @Test
    @Config(qualifiers = "+fr")
    public void gamesAreGroupedAndEachLeadsOn() throws Exception {
        User opponent = signUp();
        User me = signUp();
        Game mine = newGame(me, opponent);
        Game theirs = newGame(me, opponent);
        // Answers scoring 10 and -4 give a total of 6; sending them makes this game the opponent's
        // turn.
        List<Answer> answers = Arrays.asList(new Answer("a", true, 10), new Answer("b", false, -4));
        control.sendResults(theirs.getId(), new GameResultsRequest(answers, 6));
        Game finished = newGame(me, opponent);
        // Resigning the third game puts it in the finished group.
        control.resignGame(finished.getId(), me.getId());
        // Clearing the first-time flag keeps the tutorial from starting instead of the dashboard.
        UserPreferences.save(Constants.PREFS_FIRST_TIME, false);

        DashboardActivity dashboard = start(DashboardActivity.class, null);
        // Thirteen rows: one new-game row plus three groups of four.
        RecyclerView games = games(dashboard, 13);
        // new game; then header, top divider, game, bottom divider for your turn, their turn, finished
        assertEquals(Arrays.asList(0, 1, 3, 2, 4, 1, 3, 2, 4, 1, 3, 2, 4), types(games));

        // The server's date, in English, reads in a French phone too.
        assertEquals("Created today", status(games, 3));
        // Position 3 is the only game in the your-turn group, the one named mine.
        tap(games, 3);
        Intent open = nextStarted();
        assertEquals(MyTurnActivity.class.getName(), open.getComponent().getClassName());
        // The tapped game travels parcelled under "versus.game".
        assertEquals(mine.getId(), ((Game) org.parceler.Parcels.unwrap(open.getParcelableExtra("versus.game"))).getId());
        // Position 7 is the game in the their-turn group, and it also opens MyTurnActivity.
        tap(games, 7);
        assertEquals(MyTurnActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("You resigned. They win.", status(games, 11));
        // Position 11 is the finished game, which opens its results instead.
        tap(games, 11);
        assertEquals(GameResultsActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(games, 0);
        assertEquals(NewGameActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(dashboard.findViewById(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Position 9 is the finished group's header, already bound by the earlier layout.
        RecyclerView.ViewHolder finishedHeader = games.findViewHolderForAdapterPosition(9);
        assertEquals("f i n i s h e d", ((TextView) finishedHeader.itemView.findViewById(R.id.title)).getText().toString());
        // Deleting the finished group removes its four rows, so thirteen become nine.
        click(finishedHeader.itemView.findViewById(R.id.delete));
        games(dashboard, 9);
        assertEquals(Arrays.asList(0, 1, 3, 2, 4, 1, 3, 2, 4), types(games));
    }

    @Test
    public void aBonusDecidesAGameWhoseMatchScoresAreLevel() throws Exception {
        User opponent = signUp();
        String opponentKey = control.getKey();
        String opponentSecret = control.getSecret();
        User me = signUp();
        Game game = newGame(me, opponent);
        // My round: four right answers at 30 and one wrong at -4, a match score of 116.
        control.sendResults(game.getId(), new GameResultsRequest(Arrays.asList(new Answer("a", true, 30), new Answer("b", true, 30),
                new Answer("c", true, 30), new Answer("d", true, 30), new Answer("e", false, -4)), 116));
        UserPreferences.save(Constants.PREFS_FIRST_TIME, false);
        String myKey = control.getKey();
        String mySecret = control.getSecret();
        // Saving the opponent's token and id sends the next round as them.
        control.saveAccessToken(opponentKey, opponentSecret);
        control.setUserId(opponent.getId());
        // Four answers at 20 plus one at 36 also make 116, but every answer is right.
        control.sendResults(game.getId(), new GameResultsRequest(Arrays.asList(new Answer("a", true, 20), new Answer("b", true, 20),
                new Answer("c", true, 20), new Answer("d", true, 20), new Answer("e", true, 36)), 116));
        // The match scores are level at 116, so the opponent's all-right bonus decides, and they
        // see a win at position 3 in a list of five rows.
        assertEquals("You won!", status(games(start(DashboardActivity.class, null), 5), 3));

        control.saveAccessToken(myKey, mySecret);
        control.setUserId(me.getId());
        // Switching back to my token shows the same game from my side as a loss.
        assertEquals("You lost. Challenge them!", status(games(start(DashboardActivity.class, null), 5), 3));
    }

    @Test
    public void theTutorialComesOnTheFirstVisitAndTheRatePromptOnceAfterTenStarts() throws Exception {
        signUp();
        // First visit: the tutorial opens with the help flag and a five-question game, the
        // first-time flag clears, and no dialog is shown.
        start(DashboardActivity.class, null);
        Intent tutorial = nextStarted();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra(Constants.HELP, false));
        assertEquals(5, ((Game) org.parceler.Parcels.unwrap(tutorial.getParcelableExtra(Constants.GAME))).getQuestions().size());
        assertFalse(UserPreferences.FIRST_TIME);
        assertNull(ShadowDialog.getLatestDialog());

        // Saving 9 and reloading puts the open counter at the point where the next dashboard start
        // shows the rate dialog.
        UserPreferences.save(Constants.PREFS_APP_OPENED, 9);
        UserPreferences.load();
        start(DashboardActivity.class, null);
        // No tutorial this time, because the first-time flag is already cleared.
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        // The show-rate flag is cleared once the prompt has appeared, so it is not shown again.
        assertFalse(UserPreferences.SHOW_APP_RATE);

        // Clearing the shadow's dialog record makes it possible to see that the third start shows
        // none.
        ShadowDialog.reset();
        UserPreferences.load();
        start(DashboardActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushRegistrationIsSentAndStoredOnce() throws Exception {
        SharedPreferences prefs = AppInstanceHolder.getSharedPreferences();
        // Cleared so that no registration id left by an earlier test counts.
        prefs.edit().clear().commit();
        signUp();
        UserPreferences.save(Constants.PREFS_FIRST_TIME, false);
        start(DashboardActivity.class, null);
        // The registration completes after the screen starts, so the stored id is polled for.
        waitFor(() -> prefs.contains(Constants.PROPERTY_REG_ID));
        String registration = prefs.getString(Constants.PROPERTY_REG_ID, "");

        // A second start with an id already stored; the sleep and idle let any new registration
        // finish before the ids are compared.
        start(DashboardActivity.class, null);
        Thread.sleep(300);
        idle(100);
        assertEquals(registration, prefs.getString(Constants.PROPERTY_REG_ID, ""));
        // An empty id would make the equality above prove nothing.
        assertNotEquals("", registration);
    }
}
