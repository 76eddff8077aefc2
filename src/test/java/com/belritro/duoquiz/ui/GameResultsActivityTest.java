/*
 * Feeds hand-built games, parsed by Gson from lenient JSON, into the results screen and checks
 * what it shows. The open helper builds a game between u1 Ann and u2 Bob with a chosen status,
 * match scores and second-player bonus, sets the viewer's id, and starts the screen with the game
 * parcelled under "versus.game". The tests cover the outcome banner from either side, including
 * resignations and the pending case, a chart drawn from a partial round, and the finished layout
 * with its rows, chart, answer pager, tooltips, share and rematch.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;

public class GameResultsActivityTest extends AppTestCase {

    /**
     * Answers scoring 10, 10, -4, 20 and 4 give running totals of 10, 20, 16, 36 and 40, and the
     * chart checks below read those totals.
     */
    private static final String ANSWERS = "[{question_id:'q',correct:true,score:10},{question_id:'q',correct:true,score:10},"
            + "{question_id:'q',correct:false,score:-4},{question_id:'q',correct:true,score:20},{question_id:'q',correct:true,score:4}]";
    /**
     * Five questions, one for each answer, so the pager has five pages.
     */
    private static final String QUESTIONS = "[{id:'q',question:'Q?',correct:'A',incorrect:'B'},{id:'q',question:'Q?',correct:'A',incorrect:'B'},"
            + "{id:'q',question:'Q?',correct:'A',incorrect:'B'},{id:'q',question:'Q?',correct:'A',incorrect:'B'},{id:'q',question:'Q?',correct:'A',incorrect:'B'}]";

    /**
     * The first player's total equals their match score, the second player's total adds p2Bonus,
     * and the second player's answers stay empty unless bothPlayed.
     */
    private GameResultsActivity open(String me, String status, int p1Score, int p2Score, int p2Bonus, boolean bothPlayed) {
        control.setUserId(me);
        Game game = new Gson().fromJson("{id:'g',category:'history',p1_id:'u1',p2_id:'u2',p1_username:'Ann',p2_username:'Bob',"
                + "status:'" + status + "',p1_match_score:" + p1Score + ",p2_match_score:" + p2Score + ",p1_score:" + p1Score
                + ",p2_bonus:" + p2Bonus + ",p2_score:" + (p2Score + p2Bonus) + ",questions:" + QUESTIONS + ",p1_answers:" + ANSWERS
                + ",p2_answers:" + (bothPlayed ? ANSWERS : "[]") + "}", Game.class);
        return start(GameResultsActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
    }

    private static String text(GameResultsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theOutcomeIsToldFromTheViewersSide() {
        // Done games compare match scores, and the banner is worded for the viewer: u1 sees a win
        // at 40 to 30.
        assertEquals("YOU WIN!", text(open("u1", "done", 40, 30, 0, true), R.id.outcome));
        assertEquals("YOU LOSE", text(open("u1", "done", 30, 40, 0, true), R.id.outcome));
        assertEquals("YOU WIN!", text(open("u2", "done", 30, 40, 0, true), R.id.outcome));
        assertEquals("IT'S A TIE!", text(open("u2", "done", 40, 40, 0, true), R.id.outcome));
        // Level match scores: the all-right bonus decides, as on the bar below.
        assertEquals("YOU LOSE", text(open("u1", "done", 116, 116, 50, true), R.id.outcome));
        assertEquals("YOU WIN!", text(open("u2", "done", 116, 116, 50, true), R.id.outcome));
        // The resignation is told as the viewer's own when they are the player named in the
        // status.
        assertEquals("YOU RESIGNED", text(open("u1", "resigned_p1", 0, 0, 0, false), R.id.outcome));
        assertEquals("THEY RESIGNED", text(open("u2", "resigned_p1", 0, 0, 0, false), R.id.outcome));
        assertEquals("THEY RESIGNED", text(open("u1", "resigned_p2", 0, 0, 0, false), R.id.outcome));

        // Pending: no banner and no rematch, only the viewer's row, and one chart data set.
        GameResultsActivity pending = open("u1", "pending", 40, 0, 0, false);
        assertEquals(View.GONE, pending.findViewById(R.id.outcome).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.rematch).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.myRow).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.otherRow).getVisibility());
        assertEquals(1, ((LineChart) pending.findViewById(R.id.chart)).getData().getDataSets().size());
    }

    @Test
    public void aRoundOfFewerThanFiveAnswersIsChartedAsFarAsItGoes() {
        control.setUserId("u1");
        // Only two answers, against five questions.
        Game game = new Gson().fromJson("{id:'g',category:'art',p1_id:'u1',p2_id:'u2',status:'pending',questions:" + QUESTIONS
                + ",p1_answers:[{question_id:'q',correct:true,score:10},{question_id:'q',correct:true,score:20}],p2_answers:[]}", Game.class);
        GameResultsActivity screen = start(GameResultsActivity.class, new Intent().putExtra("versus.game", Parcels.wrap(game)));
        LineChart chart = screen.findViewById(R.id.chart);
        // The second point is the running total 10 + 20 = 30.
        assertEquals(30f, chart.getData().getDataSets().get(0).getYVals().get(1).getVal(), 0);
    }

    @Test
    public void aFinishedGameShowsRowsChartAnswersTooltipsShareAndRematch() throws Exception {
        GameResultsActivity screen = open("u1", "done", 40, 30, 0, true);
        assertEquals("Ann", text(screen, R.id.p1Name));
        assertEquals("40", text(screen, R.id.matchPoints));
        assertEquals("30", text(screen, R.id.p2MatchPoints));
        // The total field reaches its value some time after the screen opens, so it is polled
        // until it reads 40.
        waitFor(() -> text(screen, R.id.total).equals("40"));
        LineChart chart = screen.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSets().size());
        // The fifth point carries the full running total of 40.
        assertEquals(40f, chart.getData().getDataSets().get(0).getYVals().get(4).getVal(), 0);
        assertEquals(5, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());

        click(screen.findViewById(R.id.matchPoints));
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Your match score", ((TextView) tooltip.getContentView()).getText().toString());
        // After 3.1 seconds the tooltip has closed by itself.
        idle(3100);
        assertFalse(tooltip.isShowing());
        click(screen.findViewById(R.id.masterBonus));
        assertEquals("Bonus for getting all questions right",
                ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());

        // Share opens a chooser.
        click(screen.findViewById(R.id.generic));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(screen.findViewById(R.id.rematch));
        Intent rematch = nextStarted();
        assertEquals(RematchActivity.class.getName(), rematch.getComponent().getClassName());
        // Rematch passes the same game on under "versus.game".
        assertEquals("g", ((Game) Parcels.unwrap(rematch.getParcelableExtra("versus.game"))).getId());
    }
}
