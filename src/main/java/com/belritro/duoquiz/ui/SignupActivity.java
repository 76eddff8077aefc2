/*
 * Drives the screen where a user signs up or logs in and then lands on DashboardActivity. Facebook
 * login fetches id, name and email from the Graph API and registers with them. The email path
 * instead asks control.checkEmail whether the address is free, then either registers it or slides
 * in the password panel to log in. mPendingEmail carries the typed address from that check into
 * the login request. Network work runs through Async subclasses, and a failed login is reported by
 * an ErrorEvent on the event bus while the activity is started.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.Logger;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.dialogs.MessageDialog;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.LoginUserRequest;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;
import com.belritro.duoquiz.rest.responses.EmailAvailableResponse;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Three panels share the lower screen: mButtonsPanel with the first choices, mSignupPanel with the
 * email field and mLoginPanel with the password field; the slide transitions below swap which one
 * is visible.
 */
public class SignupActivity extends BaseActivity {

    @InjectView(R.id.signup_logo)
    ImageView mLogo;
    @InjectView(R.id.signupLogoText)
    TextView mLogoText;
    @InjectView(R.id.signupButtonsPanel)
    LinearLayout mButtonsPanel;
    @InjectView(R.id.emailInput)
    EditText mEmailInput;
    @InjectView(R.id.passwordInput)
    EditText mPasswordInput;
    @InjectView(R.id.emailSignupPanel)
    LinearLayout mSignupPanel;
    @InjectView(R.id.loginPanel)
    LinearLayout mLoginPanel;

    /**
     * Filled by ObjectGraphInjector.inject in onCreate; every server call and every change to the
     * stored user in this class goes through it.
     */
    @Inject
    AppControl control;
    /**
     * Address typed into mEmailInput, kept from the availability check so onLoginClick can send it
     * with the password; it stays null until onButtonClick() runs.
     */
    private String mPendingEmail;
    /**
     * Created on each Facebook login attempt and fed results by onActivityResult; it stays null if
     * Facebook login was never started.
     */
    private CallbackManager mCallbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills control; ButterKnife.inject then binds the seven view fields and five click
        // handlers, so mLogo is usable on the lines below.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.new_splash));

