/*
 * Runs a guided practice round of a swipe quiz: each question card is swiped left or right and
 * scored by speed, and a chain of on-screen guides explains the rules. onCreate fills the header
 * and status bar from the Game passed in the intent, builds the card swiper over a copy of its
 * questions, and starts a three-step countdown; the countdown's end shows the timer ring and
 * begins the guide chain, whose last guide starts the first per-card timer. After that each swipe
 * goes through checkAnswer, which stops the timer, and the end of the answer overlay starts the
 * next one; emptying the deck leads to gameEnd and a final frame whose button closes the activity.
 */
package com.belritro.duoquiz.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.SecondCountdownTimer;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.GameStatusBar;
import com.belritro.duoquiz.managers.SoundManager;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.Question;
import com.belritro.duoquiz.swiper.SwipeFlingAdapterView;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class TutorialActivity extends BaseActivity {

    /**
     * Swipe directions passed to checkAnswer and compared with Question.getCorrectPosition();
     * timeUp also compares the correct position against RIGHT.
     */
    public static int LEFT = 0;
    public static int RIGHT = 1;
    /**
     * Wraps mQuestions itself, so removing from that list and calling notifyDataSetChanged is how
     * a card leaves the deck.
     */
    private ArrayAdapter<Question> arrayAdapter;
    @Inject AppControl control;
    /**
     * Front of mQuestions, updated when the front card is removed; timeUp reads it to pick the
     * side that does not match the answer.
     */
    private Question mCurrentQuestion;
    private List<Question> mQuestions;

    /**
     * Ticks counted by the current timer; cancelTimer resets it to 0, and checkAnswer uses it for
     * the wrong-answer penalty.
     */
    private long mElapsedTime = 0;
    /**
     * Seconds left for the current card, 11 minus elapsed ticks, used for the correct-answer
     * reward. cancelTimer sets it to 11000, so a correct swipe before the next tick gives 44000,
     * which is cut to the 40-point cap.
     */
    private long mTimeRemaining = 11;
    @InjectView(R.id.game_parent) RelativeLayout mParent;
    /**
     * Running score shown in the status bar; wrong answers subtract, so it can go below zero.
     */
    protected int mTotalScore = 0;
    @InjectView(R.id.game_status_bar) GameStatusBar mStatusBar;
    @InjectView(R.id.game_get_ready) TextView mGetReady;
    private SecondCountdownTimer mTimer;
    @InjectView(R.id.correct) View mRightAnswer;
    @InjectView(R.id.incorrect) View mWrongAnswer;
    /**
     * Set by gameEnd so that a timer restarted by the last answer overlay no longer moves the
     * progress ring or the counters.
     */
    protected boolean mGameEnded;
    @InjectView(R.id.frame) SwipeFlingAdapterView flingContainer;
    @InjectView(R.id.lastFrame) TextView mLastFrame;
    @InjectView(R.id.signupFrame) RelativeLayout mSignupFrame;
    @InjectView(R.id.registerNow) TextView mRegister;
    @InjectView(R.id.category) ImageView mCategory;
    @InjectView(R.id.categoryName) TextView mCategoryName;
    @InjectView(R.id.tutorialDescription) TextView mDescription;
    @InjectView(R.id.progress) DonutProgress mProgress;
    private ShowcaseView lastShowcase;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependency injection fills control and ButterKnife binds the view fields; both must run
        // before anything below touches control or a view.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        // The Game extra is required, because the questions, category and both players all come
        // from it.
        Game game = Parcels.unwrap(getIntent().getExtras().getParcelable(Constants.GAME));

        Bundle bundle = getIntent().getExtras();
        // With the HELP flag the tutorial description is hidden and the closing button reads DONE!
        // instead of OK!.
        if(bundle != null && bundle.getBoolean(Constants.HELP)) {
            mDescription.setVisibility(View.INVISIBLE);
            mRegister.setText("DONE!");
        } else {
            mDescription.setVisibility(View.VISIBLE);
            mRegister.setText("OK!");

        }
        // Sounds loaded here are released in onDestroy; the volume keys adjust the music stream
        // while this activity is in front.
        SoundManager.getInstance().initSounds(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A separate list, because the swiper removes answered questions from it one by one.
        mQuestions = new ArrayList<>(game.getQuestions());
        Utils.setCategoryImage(mCategory , game.getCategory());
        mCategoryName.setText(Utils.addSpacing(game.getCategory()));

        // One category color is shared by the background, the status bar and the final frame text.
        int color = Utils.getColorFor(this, game.getCategory());
        mParent.setBackgroundColor(color);
        mStatusBar.setBackgroundColor(color);
        mLastFrame.setTextColor(color);



        // The local user is shown as "me" and the other player gets their match score; which side
        // of the Game is which comes from comparing it with control's user id.
        if (Utils.amPlayerOne(game, control.getUserId())) {
            mStatusBar.setMyName(game.getP1_username());
            mStatusBar.setMyPicture(game.getP1_fbId());
            mStatusBar.setOtherName(game.getP2_username());
            mStatusBar.setOtherScore(game.getP2_match_score());
            mStatusBar.setOtherPicture(game.getP2_fbId());
        }
        else {
            mStatusBar.setMyName(game.getP2_username());
            mStatusBar.setMyPicture(game.getP2_fbId());
            mStatusBar.setOtherName(game.getP1_username());
            mStatusBar.setOtherScore(game.getP1_match_score());
            mStatusBar.setOtherPicture(game.getP1_fbId());
        }

        mGameEnded = false;
        // The deck is built here, and countDown makes it visible when it reaches zero.
        setupSwiper(color);

        startPreGameAnimations();
    }

    /**
     * Expects at least one question, since the first is read directly. Card text goes into
     * R.id.question of the game_card layout, and answers are drawn in the category color.
     */
    private void setupSwiper(int answerTextColor) {

        mCurrentQuestion = mQuestions.get(0);

        arrayAdapter = new ArrayAdapter<>(this, R.layout.game_card, R.id.question, mQuestions );

        flingContainer.setAdapter(arrayAdapter);
        flingContainer.setAnswerTextColor(answerTextColor);

        SwipeFlingAdapterView.onFlingListener listener = new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // this is the simplest way to delete an object from the Adapter (/AdapterView)
                if(mQuestions.size() > 0) {
                    // The front card is always index 0. The adapter shares this list, so its
                    // isEmpty tells whether a next card exists to become mCurrentQuestion.
                    mQuestions.remove(0);
                    if(!flingContainer.getAdapter().isEmpty() ) {
                        mCurrentQuestion =  mQuestions.get(0);
                    }
                    arrayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // Each exit scores the card with the direction it left by.
                checkAnswer((Question)dataObject, LEFT);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                checkAnswer((Question)dataObject, RIGHT);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // Only the empty deck ends the round; calls made while cards are still left are
                // ignored.
                if(itemsInAdapter == 0) {
                    gameEnd();
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        };

        flingContainer.setFlingListener(listener);
    }

    /**
     * Scores one swipe and plays the matching sound and overlay. The card's countdown stops here;
     * the overlay's end starts the countdown for the next card.
     */
    protected void checkAnswer(Question question, int selectedPosition) {

        // A swipe made while the last guide is still up dismisses it; its hide listener then
        // starts a timer, which cancelTimer below stops again.
        if(lastShowcase != null) {
            lastShowcase.hide();
            lastShowcase = null;
        }
        int deltaScore;

        // Correct answers earn four points per remaining second, capped at 40: after 3 ticks, 11 −
        // 3 = 8 gives 32. Wrong answers lose four points per elapsed tick, floored at −40: after 3
        // ticks the loss is −12, and after 10 or more it is −40.
        if(selectedPosition == question.getCorrectPosition()) {
            deltaScore = (int)mTimeRemaining * 4;
            if(deltaScore > 40) {
                deltaScore = 40;
            }
            SoundManager.getInstance().playRight();
            animateAnswer(mRightAnswer);
        } else {
            deltaScore = -(int)mElapsedTime * 4;
            if(deltaScore < -40) {
                deltaScore = -40;
            }
            SoundManager.getInstance().playWrong();
            animateAnswer(mWrongAnswer);
        }

        // The score is taken from the timer fields before this call because cancelTimer resets
        // them.
        cancelTimer();
        mTotalScore += deltaScore;

        mStatusBar.setMyScore(mTotalScore, deltaScore);
    }

   /**
    * Starts the 3, 2, 1 countdown and, at the same time, slides in the category icon and name with
    * one shared one-second animation that keeps its end state.
    */
   private void startPreGameAnimations() {
        countDown(mGetReady, 3);

        mCategory.setVisibility(View.VISIBLE);

        Animation explode = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
        explode.setDuration(1000);
        explode.setFillAfter(true);

        mCategory.startAnimation(explode);
        mCategoryName.startAnimation(explode);

    }

    /**
     * Recurses through animation end callbacks. A 1-to-1 alpha animation changes nothing on screen
     * and only acts as a one-second delay, so a count of 3 shows 3, 2 and 1 for a second each
     * before reaching the zero branch.
     */
    private void countDown(final TextView textView, final int count) {
        // At zero the deck and final frame appear and the status bar animates, then the Go! label
        // fades out over half a second.
        if (count == 0) {
            textView.setText("Go!");
            flingContainer.setVisibility(View.VISIBLE);

            mLastFrame.setVisibility(View.VISIBLE);

            flingContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            mStatusBar.startAnimations();

            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only after the label is gone do the timer ring and the guide chain appear;
                    // the first card timer is started later by the last guide, not here.
                    mGetReady.setVisibility(View.GONE);

                    Animation appear = AnimationUtils.loadAnimation(TutorialActivity.this,
                            R.anim.slide_from_top);

                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.startAnimation(appear);

                    showCategoryGuide();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mGetReady.startAnimation(fadeOut);
        } else {
            textView.setText("" + count);

            final AlphaAnimation fadeIn = new AlphaAnimation(1, 1);
            fadeIn.setDuration(1000);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation anim) {
                    countDown(textView, count - 1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            textView.startAnimation(fadeIn);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers for bus events only while the activity is in front; onPause undoes it, so the
        // two calls must stay paired.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getBus().unregister(this);
    }

    public void gameEnd() {

        // Called when the deck empties. The last answer overlay can still start a timer after
        // this, but mGameEnded stops its ticks and timeUp does nothing on an empty deck.
        mGameEnded = true;

        cancelTimer();
        mLastFrame.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the final frame has faded, the signup frame slides in, and only then does
                // its button get the listener that closes the activity.
                mLastFrame.setVisibility(View.INVISIBLE);

                mSignupFrame.setVisibility(View.VISIBLE);

                Animation fromBottom = AnimationUtils.loadAnimation(TutorialActivity.this, R.anim.slide_from_top);
                fromBottom.setDuration(1000);
                mSignupFrame.startAnimation(fromBottom);

                mRegister.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLastFrame.startAnimation(anim);
    }

    /**
     * Shows the right or wrong overlay for one play of the answer animation. Its end hides the
     * overlay and starts the next card's timer, so each card's ten seconds begin after the
     * feedback, not at the swipe.
     */
    private void animateAnswer(final View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.answer);
        view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                startCountdownTimer();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }



    /**
     * Picks for the front card the side that does not match its correct position (left when it is
     * RIGHT, otherwise right) and selects it through the swiper's card listener; nothing happens
     * once the deck is empty.
     */
    private void timeUp() {
        if(!flingContainer.getAdapter().isEmpty() && mCurrentQuestion != null) {
            if(mCurrentQuestion.getCorrectPosition() == RIGHT) {
                flingContainer.getFlingCardListener().selectLeft();
            }
            else {
                flingContainer.getFlingCardListener().selectRight();
            }
        }
    }

    /**
     * Does nothing in this class; it is protected, so a subclass can supply it.
     */
    protected void sendGameResults() {

    }

    /**
     * Always starts from a fresh ten-second timer: a running one is cancelled first, which also
     * resets the counters. Each tick adds one to mElapsedTime and shows the seconds left on the
     * ring, and at the end the ring drops to 0 and timeUp takes over.
     */
    protected void startCountdownTimer() {
        cancelTimer();

        mTimer = new SecondCountdownTimer(10000L) {
            @Override
            public void onTick(long secondsRemaining) {
                if (!mGameEnded) {
                    mProgress.setProgress( (int) secondsRemaining);
                    mElapsedTime++;
                    mTimeRemaining = 11 - mElapsedTime;
                }
            }

            @Override
            public void onFinish() {
                mProgress.setProgress( 0);
                timeUp();
            }
        };
        mTimer.start();
    }

    protected void cancelTimer() {
        // Resets the counters only when a timer exists, so a call with no timer running leaves
        // mElapsedTime and mTimeRemaining as they are.
        if (mTimer != null) {
            mElapsedTime = 0;
            mTimeRemaining = 11000L;
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tutorial;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending card timer and releases the sounds loaded in onCreate.
        cancelTimer();
        SoundManager.getInstance().cleanup();
    }



    /**
     * First of five chained guides. Hiding each one, by its button or a touch outside, builds the
     * next, in this order: category, timer ring, points, penalty, swiping.
     */
    protected void showCategoryGuide() {
        ShowcaseView sv = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(mCategory))
                .setContentTitle("There are 5 questions per round")
                .setContentText("All belonging to the same category")
                .hideOnTouchOutside()
                .build();
        sv.setOnShowcaseEventListener(new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                showTimerGuide();

            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }
        });
        sv.setButtonText("NEXT");
    }

    /**
     * Second guide, pointing at the timer ring; hiding it opens the points guide.
     */
    private void showTimerGuide() {
        ShowcaseView sv = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(mProgress))
                .setContentTitle("You have 10 seconds to answer each question")
                .setContentText("")
                .hideOnTouchOutside()
                .build();
        sv.setButtonText("NEXT");
        sv.setOnShowcaseEventListener(new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                showPointsGuide();
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }
        });
    }

    /**
     * Both score guides find their target, R.id.results_me_score, by ID in this activity rather
     * than through a field.
     */
    private void showPointsGuide() {
        ShowcaseView sv = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.results_me_score, this))
                .setContentTitle("The faster you answer, the more points you get.")
                .setContentText("")
                .hideOnTouchOutside()
                .build();
        sv.setButtonText("NEXT");
        sv.setOnShowcaseEventListener(new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                showNegativePointsGuide();

            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }
        });
    }

    /**
     * Hiding this guide moves on to the last one, which is the guide that starts play.
     */
    private void showNegativePointsGuide() {
        ShowcaseView sv = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.results_me_score, this))
                .setContentTitle("But answer wrong, and you will be penalized.")
                .setContentText("")
                .hideOnTouchOutside()
                .build();
        sv.setButtonText("NEXT");
        sv.setOnShowcaseEventListener(new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                showStartPlayingGuide();
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }
        });
    }

    private void showStartPlayingGuide() {
        // The last guide is kept while it is up so that checkAnswer can hide it. Hiding it, by the
        // button, an outside touch or a swipe, forgets it and starts the first countdown.
        lastShowcase = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.question, this))
                .setContentTitle("Swipe left or right")
                .setContentText("to select the answer you think is correct.")
                .hideOnTouchOutside()
                .build();
        lastShowcase.setButtonText("DONE");
        lastShowcase.setOnShowcaseEventListener(new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                lastShowcase = null;
                startCountdownTimer();
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }
        });
    }
}
