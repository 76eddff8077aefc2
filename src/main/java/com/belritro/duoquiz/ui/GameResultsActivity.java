/*
 * Shows the outcome of one quiz game: both players' avatars and names, a win, lose, tie or
 * resignation message, per-player score rows with an animated total, a cumulative-score line chart
 * and a pager of per-question answers. onCreate unwraps the Game from the launching intent.
 * populateFields then fills the header and score bar, calls populateScoreBoards for each player
 * who has answers, and finally calls populateChart. Every tap goes through onClick, which opens
 * profiles, shows tooltips, starts a rematch or shares the shareable layout. A flag read through
 * overrideAnimations is cleared when a rematch starts and set again on each resume.
 */
package com.belritro.duoquiz.ui;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.adapters.AnswersAdapter;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class GameResultsActivity extends BaseActivity {

    @InjectView(R.id.title)
    TitleBar mTitle;
    @InjectView(R.id.results_me_picture)
    ImageView mMyImage;
    @InjectView(R.id.results_other_picture)
    ImageView mOtherImage;
    @InjectView(R.id.my_name)
    TextView mMyName;
    @InjectView(R.id.other_name)
    TextView mOtherName;
    @InjectView(R.id.outcome)
    TextView mOutcome;

    /**
     * Player one's score row. populateFields hides it when player one has no answers.
     */
    @InjectView(R.id.myRow)
    LinearLayout mMyRow;
    @InjectView(R.id.p1Name)
    TextView mMyUsername;
    @InjectView(R.id.matchPoints)
    TextView mMyPoints;
    @InjectView(R.id.masterBonus)
    TextView mMyBonus;
    @InjectView(R.id.total)
    TextView mTotal;

    /**
     * Player two's score row, hidden under the same rule as player one's.
     */
    @InjectView(R.id.otherRow)
    LinearLayout mOtherRow;
    @InjectView(R.id.p2Name)
    TextView mOtherUsername;
    @InjectView(R.id.p2MatchPoints)
    TextView mOtherPoints;
    @InjectView(R.id.p2MasterBonus)
    TextView mOtherBonus;
    @InjectView(R.id.p2Total)
    TextView mOtherTotal;

    @InjectView(R.id.rematch)
    TextView mRematch;

    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    @InjectView(R.id.chart)
    LineChart mChart;

    @InjectView(R.id.gameFinishedBar)
    LinearLayout mGameFinishedBar;
    @InjectView(R.id.gameFinishedMe)
    TextView mGameFinishedMe;
    @InjectView(R.id.gameFinishedOther)
    TextView mGameFinishedOther;

    /**
     * The whole layout handed to Utils.share by the three share buttons in onClick.
     */
    @InjectView(R.id.shareableLayout)
    LinearLayout mShareableContent;

    /**
     * Supplied by ObjectGraphInjector in onCreate. populateFields needs it to learn whether the
     * current user is player one.
     */
    @Inject
    AppControl control;

    /**
     * Reported through overrideAnimations(). It is true by default, cleared just before the
     * rematch screen starts and restored in onResume.
     */
    private boolean mOverrideAnimations = true;
    /**
     * Set once in onCreate from the intent and read by every other helper here. The rematch button
     * passes it on.
     */
    private Game mGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before populateFields, which reads control. ButterKnife.inject needs
        // the layout already in place, because each required lookup fails on a missing id.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        // The intent must carry a wrapped Game under Constants.GAME. If the intent has no extras
        // at all, getExtras() returns null and this line throws.
        mGame = Parcels.unwrap(getIntent().getExtras().getParcelable(Constants.GAME));

        String category = mGame.getCategory();
        mTitle.setTitle(Utils.addSpacing(category));

        // This test matches "done" exactly. populateFields repeats the test ignoring case and sets
        // the finished bar again, so for the bar populateFields decides. The rematch button's
        // visibility is set only here.
        if(mGame.getStatus().equals("done") || mGame.getStatus().contains("resigned")){
            mGameFinishedBar.setVisibility(View.VISIBLE);
            mRematch.setVisibility(View.VISIBLE);

        }else{
            mGameFinishedBar.setVisibility(View.GONE);
            mRematch.setVisibility(View.GONE);
        }

        populateFields();

        // The adapter receives the question list together with both players' answer lists and ids.
        // setPageMargin then adds 20 pixels between pages.
        AnswersAdapter adapter = new AnswersAdapter(getSupportFragmentManager(), mGame.getQuestions(), mGame.getP1_answers(), mGame.getP2_answers(), mGame.getP1_fbId(), mGame.getP2_fbId());
        mViewPager.setAdapter(adapter);
        mViewPager.setPageMargin(20);

        // The indicator is found by id rather than injected, and it follows the pager's current
        // page.
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);

    }

    @Override
    public void onResume(){
        super.onResume();
        mOverrideAnimations = true;
        // The activity is registered on the bus only while in the foreground. Each register here
        // is matched by the unregister in onPause.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    @Override
    protected boolean overrideAnimations() {
        return mOverrideAnimations;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_results;
    }

    private void populateFields(){

        mMyName.setText(mGame.getP1_username());
        mOtherName.setText(mGame.getP2_username());

        Utils.loadAvatarInto(GameResultsActivity.this, mMyImage, mGame.getP1_fbId());
        Utils.loadAvatarInto(GameResultsActivity.this, mOtherImage, mGame.getP2_fbId());

        String status = mGame.getStatus();

        // Resignation overrides scores: "resigned_p1" reads YOU RESIGNED to player one and THEY
        // RESIGNED to player two, whatever the scores.
        if(status.equalsIgnoreCase("done") || status.contains("resigned")){
            int p1Score = mGame.getP1_score();
            int p2Score = mGame.getP2_score();
            // The branches depend on the viewer's role. With scores of 40 to 30 in player one's
            // favour, the same game reads YOU WIN! to player one and YOU LOSE to player two.
            if(Utils.amPlayerOne(mGame, control.getUserId())){
                if(status.equalsIgnoreCase("resigned_p1")){
                    mOutcome.setText("YOU RESIGNED");
                } else if(status.equalsIgnoreCase("resigned_p2")){
                    mOutcome.setText("THEY RESIGNED");
                } else if(p1Score > p2Score){
                    mOutcome.setText("YOU WIN!");
                } else if(p2Score > p1Score){
                    mOutcome.setText("YOU LOSE");
                } else {
                    mOutcome.setText("IT'S A TIE!");
                }
            } else {
                if(status.equalsIgnoreCase("resigned_p1")){
                    mOutcome.setText("THEY RESIGNED");
                } else if(status.equalsIgnoreCase("resigned_p2")){
                    mOutcome.setText("YOU RESIGNED");
                } else if(p2Score > p1Score){
                    mOutcome.setText("YOU WIN!");
                } else if(p1Score > p2Score){
                    mOutcome.setText("YOU LOSE");
                } else {
                    mOutcome.setText("IT'S A TIE!");
                }
            }

            mGameFinishedBar.setVisibility(View.VISIBLE);
            // The bar compares the same scores as the outcome text. Player one's number takes the
            // correct colour only when strictly higher; on equal scores player two's number gets it.
            if(p1Score > p2Score) {
                mGameFinishedMe.setTextColor(getResources().getColor(R.color.correct));
                mGameFinishedOther.setTextColor(getResources().getColor(R.color.incorrect));
            } else {
                mGameFinishedMe.setTextColor(getResources().getColor(R.color.incorrect));
                mGameFinishedOther.setTextColor(getResources().getColor(R.color.correct));
            }
            // Player one's score goes to the Me cell and player two's to the other, whichever side
            // the viewer is on. Concatenating with "" turns each int into text, since setText(int)
            // would treat the number as a resource id.
            mGameFinishedMe.setText("" + p1Score);
            mGameFinishedOther.setText("" + p2Score);
        } else {
            mGameFinishedBar.setVisibility(View.GONE);
            mOutcome.setVisibility(View.GONE);
        }

        // A player's row is filled only when their answer list is non-null and non-empty.
        // Otherwise the row is hidden.
        if(mGame.getP1_answers() != null && mGame.getP1_answers().size() > 0){
            populateScoreBoards(mMyUsername, mMyPoints, mMyBonus, mTotal, mGame.getP1_username(), mGame.getP1_match_score(), mGame.getP1_bonus());
        } else {
            mMyRow.setVisibility(View.GONE);
        }

        if(mGame.getP2_answers() != null && mGame.getP2_answers().size() > 0){
            populateScoreBoards(mOtherUsername, mOtherPoints, mOtherBonus, mOtherTotal, mGame.getP2_username(), mGame.getP2_match_score(), mGame.getP2_bonus());
        } else {
            mOtherRow.setVisibility(View.GONE);
        }

        // The chart is built last, after the header and rows are filled.
        populateChart();

    }

    /**
     * Sets the name, points and bonus at once, fades in the three numbers, then counts the total
     * up from 0 to matchScore + bonus.
     */
    private void populateScoreBoards(TextView nameTv, TextView pointsTv, TextView bonusTv, final TextView totalTv, String username, int matchScore, int bonus){
        nameTv.setText(username);
        pointsTv.setText("" + matchScore);

        bonusTv.setText("" + bonus);

        // One Animation instance is started on all three views, so they animate together.
        Animation scoreAnimation = AnimationUtils.loadAnimation(GameResultsActivity.this, R.anim.score_appear);

        pointsTv.startAnimation(scoreAnimation);
        bonusTv.startAnimation(scoreAnimation);
        totalTv.startAnimation(scoreAnimation);

        ValueAnimator scoreAnim = new ValueAnimator();

        // For example, a matchScore of 40 and a bonus of 10 give an end value of 50.
        scoreAnim.setObjectValues(0, matchScore + bonus);
        scoreAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                totalTv.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });

        // The evaluator receives the fraction after DecelerateInterpolator has shaped it and
        // rounds the result to a whole number. With an end value of 50, half the duration gives an
        // eased fraction of 0.75 and shows 38. The start value is fixed at 0, so no offset needs
        // adding.
        scoreAnim.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round((endValue - startValue) * fraction);
            }
        });

        // The count starts 700 ms after start() is called and lasts 1000 ms. Until then totalTv
        // keeps whatever text it had.
        scoreAnim.setDuration(1000);
        scoreAnim.setStartDelay(700);

        scoreAnim.setInterpolator(new DecelerateInterpolator());

        scoreAnim.start();
    }

    /**
     * Builds one line per player from cumulative scores. Player one's series is always added;
     * player two's is added only when player two has answers. Colours are fixed by player,
     * graph_won for player one and graph_lost for player two, and do not depend on who won.
     */
    private void populateChart(){

        ArrayList<Entry> p1YValues = new ArrayList<>();

        p1YValues.addAll(Utils.getAccumulativeScore(mGame.getP1_answers()));

        LineDataSet p1DataSet = new LineDataSet(p1YValues, mGame.getP1_username());

        Utils.formatDataSet(p1DataSet, getResources().getColor(R.color.graph_won));

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(p1DataSet);

        if(mGame.getP2_answers() != null && mGame.getP2_answers().size() > 0){

            ArrayList<Entry> p2YValues = new ArrayList<Entry>();
            p2YValues.addAll(Utils.getAccumulativeScore(mGame.getP2_answers()));

            LineDataSet p2DataSet = new LineDataSet(p2YValues, mGame.getP2_username());
            Utils.formatDataSet(p2DataSet, getResources().getColor(R.color.graph_lost));

            dataSets.add(p2DataSet);

        }

        // The x labels are fixed at five, Q1 to Q5, whatever the number of answers.
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("Q1");
        xVals.add("Q2");
        xVals.add("Q3");
        xVals.add("Q4");
        xVals.add("Q5");
        LineData data = new LineData(xVals, dataSets);

        mChart.setData(data);

        Utils.formatLineChart(mChart, getResources());

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The ids listed here must match those wired in the view injector. Only the rematch case
     * changes any state of this activity.
     */
    @OnClick({R.id.results_me_picture, R.id.results_other_picture, R.id.matchPoints, R.id.masterBonus, R.id.rematch, R.id.facebook, R.id.twitter, R.id.generic})
    public void onClick(View view) {

        switch(view.getId()){
            case R.id.results_me_picture:
                // The left picture always opens player one's profile, just as populateFields loads
                // player one's avatar into mMyImage.
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra(Constants.USER_ID, mGame.getP1_id());
                startActivity(intent);
                break;
            case R.id.results_other_picture:
                Intent intent2 = new Intent(this, ProfileActivity.class);
                intent2.putExtra(Constants.USER_ID, mGame.getP2_id());
                startActivity(intent2);
                break;
            // Tooltips exist only for the first row's cells, the only score cells that have
            // listeners.
            case R.id.matchPoints:
                Utils.showTooltip(this, mMyPoints, "Your match score", R.id.matchPoints);
                break;
            case R.id.masterBonus:
                Utils.showTooltip(this, mMyBonus, "Bonus for getting all questions right", R.id.masterBonus);
                break;
            case R.id.rematch:
                // Cleared before startActivity so that overrideAnimations() reports false while
                // leaving for the rematch screen. onResume sets it back when this screen returns.
                mOverrideAnimations = false;
                Intent intent3 = new Intent(this, RematchActivity.class);
                // Passes the game on under the same key that onCreate reads.
                intent3.putExtra(Constants.GAME, Parcels.wrap(mGame));
                startActivity(intent3);
                break;
            // All three share buttons call Utils.share with the same layout and message, so the
            // button pressed does not change what is shared.
            case R.id.facebook:
                Utils.share(GameResultsActivity.this, mShareableContent, "Check out my results on #DuoQuiz!");
                break;
            case R.id.twitter:
                Utils.share(GameResultsActivity.this, mShareableContent, "Check out my results on #DuoQuiz!");
                break;
            case R.id.generic:
                Utils.share(GameResultsActivity.this, mShareableContent, "Check out my results on #DuoQuiz!");
                break;
        }

    }

}
