/*
 * Lets a player pick one of six categories and start a rematch of the game passed in the intent. A
 * tap on a tile dims every tile, highlights the tapped one and records its server name in
 * mSelectedCategory. Play builds a rematch request from that name and the stored game, and a
 * non-null result opens GameActivity with the new game. While resumed, the screen listens on the
 * event bus and shows a toast for bad-request errors.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RematchActivity extends BaseActivity {

    @Inject
    AppControl control;

    @InjectView(R.id.geography) LinearLayout mGeography;
    @InjectView(R.id.science) LinearLayout mScience;
    @InjectView(R.id.history) LinearLayout mHistory;
    @InjectView(R.id.sports) LinearLayout mSports;
    @InjectView(R.id.arts) LinearLayout mArts;
    @InjectView(R.id.entertainment) LinearLayout mEntertainment;

    /**
     * Game being rematched, unwrapped from the intent extras; its id and both player ids go into
     * the request.
     */
    private Game mGame;
    /**
     * Category name sent to the server; null until a tile is tapped, and while null, play sends
     * nothing.
     */
    private String mSelectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectGraphInjector.inject(this);
        // Views are looked up by id in the activity's current content, so the layout must already
        // be set; a missing tile id makes this call fail.
        ButterKnife.inject(this);

        Bundle args = getIntent().getExtras();
        if (args != null) {
            mGame = Parcels.unwrap(getIntent().getExtras().getParcelable(Constants.GAME));
        }

        // Every tile starts dimmed to 0.7 so none looks selected before the first tap.
        mGeography.setAlpha(0.7f);
        mScience.setAlpha(0.7f);
        mHistory.setAlpha(0.7f);
        mSports.setAlpha(0.7f);
        mArts.setAlpha(0.7f);
        mEntertainment.setAlpha(0.7f);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({ R.id.geography, R.id.science, R.id.history,
            R.id.sports, R.id.arts, R.id.entertainment })
    public void onCategoryClick(View view) {

        selectCategory(view);

        switch (view.getId()) {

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
                // The arts tile maps to "art", not to its view id's name; this string is what the
                // request carries.
                mSelectedCategory = "art";
                break;
            case R.id.entertainment:
                mSelectedCategory = "entertainment";
                break;
        }
    }

    @OnClick({ R.id.play, R.id.close})
    public void onButtonClick(View view) {

        if (view.getId() == R.id.close) {
            finish();
        }
        else if (view.getId() == R.id.play){

            // With no category chosen, play only shows a toast.
            if (mSelectedCategory != null) {
                createRematch(mSelectedCategory);
            }
            else {
                Toast.makeText(this, "Please select a category first.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void createRematch(String category) {

        // Tagged "rematch", the request carries the old game's id and its two player ids in the
        // same order.
        final NewGameRequest request =
                new NewGameRequest("rematch", category, mGame.getId(),
                        mGame.getP1_id(), mGame.getP2_id());

        new Async<Game>(this) {
            @Override
            protected Game doInBackground() {
                return control.createRematch(request, control.getUser().getId());
            }

            @Override
            protected void andThen(Game response) {
                super.andThen(response);

                // A null response leaves this screen open so the player can pick again.
                if (response != null) {
                    Intent intent = new Intent(RematchActivity.this, GameActivity.class);
                    intent.putExtra(Constants.GAME, Parcels.wrap(response));
                    startActivity(intent);
                    // finishAffinity closes this activity and those below it with the same
                    // affinity in the task, so back from the new game does not return here.
                    finishAffinity();
                }
            }
        }.go();
    }

    /**
     * Resets all six tiles to 0.7 and then raises only the tapped view to full opacity, so a
     * single tile looks selected after each tap.
     */
    private void selectCategory(View view) {

        mGeography.setAlpha(0.7f);
        mScience.setAlpha(0.7f);
        mHistory.setAlpha(0.7f);
        mSports.setAlpha(0.7f);
        mArts.setAlpha(0.7f);
        mEntertainment.setAlpha(0.7f);

        view.setAlpha(1f);
    }

    @Override
    protected boolean overrideAnimations() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rematch;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume and unregistering on pause keeps error handling to the time the
        // screen is in front and stops the bus from holding a paused activity.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    /**************************************
     * EventBus subscriptions
     **************************************/

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Utils.isAlive gates the toast; only BAD_REQUEST produces a message and every other code
        // is dropped.
        if (Utils.isAlive(this)) {
            ErrorInfo errorInfo = event.getData();
            final ErrorInfo.ErrorCode errorCode = errorInfo.getCode();
            if (errorCode == ErrorInfo.ErrorCode.BAD_REQUEST) {
                Toast.makeText(this, "Unable to create game, please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
