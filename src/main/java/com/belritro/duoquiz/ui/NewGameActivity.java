/*
 * Screen where a player picks a quiz category and then an opponent type to start a game. A
 * category tap highlights that tile, reveals the opponent bar and records a category string. The
 * random option sends a NewGameRequest through AppControl in the background and opens GameActivity
 * with the returned Game, and the username option forwards the category to SearchUserActivity.
 * While the screen is resumed it is registered on the event bus and shows a toast for bad-request
 * errors.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class NewGameActivity extends BaseActivity {
    @InjectView(R.id.title) TitleBar mTitlebar;

    @InjectView(R.id.random) LinearLayout mRandom;
    @InjectView(R.id.username) LinearLayout mUsername;

    @InjectView(R.id.geography) LinearLayout mGeography;
    @InjectView(R.id.science) LinearLayout mScience;
    @InjectView(R.id.history) LinearLayout mHistory;
    @InjectView(R.id.sports) LinearLayout mSports;
    @InjectView(R.id.arts) LinearLayout mArts;

    @InjectView(R.id.opponentBar) LinearLayout mOpponentBar;

    @InjectView(R.id.entertainment) LinearLayout mEntertainment;

    /**
     * Set by ObjectGraphInjector in onCreate; it supplies the user id for the request and performs
     * createGame.
     */
    @Inject AppControl control;

    /**
     * Null until the first category tap, and createGame refuses to start while it is null. Values
     * are the strings set in onCategoryClick; for example, tapping the arts tile stores "art", not
     * "arts".
     */
    private String mSelectedCategory;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        mTitlebar.setTitle("n e w   g a m e");

        // All six categories start at half opacity, meaning nothing is selected yet.
        mGeography.setAlpha(0.5f);
        mScience.setAlpha(0.5f);
        mHistory.setAlpha(0.5f);
        mSports.setAlpha(0.5f);

        mArts.setAlpha(0.5f);
        mEntertainment.setAlpha(0.5f);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({ R.id.geography, R.id.science, R.id.history, R.id.sports, R.id.arts, R.id.entertainment })
    public void onCategoryClick(View button) {
        selectCategory(button);

        // The bar is made visible and slid in only while it is INVISIBLE, so the animation plays
        // on the first category tap and later taps just change the selection.
        if (mOpponentBar.getVisibility() == View.INVISIBLE) {
            Animation slideFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);

            mOpponentBar.setVisibility(View.VISIBLE);
            mOpponentBar.startAnimation(slideFromBottom);
        }

        switch (button.getId()) {
            case R.id.geography:
                mSelectedCategory = "geography";
                break;
            case R.id.science:
                mSelectedCategory = "science";
                break;
            case R.id.history:
                mSelectedCategory = "history";
                break;
            case R.id.sports:
                mSelectedCategory = "sports";
                break;
            case R.id.arts:
                mSelectedCategory = "art";
                break;
            case R.id.entertainment:
                mSelectedCategory = "entertainment";
                break;
        }
    }

    @OnClick({ R.id.random, R.id.username })
    public void onOpponentClick(View button) {
        switch (button.getId()) {
            case R.id.random:
                createGame(mSelectedCategory);
                break;
            case R.id.username:
                // Hands the chosen category to the user search screen and finishes this one, so
                // back navigation from search skips it.
                Intent intent = new Intent(this, SearchUserActivity.class);
                intent.putExtra(Constants.CATEGORY, mSelectedCategory);

                startActivity(intent);
                finish();
                break;
        }

    }

    private void createGame(final String category) {
        // The check reads the field while the request uses the parameter; the only caller passes
        // mSelectedCategory, so both hold the same value.
        if (mSelectedCategory == null) {
            Toast.makeText(this, "Select a category first.", Toast.LENGTH_SHORT).show();
        }
        else {

        // disable buttons
        //
        mRandom.setEnabled(false);
        // Both opponent options are disabled so a second tap cannot send another request while
        // this one is pending; the null-result branch turns them back on.
        mUsername.setEnabled(false);

        // then do this in background and move on
        final NewGameRequest request = new NewGameRequest("random", category, "",
                control.getUserId(), "");

        new Async<Game>(this) {
            @Override
            protected Game doInBackground() {
                return control.createGame(request);
            }

            @Override
            protected void andThen(Game game) {
                super.andThen(game);

                if (game != null) {
                    Intent intent = new Intent(NewGameActivity.this, GameActivity.class);
                    // Parcels.wrap turns the Game into a Parcelable so it can travel as an intent
                    // extra under Constants.GAME.
                    intent.putExtra(Constants.GAME, Parcels.wrap(game));

                    startActivity(intent);
                    finish();
                }
                else {
                    // this means an error occurred, stay on this screen and reenable buttons
                    //
                    mRandom.setEnabled(true);
                    mUsername.setEnabled(true);
                }
            }
        }.go();
        }
    }


    /**
     * Dims all six tiles and then restores the tapped one, so exactly one category is highlighted
     * at a time.
     */
    private void selectCategory(View button) {
        mGeography.setAlpha(0.5f);
        mScience.setAlpha(0.5f);
        mHistory.setAlpha(0.5f);
        mSports.setAlpha(0.5f);
        mArts.setAlpha(0.5f);
        mEntertainment.setAlpha(0.5f);

        button.setAlpha(1.0f);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here pairs with unregistering in onPause, so onErrorEvent is delivered only
        // while the screen is in the foreground and Otto never sees a double registration.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getBus().unregister(this);
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_game;
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent response) {
        if (Utils.isAlive(this)) {
            ErrorInfo error = response.getData();
            // Only BAD_REQUEST produces a message; any other error code is ignored here.
            if (error.getCode() == ErrorInfo.ErrorCode.BAD_REQUEST) {
                Toast.makeText(this, "Unable to create game, please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
