/*
 * Checks the profile screen for the signed-in player and for another player. The first test builds
 * a known record through control: one game the opponent resigns, counted as a win, and one the
 * player resigns, counted as a loss. It then reads the totals, the rings and the per-category
 * texts, taps the pie's slices and follows the edit button. The second test runs under a French
 * locale and checks that an empty profile of someone else hides both the edit button and the
 * chart.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ProfileActivityTest extends AppTestCase {

    private static String text(ProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down event, then an up event, at the same point and time; that is enough for a view
     * that acts on ACTION_UP, as the PieChart stub does.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void ownProfileShowsFiguresAndTheTappedSlice() throws Exception {
        User opponent = signUp();
        User me = signUp();
        // With one win and one loss, the won and lost rings should each read 50 and the tie ring
        // 0; history shows a 100% win rate and science a 100% loss rate.
        Game won = control.createGame(new NewGameRequest("friends", "history", "", me.getId(), opponent.getId()));
        control.resignGame(won.getId(), opponent.getId());
        Game lost = control.createGame(new NewGameRequest("friends", "science", "", me.getId(), opponent.getId()));
        control.resignGame(lost.getId(), me.getId());

        ProfileActivity screen = start(ProfileActivity.class, new Intent().putExtra("versus.user_id", me.getId()));
        PieChart chart = screen.findViewById(R.id.chart);
        // The taps below are placed from the chart's width and height, so the test waits until it
        // has data and has been laid out.
        waitFor(() -> chart.getData() != null && chart.getWidth() > 0);
        assertEquals(me.getUsername(), text(screen, R.id.profile_username));
        assertEquals("Playing since today", text(screen, R.id.profile_since));
        assertEquals("You've played a total of 2 games", text(screen, R.id.played));
        // Only the lost ring is waited for; once it reads 50, the won and tie rings are read
        // directly.
        waitFor(() -> ((DonutProgress) screen.findViewById(R.id.lost)).getProgress() == 50);
        assertEquals(50, ((DonutProgress) screen.findViewById(R.id.won)).getProgress());
        assertEquals(0, ((DonutProgress) screen.findViewById(R.id.tie)).getProgress());
        View ring = screen.findViewById(R.id.won);
        // The won ring is expected to be square.
        assertEquals(ring.getWidth(), ring.getHeight());
        assertEquals("1 game", text(screen, R.id.history));
        assertEquals("100%", text(screen, R.id.historyWin));
        assertEquals("100%", text(screen, R.id.scienceLost));
        assertEquals("no games yet", text(screen, R.id.geography));

        // Slices run clockwise from the top: science (the first topic played) on the right, history on the left.
        assertEquals("Tap", chart.getCenterText());
        // Taps 0.4 of the height to the left of the centre. For a 400 x 300 chart that is (80,
        // 150): 120 from the centre, inside the 150 radius and outside a hole of half the radius.
        // The angle there is 180°, plus 90 gives 270° from the top, which falls in the second
        // half-slice.
        tap(chart, chart.getWidth() / 2f - chart.getHeight() * 0.4f, chart.getHeight() / 2f);
        assertEquals("History", chart.getCenterText());
        tap(chart, chart.getWidth() / 2f + chart.getHeight() * 0.4f, chart.getHeight() / 2f);
        assertEquals("Science", chart.getCenterText());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit).getVisibility());
        click(screen.findViewById(R.id.edit));
        assertEquals(EditSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "fr")
    public void anotherPlayersProfileCannotBeEdited() throws Exception {
        User other = signUp();
        signUp();
        ProfileActivity screen = start(ProfileActivity.class, new Intent().putExtra("versus.user_id", other.getId()));
        assertEquals(View.GONE, screen.findViewById(R.id.edit).getVisibility());
        // Under the fr qualifier this sentence is still expected in English.
        waitFor(() -> text(screen, R.id.played).equals("They haven't played any games yet."));
        assertEquals(other.getUsername(), text(screen, R.id.profile_username));
        // The server's date, in English, reads in a French phone too.
        assertEquals("Playing since today", text(screen, R.id.profile_since));
        // With no games played, the chart's whole container is expected to be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.chartLayout).getVisibility());
    }
}
