/*
 * Shows the two players of the game passed in the intent. Depending on the game's status and whose
 * turn it is, the screen either offers play and resign or shows the opponent's score with an
 * animated total. onCreate must inject dependencies and views before unwrapping the Game and
 * calling populateFields, because that method reads control and every view field. Clicks open a
 * player's profile, close the screen, start GameActivity, or ask for confirmation in a
 * MessageDialog whose button callback resigns in the background and then finishes.
 */
package com.belritro.duoquiz.ui;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.dialogs.BaseDialog;
import com.belritro.duoquiz.dialogs.MessageDialog;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MyTurnActivity extends BaseActivity implements BaseDialog.OnDialogButtonClickListener {
    @InjectView(R.id.results_me_picture) ImageView mMyImage;
    @InjectView(R.id.results_other_picture) ImageView mOtherImage;
    @InjectView(R.id.my_name) TextView mMyName;
    @InjectView(R.id.other_name) TextView mOtherName;
    /* My Turn Components */
    @InjectView(R.id.playerName)
    TextView playerName;
    @InjectView(R.id.matchPoints)
    TextView playerPoints;
    @InjectView(R.id.masterBonus)
    TextView playerBonus;
    @InjectView(R.id.total) TextView mTotal;
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.resign) TextView mResign;
    @InjectView(R.id.play) TextView mPlay;
    /* Injected values */
    @Inject AppControl control;

    /**
     * Set once in onCreate from the Constants.GAME extra and read by every later handler.
     */
    private Game mGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* INJECT */
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        /* Unwrap intent */
        mGame = Parcels.unwrap(getIntent().getExtras().getParcelable(Constants.GAME));

        populateFields();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events reach this screen only while it is
        // in the foreground.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    @Override
    protected boolean overrideAnimations() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_turn;
    }

    private void populateFields() {
        mMyName.setText(mGame.getP1_username());
        mOtherName.setText(mGame.getP2_username());
        Utils.loadAvatarInto(this, mMyImage, mGame.getP1_fbId());
        Utils.loadAvatarInto(this, mOtherImage, mGame.getP2_fbId());

        // Any status other than "pending" (compared case-insensitively) is treated as finished and
        // takes the scoreboard branch.
        if (mGame.getStatus().equalsIgnoreCase("pending")) {
            // When next is the current user, play and resign stay visible. Otherwise the name
            // shown is player 1's if next matches player 1's id, and player 2's in every other
            // case, even if next matches neither player.
            if (mGame.getNext().equalsIgnoreCase(control.getUser().getId())) {
                mTitle.setText(Utils.addSpacing("YOUR TURN"));
                playerName.setText(control.getUser().getUsername());
            } else {
                mTitle.setText(Utils.addSpacing("WAITING FOR OTHER PLAYER"));
                if (mGame.getNext().equalsIgnoreCase(mGame.getP1_id())) {
                    playerName.setText(mGame.getP1_username());
                } else {
                    playerName.setText(mGame.getP2_username());
                }
                mResign.setVisibility(View.GONE);
                mPlay.setVisibility(View.GONE);
            }
        } else { /* Game no longer pending */
            /* Show the opponent's info */
            if(mGame.getP1_id().equalsIgnoreCase(control.getUserId())) { /* Current user is player 1 */
                // The current user's id decides whose numbers appear: when the user is player 1,
                // player 2's score is shown, and any user who is not player 1 is treated as player
                // 2.
                populateScoreBoards(playerName, playerPoints, playerBonus, mTotal, mGame.getP2_username(), mGame.getP2_match_score(), mGame.getP2_bonus());
            } else { /* Current user is player 2 */
                populateScoreBoards(playerName, playerPoints, playerBonus, mTotal, mGame.getP1_username(), mGame.getP1_match_score(), mGame.getP1_bonus());
            }
        }
    }

    private void populateScoreBoards(TextView nameTv, TextView pointsTv, TextView bonusTv, final TextView totalTv, String username, int matchScore, int bonus) {
        // Concatenating with an empty string turns ints into text and a null username into the
        // text "null".
        nameTv.setText("" + username);
        pointsTv.setText("" + matchScore);
        bonusTv.setText("" + bonus);

        ValueAnimator scoreAnim = new ValueAnimator();
        // Example: matchScore 7 and bonus 3 count up from 0 to 10.
        scoreAnim.setObjectValues(0, (matchScore + bonus));
        scoreAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                totalTv.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        scoreAnim.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Returns round((end - start) * fraction) without adding start back; the start is
                // 0 here, so the result is the plain interpolated value. Example: end 10 at
                // fraction 0.45 gives round(4.5) = 5.
                return Math.round((endValue - startValue) * fraction);
            }
        });
        scoreAnim.setDuration(1000L);
        // The count waits 700 ms, then runs for 1000 ms, slowing towards the end.
        scoreAnim.setStartDelay(700L);
        scoreAnim.setInterpolator(new DecelerateInterpolator());
        scoreAnim.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.results_me_picture, R.id.results_other_picture, R.id.close, R.id.resign, R.id.play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.results_me_picture:
                Intent p1Intent = new Intent(this, ProfileActivity.class);
                p1Intent.putExtra(Constants.USER_ID, mGame.getP1_id());
                startActivity(p1Intent);
                break;

            case R.id.results_other_picture:
                Intent p2Intent = new Intent(this, ProfileActivity.class);
                p2Intent.putExtra(Constants.USER_ID, mGame.getP2_id());
                startActivity(p2Intent);
                break;

            case R.id.close:
                finish();
                break;

            case R.id.resign:
                // The answer comes back through onDialogButtonClicked, which this activity
                // implements.
                MessageDialog dialog = MessageDialog.Creator.create(
                        "Resign",
                        "Are you sure you want to resign this game?",
                        "Yes",
                        "No"
                );
                dialog.show(getSupportFragmentManager(), "resign");
                break;

            case R.id.play:
                // Finishing first keeps this screen off the back stack, so Back from the game does
                // not return here; the game object goes to GameActivity re-wrapped.
                finish();
                Intent intent = new Intent(this, GameActivity.class);
                intent.putExtra(Constants.GAME, Parcels.wrap(mGame));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDialogButtonClicked(BaseDialog dialog, View view) {
        // Only the dialog_button view starts the resign; clicks with any other id are ignored
        // here.
        if(view.getId() == R.id.dialog_button) {
            new Async<Void>(this) {
                @Override
                protected Void doInBackground() {
                    // Runs in doInBackground, off the caller's flow; andThen receives the result
                    // once this returns.
                    control.resignGame(mGame.getId(), control.getUserId());
                    return null;
                }

                @Override
                protected void andThen(Void aVoid) {
                    super.andThen(aVoid);
                    // The toast is shown only while Utils.isAlive accepts the activity, so before
                    // finish is called.
                    if(Utils.isAlive(MyTurnActivity.this)) {
                        Toast.makeText(MyTurnActivity.this, "Game resigned.", Toast.LENGTH_SHORT).show();
                    }
                    // Finishes whether or not the toast was shown.
                    MyTurnActivity.this.finish();
                }
            }.go();
        }
    }
}
