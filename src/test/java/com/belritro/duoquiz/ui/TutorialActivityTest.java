/*
 * Plays the tutorial round opened from signup. After the count-in, it clicks through the guide
 * overlays one by one, finding each new ShowcaseView among the content view's children. It then
 * answers cards by swiping left or right after set waits and checks the running score after each
 * swipe, including one card left to time out. The round ends on the signup frame, whose button
 * must close the activity.
 */
package com.belritro.duoquiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritro.duoquiz.AppTestCase;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Question;
import com.belritro.duoquiz.swiper.SwipeFlingAdapterView;
import com.github.amlcurran.showcaseview.ShowcaseView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TutorialActivityTest extends AppTestCase {

    static String text(TutorialActivity round, int id) {
        return ((TextView) round.findViewById(id)).getText().toString();
    }

    /** The count-in ends on "Go!". */
    static void countIn(TutorialActivity round) throws Exception {
        waitFor(() -> text(round, R.id.game_get_ready).equals("Go!"));
    }

    /** Lets the card's timer run for the given seconds, then swipes it right or wrongly. */
    static void answer(TutorialActivity round, int seconds, boolean right) {
        SwipeFlingAdapterView cards = round.findViewById(R.id.frame);
        idle(seconds * 1000L);
        Question question = (Question) cards.getAdapter().getItem(0);
        // Swipe left when the wanted result agrees with the correct answer being on the left: a
        // right answer whose correct side is left, or a wrong one whose correct side is right. The
        // other two cases swipe right.
        if (right == (question.getCorrectPosition() == TutorialActivity.LEFT)) {
            cards.getFlingCardListener().selectLeft();
        } else {
            cards.getFlingCardListener().selectRight();
        }
        // Lets the swipe settle before the caller reads the score.
        idle(800);
    }

    static ShowcaseView newGuide(ViewGroup parent, List<ShowcaseView> seen) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Returns the first overlay not yet clicked; the seen list is what lets the loop below
            // move on to the next guide instead of finding the same one again.
            if (child instanceof ShowcaseView && !seen.contains(child)) {
                return (ShowcaseView) child;
            }
        }
        return null;
    }

    @Test
    public void fromSignupTheGuidedRoundScoresEachSwipeAndOkCloses() throws Exception {
        SignupActivity signup = start(SignupActivity.class, null);
        click(signup.findViewById(R.id.tutorial));
        TutorialActivity round = start(TutorialActivity.class, nextStarted());
        assertEquals("OK!", text(round, R.id.registerNow));
        assertEquals(View.VISIBLE, round.findViewById(R.id.tutorialDescription).getVisibility());

        countIn(round);
        ViewGroup parent = round.findViewById(android.R.id.content);
        List<ShowcaseView> guides = new ArrayList<>();
        // The first guide is waited for; each later one is looked up right after the previous
        // click and a 100 ms idle, and a null result ends the loop.
        waitFor(() -> newGuide(parent, guides) != null);
        for (ShowcaseView guide = newGuide(parent, guides); guide != null; guide = newGuide(parent, guides)) {
            guides.add(guide);
            click(guide.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button));
            idle(100);
        }
        // The tutorial is expected to show five guides in all.
        assertEquals(5, guides.size());
        // Signed out, the player is "You" of the demo game.
        assertEquals("You", text(round, R.id.my_name));

        // The timer ticks at once, then every second: after 3 s, 4 ticks have passed.
        answer(round, 3, false);
        // A wrong swipe after 3 s costs 16, taking the score from 0 to -16.
        assertEquals("-16", text(round, R.id.results_me_score));
        answer(round, 3, true);
        // A right swipe after 3 s adds 28, from -16 to 12. The instant one below adds 40, from 12
        // to 52, so each second of waiting takes 4 off a right answer.
        assertEquals("12", text(round, R.id.results_me_score));
        answer(round, 0, true);
        assertEquals("52", text(round, R.id.results_me_score));
        // Time up swipes the card as a wrong answer: -40 once the ten seconds have run out.
        idle(11000);
        // The timed-out card costs 40: 52 - 40 = 12.
        assertEquals("12", text(round, R.id.results_me_score));
        answer(round, 0, true);
        // After the fifth card, counting the timed-out one, the signup frame is expected to
        // appear.
        waitFor(() -> round.findViewById(R.id.signupFrame).getVisibility() == View.VISIBLE);
        click(round.findViewById(R.id.registerNow));
        assertTrue(round.isFinishing());
    }
}
