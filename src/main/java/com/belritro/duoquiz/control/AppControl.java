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

    private RestService restService;
    private User user;

    /**
     * Built on first use: the interceptors inject this singleton, so building it in the
     * constructor would loop. The system property duoquiz.endpoint overrides Constants.ENDPOINT.
     */
    private synchronized RestService rest() {
        if (restService == null) {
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

    private interface Call<T> {
        T run();
    }

    private static <T> T call(Call<T> call) {
        try {
            return call.run();
        } catch (RetrofitError e) {
            return null;
        }
    }

    public String getKey() {
        return UserPreferences.USER_KEY;
    }

    public String getSecret() {
        return UserPreferences.USER_SECRET;
    }

    public void saveAccessToken(String key, String secret) {
        UserPreferences.save(Constants.PREFS_USER_KEY, key);
        UserPreferences.save(Constants.PREFS_USER_SECRET, secret);
    }

    public String getUserId() {
        return Prefs.getString(Constants.PREFS_USER_ID, "");
    }

    public void setUserId(String userId) {
        Prefs.putString(Constants.PREFS_USER_ID, userId);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void logout() {
        user = null;
        UserPreferences.logout();
    }

    public User getUser(String id) {
        return call(() -> rest().getUser(id));
    }

    public EmailAvailableResponse checkEmail(String email) {
        return call(() -> rest().checkEmail(email));
    }

    public User createUser(RegisterUserRequest request) {
        return call(() -> rest().createUser(request));
    }

    public User login(LoginUserRequest request) {
        return call(() -> rest().login(request));
    }

    public User updateUser(String userId, UpdateUserRequest request) {
        return call(() -> rest().updateUser(userId, request));
    }

    public Object isPasswordSet(String userId) {
        return call(() -> rest().isPasswordSet(userId));
    }

    public Object setAllowRandom(boolean allowRandom) {
        return call(() -> allowRandom ? rest().allowRandom("", getUserId()) : rest().disallowRandom("", getUserId()));
    }

    public Object linkFacebook(String userId, String fbId) {
        return call(() -> rest().linkFacebook("", userId, fbId));
    }

    public Object unlinkFacebook(String userId) {
        return call(() -> rest().unlinkFacebook("", userId));
    }

    public Object linkGCM(String token) {
        return call(() -> rest().linkGCM("", getUserId(), token));
    }

    public List<User> searchUser(String username) {
        return call(() -> rest().searchUser(username));
    }

    public Stats getStatsFor(String userId) {
        return call(() -> rest().getStatsFor(userId));
    }

    public List<Game> getDashboard() {
        return call(() -> rest().getDashboard(getUserId()));
    }

    public Object removeFinishedGames() {
        return call(() -> rest().removeFinishedGames(getUserId()));
    }

    public Game createGame(NewGameRequest request) {
        return call(() -> rest().createGame(request));
    }

    public Game createRematch(NewGameRequest request, String userId) {
        return call(() -> rest().createRematch(request, userId));
    }

    public Game sendResults(String gameId, GameResultsRequest request) {
        return call(() -> rest().sendResults(gameId, request));
    }

    public Object resignGame(String gameId, String userId) {
        return call(() -> rest().resignGame("", gameId, userId));
    }
}
