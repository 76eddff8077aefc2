/*
 * Declares the server's HTTP API for Retrofit, covering users, games, login and registration, with
 * each method mapped to a path under /api/v1. Methods return the parsed body directly rather than
 * through a callback, so each call blocks the calling thread. Only checkEmail, login and
 * createUser use paths outside /api/v1/secure.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.Stats;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.FacebookRegisterUserRequest;
import com.belritro.duoquiz.rest.requests.GameResultsRequest;
import com.belritro.duoquiz.rest.requests.LoginUserRequest;
import com.belritro.duoquiz.rest.requests.NewGameRequest;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.rest.responses.EmailAvailableResponse;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface RestService {

    /**
     * Passes email as a query parameter and maps the reply onto EmailAvailableResponse.
     */
    @GET("/api/v1/email_available")
    EmailAvailableResponse checkEmail(@Query("email") String email);

    /**
     * Retrofit fills {id} from the id argument and URL-encodes it.
     */
    @GET("/api/v1/secure/users/{id}")
    User getUser(@Path("id") String id);

    /**
     * Creates a user on the secure path, while createUser registers through /api/v1/users.
     */
    @POST("/api/v1/secure/users")
    User createUserWithFacebook(@Body FacebookRegisterUserRequest request);

    /**
     * Returns the User parsed from the PATCH response.
     */
    @PATCH("/api/v1/secure/users/{id}")
    User updateUser(@Path("id") String userId, @Body UpdateUserRequest request);

    /**
     * The empty string fills the request body, and the Facebook id travels as the fbId query
     * parameter.
     */
    @POST("/api/v1/secure/users/{id}/linkFacebook")
    Object linkFacebook(@Body String empty, @Path("id") String userId, @Query("fbId") String fbId);

    // same endpoint as linkFacebook, sent without an fbId
    @POST("/api/v1/secure/users/{id}/linkFacebook")
    Object unlinkFacebook(@Body String empty, @Path("id") String userId);

    /**
     * gcmToken is sent as the token query parameter alongside the empty body.
     */
    @POST("/api/v1/secure/users/{id}/linkGCM")
    Object linkGCM(@Body String empty, @Path("id") String userId, @Query("token") String gcmToken);

    @GET("/api/v1/secure/users/{id}/password_set")
    Object isPasswordSet(@Path("id") String userId);

    /**
     * allowRandom and disallowRandom are two separate POST endpoints rather than one call with a
     * flag, and both send only the empty body.
     */
    @POST("/api/v1/secure/users/{id}/allowRandom")
    Object allowRandom(@Body String empty, @Path("id") String userId);

    @POST("/api/v1/secure/users/{id}/disallowRandom")
    Object disallowRandom(@Body String empty, @Path("id") String userId);

    @GET("/api/v1/secure/users/{id}/stats")
    Stats getStatsFor(@Path("id") String userId);

    /**
     * Retrofit's converter builds the List of Game from a JSON array in the response.
     */
    @GET("/api/v1/secure/users/{id}/dashboard")
    List<Game> getDashboard(@Path("id") String userId);

    @GET("/api/v1/secure/users/search")
    List<User> searchUser(@Query("username") String username);

    /**
     * Sends DELETE to the user's games collection, with no body.
     */
    @DELETE("/api/v1/secure/users/{id}/games")
    Object removeFinishedGames(@Path("id") String id);

    ////////////////////////////////////// GAME_USERS ////////////////////////////////////////////////

    @POST("/api/v1/secure/games")
    Game createGame(@Body NewGameRequest request);

    /**
     * Same endpoint as createGame, with userId added as a query parameter.
     */
    @POST("/api/v1/secure/games")
    Game createRematch(@Body NewGameRequest request, @Query("userId") String userId);

    @GET("/api/v1/secure/games/{id}")
    Game getGame(@Path("id") String id);

    /**
     * Results go as a PATCH to the game's own path, the same one getGame reads.
     */
    @PATCH("/api/v1/secure/games/{id}")
    Game sendResults(@Path("id") String id, @Body GameResultsRequest request);

    /**
     * Takes the game id in the path and userId as a query parameter, with an empty body.
     */
    @POST("/api/v1/secure/games/{id}/resign")
    Object resignGame(@Body String empty, @Path("id") String gameId, @Query("userId") String userId);


    ////////////////////////////////////// LOGIN_USERS ////////////////////////////////////////////////

    @POST("/api/v1/auth")
    User login(@Body LoginUserRequest request);

    ////////////////////////////////////// REGISTER_USER ////////////////////////////////////////////////

    @POST("/api/v1/users")
    User createUser(@Body RegisterUserRequest request);

}
