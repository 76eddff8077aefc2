/*
 * Home screen after sign-in. onCreate injects AppControl and the views, then opens either the
 * tutorial on first run or the rate dialog, and registers for push. Each resume registers on the
 * bus and reloads the games, and each pause unregisters, so AppEvents from the list reach this
 * screen only while it is in front. groupGames turns the server's flat game list into a mixed list
 * of strings, divider markers and Game objects for GamesAdapter.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.adapters.GamesAdapter;
import com.belritro.duoquiz.configuration.AppInstanceHolder;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.dialogs.RateAppDialog;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.utils.Utils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The signed-in home: the games grouped by your turn, their turn and finished, and the way to a
 * new game and to settings.
 */
public class DashboardActivity extends BaseActivity {

    /**
     * Set by ButterKnife.inject in onCreate; null before that.
     */
    @InjectView(R.id.games) RecyclerView mGames;

    @Inject AppControl control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because registerForPush and later calls use control.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        mGames.setLayoutManager(new LinearLayoutManager(this));

        // First run opens the tutorial on a demo game parsed from Constants.DEMO_GAME, with the
        // help flag set. The else means the rate dialog never shows on that launch: it shows once
        // the app has been opened 10 or more times (9 shows nothing) and the flag is still set,
        // and clearing the flag keeps it from showing again.
        if (UserPreferences.FIRST_TIME) {
            Intent intent = new Intent(this, TutorialActivity.class);
            intent.putExtra(Constants.GAME, Parcels.wrap(new Gson().fromJson(Constants.DEMO_GAME, Game.class)));
            intent.putExtra(Constants.HELP, true);
            startActivity(intent);
            UserPreferences.save(Constants.PREFS_FIRST_TIME, false);
        } else if (UserPreferences.TIMES_APP_OPENED >= 10 && UserPreferences.SHOW_APP_RATE) {
            new RateAppDialog(this).show();
            UserPreferences.save(Constants.PREFS_SHOW_APP_RATE, false);
        }

        // Runs on every create, but returns early once a registration for this app version is
        // stored.
        registerForPush();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getBus().register(this);
        // Reloading on each resume means that coming back from a round or from settings shows the
        // games' new state.
        loadGames();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    private void loadGames() {
        new Async<List<Game>>(this) {
            @Override
            protected List<Game> doInBackground() {
                return control.getDashboard();
            }

            @Override
            protected void andThen(List<Game> games) {
                super.andThen(games);
                // A failed load (null) keeps the adapter already in place instead of blanking the
                // list.
                if (games != null) {
                    mGames.setAdapter(new GamesAdapter(DashboardActivity.this, groupGames(games)));
                }
            }
        }.go();
    }

    /**
     * The new-game button, then for each group that has games: its header, the top divider, the
     * games and the bottom divider.
     */
    private List<Object> groupGames(List<Game> games) {
        List<Game> myTurn = new ArrayList<>();
        List<Game> theirTurn = new ArrayList<>();
        List<Game> finished = new ArrayList<>();
        // Any status other than "pending" counts as finished; a pending game goes to your turn
        // when its next player is your stored id. Example: own id "u1", pending with next "u1" is
        // your turn, pending with next "u2" is their turn.
        for (Game game : games) {
            if (!game.getStatus().equals("pending")) {
                finished.add(game);
            } else if (game.getNext().equals(control.getUserId())) {
                myTurn.add(game);
            } else {
                theirTurn.add(game);
            }
        }

        // "new_game" is always first, so the list is never empty. Example: two games on your turn
        // and one finished give "new_game", the your-turn header, top divider, g1, g2, bottom
        // divider, the finished header, top divider, g3, bottom divider: 10 items.
        List<Object> data = new ArrayList<>();
        data.add("new_game");
        addGroup(data, "y o u r   t u r n", myTurn);
        addGroup(data, "t h e i r   t u r n", theirTurn);
        addGroup(data, "f i n i s h e d", finished);
        return data;
    }

    private void addGroup(List<Object> data, String header, List<Game> games) {
        // A group with no games is left out completely, header and dividers included.
        if (!games.isEmpty()) {
            data.add(header);
            data.add(GamesAdapter.TYPE_TOP_DIVIDER);
            data.addAll(games);
            data.add(GamesAdapter.TYPE_BOTTOM_DIVIDER);
        }
    }

    /**
     * Registers once per app version: the id is sent to the server, then stored.
     */
    private void registerForPush() {
        // Registration is skipped only when a non-empty id is stored and its stored version equals
        // the running version code; a new version code forces a fresh registration.
        final SharedPreferences prefs = AppInstanceHolder.getSharedPreferences();
        if (Utils.notEmpty(prefs.getString(Constants.PROPERTY_REG_ID, ""))
                && prefs.getInt(Constants.PROPERTY_APP_VERSION, -1) == Utils.getAppVersionCode(this)) {
            return;
        }
        final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        new Async<String>(this, false) {
            @Override
            protected String doInBackground() {
                try {
                    String regId = gcm.register(Constants.GCM_SENDER_KEY);
                    // The id is handed on only when the server accepted it, so a failed link
                    // stores nothing and the next onCreate tries again.
                    return control.linkGCM(regId) != null ? regId : null;
                } catch (IOException e) {
                    // A GCM failure also yields null, with the same retry on the next create.
                    return null;
                }
            }

            @Override
            protected void andThen(String regId) {
                super.andThen(regId);
                if (regId != null) {
                    // Stored only after both GCM and the server have succeeded.
                    Utils.storeRegistrationId(DashboardActivity.this, regId, prefs);
                }
            }
        }.go();
    }

    @OnClick(R.id.settings)
    public void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Delivered only between onResume and onPause. A pending game opens MyTurnActivity; any other
     * status opens the results.
     */
    @Subscribe
    public void onAppEvent(AppEvent event) {
        if (event.getType() == AppEvent.EventType.GAME_CLICKED) {
            Game game = (Game) event.getData();
            Class<?> screen = game.getStatus().equals("pending") ? MyTurnActivity.class : GameResultsActivity.class;
            Intent intent = new Intent(this, screen);
            intent.putExtra(Constants.GAME, Parcels.wrap(game));
            startActivity(intent);
        } else if (event.getType() == AppEvent.EventType.NEW_GAME_EVENT) {
            startActivity(new Intent(this, NewGameActivity.class));
        } else if (event.getType() == AppEvent.EventType.DELETE_GAMES_CLICKED) {
            new Async<Object>(this) {
                @Override
                protected Object doInBackground() {
                    return control.removeFinishedGames();
                }

                @Override
                protected void andThen(Object result) {
                    super.andThen(result);
                    // The list is reloaded even when the removal failed (null), so it always shows
                    // what the server holds.
                    loadGames();
                }
            }.go();
        }
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dashboard;
    }
}
