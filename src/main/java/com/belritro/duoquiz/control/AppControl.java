/*
 * Puts plain methods in front of the Retrofit RestService and keeps the signed-in identity. rest()
 * builds the service on first use, with the client, request interceptor and error handler taken
 * from AppInstanceHolder. Every network method catches RetrofitError and returns null, so callers
 * test the result for null. The user id is kept in Prefs and survives a restart, the User object
 * only in this instance, and key and secret are read from UserPreferences fields.
 */
package com.belritro.duoquiz.control;

import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.configuration.AppInstanceHolder;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.Stats;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ResponseInterceptorClient;
import com.belritro.duoquiz.rest.RestService;
import com.belritro.duoquiz.rest.requests.GameResultsRequest;
import com.belritro.duoquiz.rest.requests.LoginUserRequest;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.rest.responses.EmailAvailableResponse;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * The app's account and game calls. Each call runs on the caller's (background) thread and
 * returns null when it fails; AppErrorHandler has then already posted the ErrorEvent.
 */
public class AppControl {

    /**
     * Null until the first rest() call.
     */
    private RestService restService;
    private User user;

    /**
     * Built on first use: the interceptors inject this singleton, so building it in the
     * constructor would loop. The system property duoquiz.endpoint overrides Constants.ENDPOINT.
     */
    private synchronized RestService rest() {
        // The method is synchronized, so two background calls arriving together build one service,
        // not two.
        if (restService == null) {
            // The endpoint property is read only here, once, so setting it after the first network
            // call changes nothing.
            restService = new RestAdapter.Builder()
                    .setEndpoint(System.getProperty("duoquiz.endpoint", Constants.ENDPOINT))
                    .setClient(new ResponseInterceptorClient(new OkHttpClient(), AppInstanceHolder.getAppResponseInterceptor()))
                    .setRequestInterceptor(AppInstanceHolder.getAppRequestInterceptor())
                    .setErrorHandler(AppInstanceHolder.getRetrofitErrorHandler())
                    .build()
                    .create(RestService.class);
        }
        return restService;
    }

    public String getKey() {
        return UserPreferences.USER_KEY;
    }

    public String getSecret() {
        return UserPreferences.USER_SECRET;
    }

    /**
     * getKey and getSecret read UserPreferences fields, not these prefs directly.
     */
    public void saveAccessToken(String key, String secret) {
        UserPreferences.save(Constants.PREFS_USER_KEY, key);
        UserPreferences.save(Constants.PREFS_USER_SECRET, secret);
    }

    /** The signed-in user's id, or null when no one is signed in. */
    public String getUserId() {
        return Prefs.getString(Constants.PREFS_USER_ID, null);
    }

    /**
     * getDashboard, removeFinishedGames, setAllowRandom and linkGCM read this stored id, so it
     * must be set before they run, or they send a null id.
     */
    public void setUserId(String userId) {
        Prefs.putString(Constants.PREFS_USER_ID, userId);
    }

    /**
     * The cached user: null after logout and in a fresh process until DispatcherActivity fetches
     * it and calls setUser.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Only the cached user is cleared here; which stored values go is up to
     * UserPreferences.logout.
     */
    public void logout() {
        user = null;
        UserPreferences.logout();
    }

    /**
     * Unlike getUser(), this always asks the server and does not update the cached user.
     */
    public User getUser(String id) {
        try {
            return rest().getUser(id);
        } catch (RetrofitError e) {
            return null;
        }
    }

    /**
     * Null means the call failed, not that the address is taken; a taken address comes back as a
     * response whose isAvailable() is false.
     */
    public EmailAvailableResponse checkEmail(String email) {
        try {
            return rest().checkEmail(email);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public User createUser(RegisterUserRequest request) {
        try {
            return rest().createUser(request);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public User login(LoginUserRequest request) {
        try {
            return rest().login(request);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public User updateUser(String userId, UpdateUserRequest request) {
        try {
            return rest().updateUser(userId, request);
        } catch (RetrofitError e) {
            return null;
        }
    }

    /**
     * The raw reply is returned untyped; callers can only tell success (non-null) from failure
     * (null).
     */
    public Object isPasswordSet(String userId) {
        try {
            return rest().isPasswordSet(userId);
        } catch (RetrofitError e) {
            return null;
        }
    }

    /**
     * Chooses between the allow and disallow endpoints, both acting on the stored user id, not on
     * the cached User.
     */
    public Object setAllowRandom(boolean allowRandom) {
        try {
            return allowRandom ? rest().allowRandom("", getUserId()) : rest().disallowRandom("", getUserId());
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Object linkFacebook(String userId, String fbId) {
        try {
            return rest().linkFacebook("", userId, fbId);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Object unlinkFacebook(String userId) {
        try {
            return rest().unlinkFacebook("", userId);
        } catch (RetrofitError e) {
            return null;
        }
    }

    /**
     * DashboardActivity takes a non-null result as the server having accepted the token, and only
     * then stores it.
     */
    public Object linkGCM(String token) {
        try {
            return rest().linkGCM("", getUserId(), token);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public List<User> searchUser(String username) {
        try {
            return rest().searchUser(username);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Stats getStatsFor(String userId) {
        try {
            return rest().getStatsFor(userId);
        } catch (RetrofitError e) {
            return null;
        }
    }

    /**
     * Null means the call failed, and DashboardActivity then keeps the list it already shows; an
     * empty list means no games.
     */
    public List<Game> getDashboard() {
        try {
            return rest().getDashboard(getUserId());
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Object removeFinishedGames() {
        try {
            return rest().removeFinishedGames(getUserId());
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Game createGame(NewGameRequest request) {
        try {
            return rest().createGame(request);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Game createRematch(NewGameRequest request, String userId) {
        try {
            return rest().createRematch(request, userId);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Game sendResults(String gameId, GameResultsRequest request) {
        try {
            return rest().sendResults(gameId, request);
        } catch (RetrofitError e) {
            return null;
        }
    }

    public Object resignGame(String gameId, String userId) {
        try {
            return rest().resignGame("", gameId, userId);
        } catch (RetrofitError e) {
            return null;
        }
    }
}