        final Animation rotation = AnimationUtils.loadAnimation(this, R.anim.logo_rotation);
        mLogo.startAnimation(rotation);

    }

    @OnClick(R.id.login_facebook)
    public void setupFacebookLogin() {
        // Starts the Facebook login flow with three read permissions. The outcome comes back
        // through onActivityResult, which hands it to mCallbackManager and so to the callback
        // registered below.
        LoginManager manager = LoginManager.getInstance();
        manager.logInWithReadPermissions(this, new ArrayList<>(Arrays.asList("public_profile", "user_friends", "email")));

        mCallbackManager = CallbackManager.Factory.create();
        manager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.getAccessToken();
                getFacebookDetails(token);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(SignupActivity.this, "Unable to sign in using Facebook.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getFacebookDetails(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object is ignored without any message. A profile lacking id, name or
                // email makes getString throw JSONException, which shows a toast pointing to email
                // sign-in.
                if (object != null) {
                    try {
                        String id = object.getString("id");
                        String name = object.getString("name");
                        String email = object.getString("email");

                        // The Facebook id goes in as the third argument of RegisterUserRequest,
                        // where the email path passes an empty string.
                        registerUser(email, name, id);

                    } catch (JSONException ex) {
                        Logger.log("Unable to register using facebook.");
                        Toast.makeText(SignupActivity.this, "Unable to signin using Facebook. Please sign in using email.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        Bundle parameters = new Bundle();
        // Asks for the fields read above; email must be among them or getString("email") throws.
        parameters.putString("fields", "id,name,link,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void registerUser(String email, String name, String id) {
        // This registration shows a loading dialog, which andThen dismisses whatever the result.
        final LoadingDialog dialog = LoadingDialog.Creator.create("Registering");
        dialog.show(getSupportFragmentManager(), "registering");

        final RegisterUserRequest request = new RegisterUserRequest(email, name, id, Utils.getDeviceLanguage());

        // doInBackground calls control.createUser. andThen stores the new user and its id in
        // control and goes to the dashboard; a null user leaves the screen as it is.
        new Async<User>(this) {
            @Override
            protected User doInBackground() {
                return  control.createUser(request);
            }

            @Override
            protected void andThen(User result) {
                super.andThen(result);
                if(dialog != null){
                    dialog.dismiss();
                }

                if(result != null){
                    control.setUserId(result.getId());
                    control.setUser(result);

                    registrationComplete();
                }

            }
        }.go();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus delivers ErrorEvent to onErrorEvent only between onStart and onStop, so errors
        // posted while the activity is stopped are not shown here.
        EventBus.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getBus().unregister(this);
    }

    /**
     * Bound to signup_email: hides the first buttons and reveals the email panel, while the logo
     * and its text move up.
     */
    @OnClick(R.id.signup_email) public void onButtonClick(View button) {
        // The email panel becomes visible only in onAnimationEnd, after the 500 ms slide-out ends,
        // and then slides in over 400 ms.
        Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_to_bottom);
        slideAnimation.setDuration(500);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mButtonsPanel.setVisibility(View.INVISIBLE);
                mSignupPanel.setVisibility(View.VISIBLE);

                Animation fromBottom = AnimationUtils.loadAnimation(SignupActivity.this, R.anim.slide_from_bottom);
                fromBottom.setDuration(400);
                mSignupPanel.startAnimation(fromBottom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mButtonsPanel.startAnimation(slideAnimation);

        final Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_animation);
        mLogo.startAnimation(logoAnimation);

        // Moves the logo text from its current Y to 20 px below the top of its parent; for Y = 300
        // the delta is -280. setFillAfter keeps it there after the 350 ms run.
        Animation logoTextAnim = new TranslateAnimation(0, 0, 0, - mLogoText.getY() + 20);
        logoTextAnim.setDuration(350);
        logoTextAnim.setFillAfter(true);
        logoTextAnim.setFillEnabled(true);

        mLogoText.startAnimation(logoTextAnim);
    }

    /**
     * Bound to create: validates the email locally and asks the server whether it is free. A free
     * address is registered without a password; a taken one brings up the login panel for the
     * password.
     */
    @OnClick(R.id.create) public void onButtonClick() {
        mPendingEmail = mEmailInput.getText().toString();

        if(Utils.isEmailValid(mPendingEmail)){
            new Async<EmailAvailableResponse>(this){
                @Override
                protected EmailAvailableResponse doInBackground() {
                    return control.checkEmail(mPendingEmail);
                }

                @Override
                protected void andThen(EmailAvailableResponse result) {
                    super.andThen(result);

                    // Nothing happens if the activity is no longer alive or no response came back,
                    // so a failed check leaves the user on the email panel.
                    if(!Utils.isAlive(SignupActivity.this) || result == null) return;

                    if(result.isAvailable()){
                        registerUser(mPendingEmail);
                    }else{
                        showLoginPanel();
                    }
                }
            }.go();
        }else{
            MessageDialog dialog = MessageDialog.Creator.create("Error", "Please enter a valid email address.");
            dialog.show(getSupportFragmentManager(), "email");
        }
    }

    @OnClick(R.id.tutorial) public void onTutorialClick(){
        // Opens TutorialActivity with a fixed demo game built from the JSON below. It has empty
        // ids, zero scores, status pending, the player as p2 labelled You, and five entertainment
        // questions, each with one correct and one incorrect answer.
        Intent intent = new Intent(this, TutorialActivity.class);

        //this game is being used to view tutorial
        String jsonGame = "{"+
        "\"id\": \"\","+
        "\"p1_id\": \"\","+
        "\"p2_id\": \"\","+
        "\"p1_username\": \"Opponent\","+
        "\"p2_username\": \"You\","+
        "\"next\": \"\","+
        "\"p1_score\": 0,"+
        "\"p2_score\": 0,"+
        "\"p2_fbId\": \"\","+
        "\"p1_match_score\": 0,"+
        "\"p2_match_score\": 0,"+
        "\"p1_bonus\": 0,"+
        "\"p2_bonus\": 0,"+
        "\"status\": \"pending\","+
        "\"category\": \"entertainment\","+
        "\"questions\": [{"+
        "\"id\": \"55495c9a74d24195fb161abc\","+
        "\"question\": \"Which of these is not a House from Game of Thrones?  \"," +
        "\"category\": \"entertainment\","+
        "\"correct\": \"Baggins\","+
        "\"incorrect\": \"Tully\""+
        "},"+
        "{"+
        "\"id\": \"55495cc774d24195fb161ac5\","+
        "\"question\": \"Which of these is an entertainer who walks on a tightrope?  \","+
        "\"category\": \"entertainment\","+
        "\"correct\": \"Funambulist\","+
        "\"incorrect\": \"Escapologist\""+
        "},"+
        "{"+
        "\"id\": \"55495cf474d24195fb161ace\","+
        "\"question\": \"Which of these is a term for an actor?  \","+
        "\"category\": \"entertainment\","+
        "\"correct\": \"Thespian\","+
        "\"incorrect\": \"Pedestrian\""+
        "},"+
        "{"+
        "\"id\": \"55495d0174d24195fb161ad1\","+
        "\"question\": \"Which of these is a satellite TV channel?  \","+
        "\"category\": \"entertainment\","+
        "\"correct\": \"Hallmark\","+
        "\"incorrect\": \"Dirtymark\"" +
        "},"+
        "{"+
        "\"id\": \"55495d5274d24195fb161ae0\","+
        "\"question\": \"Which of these is a 2003 Disney computer-animated film?  \","+
        "\"category\": \"entertainment\","+
        "\"correct\": \"Finding Nemo\","+
        "\"incorrect\": \"Unearthing Zemo\""+
        "}],"+
        "\"p1_answers\": [],"+
        "\"p2_answers\": []"+
        "}";

        Gson gson = new Gson();
        // Gson maps the JSON keys onto Game, and Parcels.wrap makes it parcelable so it can travel
        // in the intent under Constants.GAME.
        Game game = gson.fromJson(jsonGame, Game.class);

        intent.putExtra(Constants.GAME, Parcels.wrap(game));

        startActivity(intent);
    }

    /**
     * Uses the same two-step slide as onButtonClick(View), here going from the email panel to the
     * password panel.
     */
    private void showLoginPanel() {
        Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_to_bottom);
        slideAnimation.setDuration(500);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSignupPanel.setVisibility(View.INVISIBLE);
                mLoginPanel.setVisibility(View.VISIBLE);

                Animation fromBottom = AnimationUtils.loadAnimation(SignupActivity.this, R.anim.slide_from_bottom);
                fromBottom.setDuration(400);
                mLoginPanel.startAnimation(fromBottom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mSignupPanel.startAnimation(slideAnimation);
    }

    /**
     * Registers with only the email and the device language, passing empty name and id and showing
     * no dialog; success leads to the dashboard as in the Facebook path.
     */
    private void registerUser(String email) {
        RegisterUserRequest request = new RegisterUserRequest(email, "", "", Utils.getDeviceLanguage());

        new Async<User>(this) {
            @Override
            protected User doInBackground() {
                return control.createUser(request);
            }

            @Override
            protected void andThen(User result) {
                super.andThen(result);

                if(result != null){
                    control.setUserId(result.getId());
                    control.setUser(result);

                    registrationComplete();
                }

            }
        }.go();
    }

    @OnClick(R.id.login) public void onLoginClick() {
        String password = mPasswordInput.getText().toString();
        // The password is checked locally first; an invalid one only shows the password_validation
        // message and sends nothing.
        if(!Utils.isPasswordValid(password)){
            Toast.makeText(this, R.string.password_validation, Toast.LENGTH_SHORT).show();
        }else{
            // Logs in with mPendingEmail, the address checked earlier, plus the Utils.md5 hash of
            // the password rather than the typed text.
            final LoginUserRequest request = new LoginUserRequest(mPendingEmail, Utils.md5(password));

            new Async<User>(this){
                @Override
                protected User doInBackground() {
                    return control.login(request);
                }

                @Override
                protected void andThen(User result) {
                    // A null user leaves the login panel open for another try; a wrong password is
                    // reported separately when an ErrorEvent with FAILED_LOGIN reaches
                    // onErrorEvent.
                    super.andThen(result);
                    if(result != null){
                        control.setUser(result);
                        control.setUserId(result.getId());

                        Intent intent = new Intent(SignupActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so Back from the dashboard does not return
                        // to sign-up.
                        finish();
                    }
                }
            }.go();
        }
    }

    private void registrationComplete(){
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the Facebook callback manager; without this, the callback
        // registered in setupFacebookLogin would never run.
        super.onActivityResult(requestCode, resultCode, data);

        if(mCallbackManager != null){
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // On the email panel, Back returns to the first buttons without animation. In any other
        // state, the login panel included, Back leaves the activity.
        if(mSignupPanel.getVisibility() == View.VISIBLE){
            mButtonsPanel.setVisibility(View.VISIBLE);
            mSignupPanel.setVisibility(View.INVISIBLE);
        }else{
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event){
        ErrorInfo error = event.getData();

        // Only FAILED_LOGIN errors are shown, and only while the activity is alive; other codes
        // are ignored here.
        if(error != null && error.getCode() == ErrorInfo.ErrorCode.FAILED_LOGIN){
            if(Utils.isAlive(this)){
                Toast.makeText(this, "Unable to login. Wrong password", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
