/*
 * Finds an opponent and starts a friends game in the category passed in the intent. On create it
 * fills the list with the user's Facebook friends when the account has a Facebook id, and the
 * search button replaces the list with server matches for the typed query. An AppEvent carrying a
 * User, received while resumed, is turned by createGame into a game request unless that user is
 * the player themself. A non-null game opens GameActivity and closes this screen.
 */
package com.belritro.duoquiz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.Logger;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.adapters.UsersSearchAdapter;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class SearchUserActivity extends BaseActivity {

    @Inject
    AppControl control;

    @InjectView(R.id.search_title) TitleBar mTitlebar;
    @InjectView(R.id.search_input) TextView mInput;
    @InjectView(R.id.search_results) RecyclerView mRecycler;

    /**
     * Replaced rather than updated on every load, so whichever friends or search result arrives
     * last is shown.
     */
    private UsersSearchAdapter mAdapter;
    /**
     * Category from the intent, passed unchanged into every game request made here.
     */
    private String mSelectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        mSelectedCategory = getIntent().getExtras().getString(Constants.CATEGORY);

        mTitlebar.setTitle("s e a r c h");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);

        // Friends are loaded only for accounts with a non-empty Facebook id.
        if (Utils.notEmpty(control.getUser().getFbId())) {
            getFacebookFriends();
        }
    }

    @OnClick(R.id.search)
    public void onButtonClick() {

        final String query = mInput.getText().toString();

        // Queries shorter than two characters are refused with a toast: "a" is rejected, "ab" is
        // searched.
        if (query.length() < 2) {
            Toast.makeText(this, getString(R.string.search_limit), Toast.LENGTH_LONG).show();
        }
        else {

            hideSoftkeyboard();

            new Async<List<User>>(this) {
                @Override
                protected List<User> doInBackground() {
                    return control.searchUser(query);
                }

                @Override
                protected void andThen(List<User> users) {
                    super.andThen(users);

                    // A null list does nothing; an empty one shows a toast and keeps the current
                    // list.
                    if (users != null) {
                        if (users.size() == 0) {
                            Toast.makeText(SearchUserActivity.this, "No users found :(", Toast.LENGTH_SHORT).show();
                        }
                        else {

                            // Users are copied into a List<Object> for the adapter, since a
                            // List<User> cannot be passed as one.
                            List<Object> data = new ArrayList<Object>();
                            for (User u : users) {
                                data.add(u);
                            }

                            mAdapter = new UsersSearchAdapter(SearchUserActivity.this, data);
                            mRecycler.setAdapter(mAdapter);
                        }
                    }
                }
            }.go();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed, so user picks and error events arriving while paused are
        // not handled.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getBus().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void hideSoftkeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_user;
    }

    @Subscribe
    public void createGame(AppEvent event) {

        String opponentId;
        boolean isFacebook = false;

        // Any AppEvent reaching this method must carry a User, since the data is cast without a
        // check.
        final User opponent = (User)event.getData();
        // A non-empty Facebook id takes priority over the server id, and isFacebook records which
        // kind opponentId holds.
        if (Utils.notEmpty(opponent.getFbId())) {
            opponentId = opponent.getFbId();
            isFacebook = true;
        }
        else {
            opponentId = opponent.getId();
        }

        // don't start a game against yourself
        boolean isMyFacebook = isFacebook && opponentId.equalsIgnoreCase(control.getUser().getFbId());
        // The request is skipped silently if opponentId, ignoring case, equals the user's own
        // Facebook id (Facebook path) or the user's server id; for example, a friend entry whose
        // fbId matches the user's fbId sends nothing.
        if (!isMyFacebook && !control.getUser().getId().equalsIgnoreCase(opponentId)) {

            // The game id is empty because no game exists yet; setFacebook marks whether
            // opponentId is a Facebook id.
            final NewGameRequest request =
                    new NewGameRequest("friends", mSelectedCategory, "", control.getUserId(), opponentId);
            request.setFacebook(isFacebook);

            new Async<Game>(this) {
                @Override
                protected Game doInBackground() {
                    return control.createGame(request);
                }

                @Override
                protected void andThen(Game response) {
                    super.andThen(response);
                    if (response != null) {
                        Intent intent = new Intent(SearchUserActivity.this, GameActivity.class);
                        intent.putExtra(Constants.GAME, Parcels.wrap(response));
                        startActivity(intent);
                        // Unlike the rematch screen, only this activity is finished, so back from
                        // the game returns to the screen below it.
                        finish();
                    }
                }
            }.go();
        }
    }

    private void getFacebookFriends() {

        // GET /me/friends with the current access token and no parameters; the callback builds the
        // list.
        GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/friends", null, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {

                if (response != null) {

                    // parse response to get friends list
                    try {
                        JSONObject object = response.getJSONObject();
                        // A response without a JSON body leaves the list unchanged; a body without
                        // "data" throws and is only logged.
                        JSONArray friends = object != null ? object.getJSONArray("data") : null;
                        if (friends != null) {

                            // parse JSON
                            List<Object> data = new ArrayList<Object>();
                            for (int i = 0, len = friends.length(); i < len; i++) {

                                String name;
                                String id;
                                // Each entry needs "name" and "id"; one missing field throws and
                                // aborts the whole list, not just that entry.
                                JSONObject jsonObject = friends.getJSONObject(i);
                                name = jsonObject.getString("name");
                                id = jsonObject.getString("id");

                                // These users carry only a username and Facebook id, so createGame
                                // takes the Facebook path for them whenever that id is non-empty.
                                User user = new User();
                                user.setUsername(name);
                                user.setFbId(id);

                                data.add(user);
                            }

                            mAdapter = new UsersSearchAdapter(SearchUserActivity.this, data);
                            mRecycler.setAdapter(mAdapter);
                        }
                    }
                    catch (JSONException e) {
                        Logger.logError("Unable to parse facebook friends");
                    }
                }
            }
        });

        // executeAsync returns at once; the list appears only when onCompleted runs, and if a
        // search filled it first, this replaces those results.
        graphRequest.executeAsync();
    }

    /**************************************
     * EventBus subscriptions
     **************************************/

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Only BAD_REQUEST errors, and only while Utils.isAlive reports the activity alive, show a
        // toast; other codes are dropped.
        if (Utils.isAlive(this)) {
            ErrorInfo errorInfo = event.getData();
            final ErrorInfo.ErrorCode errorCode = errorInfo.getCode();
            if (errorCode == ErrorInfo.ErrorCode.BAD_REQUEST) {
                Toast.makeText(this, "Unable to create game, please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
