/*
 * Lets the signed-in user change their username and password and link or unlink a Facebook login.
 * onCreate injects control and the views, then fills the form from control's cached User.
 * loadUserPreferences runs again after each link or unlink to switch the screen between the linked
 * state (password panel hidden) and the unlinked state. Server calls run through Async, and their
 * results update the cached User. Facebook login results come back through onActivityResult into
 * mCallbackManager, then a Graph request fetches the id that is linked. While resumed, the
 * activity listens on the event bus for a taken-username event.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.dialogs.MessageDialog;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSettingsActivity extends BaseActivity {

    /**
     * Supplies the cached User and performs the server calls. It is set by ObjectGraphInjector in
     * onCreate and must not be read before that.
     */
    @Inject AppControl control;

    @InjectView(R.id.settings_title) TitleBar mTitlebar;
    @InjectView(R.id.settings_username) EditText mUsername;
    @InjectView(R.id.settings_email) EditText mEmail;
    @InjectView(R.id.settings_password) EditText mPassword;
    @InjectView(R.id.settings_password_repeat) EditText mPasswordRepeat;
    @InjectView(R.id.settings_save) TextView mSave;
    @InjectView(R.id.settings_facebook_text) TextView mFacebookText;
    @InjectView(R.id.settings_facebook_button) TextView mFacebookButton;
    @InjectView(R.id.settings_password_panel) LinearLayout mPasswordPanel;

    /**
     * Stays null until the first Facebook login attempt, which is why onActivityResult checks it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Kept in a field so the background task in updateUser sends the request built by the latest
     * save click.
     */
    private UpdateUserRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both injections must come before loadUserPreferences, which reads control and the view
        // fields.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        mTitlebar.setTitle("a c c o u n t");

        loadUserPreferences();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events reach onEvent only while
        // the screen is in the foreground.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    /**
     * If there is no cached user, the form is left as the layout defines it. A non-empty fbId
     * counts as linked. For example, after an unlink sets fbId to "", this shows the password
     * panel again.
     */
    private void loadUserPreferences() {
        User user = control.getUser();

        if (user != null) {
            mUsername.setText(user.getUsername());
            mEmail.setText(user.getEmail());

            if (Utils.notEmpty(user.getFbId())) {
                disableFacebookLink();
                mPasswordPanel.setVisibility(View.GONE);
            } else {
                enableFacebookLink();
                mPasswordPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void enableFacebookLink() {
        mFacebookText.setVisibility(View.VISIBLE);
        mFacebookText.setText(getString(R.string.facebook_text));
        mFacebookButton.setText("Login with Facebook");
    }

    private void disableFacebookLink() {
        mFacebookText.setVisibility(View.GONE);
        mFacebookButton.setText("Logout of Facebook");
    }

    @OnClick(R.id.settings_save)
    public void onSaveClick() {
        // A fresh request on every click keeps values from an earlier attempt from leaking into
        // this one.
        mRequest = new UpdateUserRequest();
        boolean updateNeeded = false;

        String password = mPassword.getText().toString();
        String password2 = mPasswordRepeat.getText().toString();

        // An empty password means no password change. Otherwise it must equal the repeat and pass
        // validation, and only its md5 hash is sent. For example, "abc" against "abd" shows a
        // toast and returns before anything is sent.
        if (password.length() > 0) {
            if (!password.equals(password2)) {
                Toast.makeText(this, R.string.password_no_match, Toast.LENGTH_SHORT).show();
                return;
            } else if (!Utils.isPasswordValid(password)) {
                Toast.makeText(this, R.string.password_validation, Toast.LENGTH_SHORT).show();
                return;
            } else {
                mRequest.setPassword(Utils.md5(password));
                updateNeeded = true;
            }
        } else {
            mRequest.setPassword(null);
        }

        String username = mUsername.getText().toString();

        // An empty username aborts the whole save, including a valid password change, because
        // updateUser is never reached.
        if (username.length() == 0) {
            Toast.makeText(this, R.string.username_validation, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The comparison ignores case, so "Alice" against a cached "alice" is not a username
            // change.
            if (!username.equalsIgnoreCase(control.getUser().getUsername())) {
                mRequest.setUsername(username);
                updateNeeded = true;
            } else {
                mRequest.setUsername(null);
            }
        }

        // Make it happen
        if (updateNeeded) {
            updateUser();
        }
    }

    private void updateUser() {

        // The server call goes in doInBackground, and its User result is handled in andThen.
        new Async<User>(this) {
            @Override
            protected User doInBackground() {
                return control.updateUser(control.getUserId(), mRequest);
            }

            @Override
            protected void andThen(User user) {
                super.andThen(user);

                // A null user leaves the screen open with the form as typed. Otherwise the cached
                // User is replaced before leaving.
                if (user != null) {
                    control.setUser(user);
                    Toast.makeText(EditSettingsActivity.this, getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            }
        }.go();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override protected boolean overrideAnimations() { return true; }

    @Override protected int getLayoutResId() {
        return R.layout.activity_edit_settings;
    }

    /* *****************************************************************************
     *
     * Facebook SDK
     *
     ***************************************************************************** */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the login result to the callback registered in setupFacebookLogin. Before any
        // login attempt, there is nothing to forward.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getFacebookDetails(AccessToken accessToken) {
        // Fetch the Facebook id and link it to the User
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        // Only the id field is used. A null object or a missing id ends the flow
                        // without linking.
                        if (object != null) {
                            try {
                                String fbId = object.getString("id");
                                linkFacebookAccount(fbId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(EditSettingsActivity.this, "Unable to signin using Facebook.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void linkFacebookAccount(final String fbId) {

        new Async<Object>(this) {
            @Override
            protected Object doInBackground() {
                return control.linkFacebook(control.getUserId(), fbId);
            }

            @Override
            protected void andThen(Object o) {
                super.andThen(o);

                // The local fbId is set directly instead of being refetched, and only if the call
                // returned something and the activity is still alive. loadUserPreferences then
                // switches the screen to the linked state.
                if (o != null && Utils.isAlive(EditSettingsActivity.this)) {
                    control.getUser().setFbId(fbId);
                    loadUserPreferences();
                }
            }
        }.go();
    }

    public void setupFacebookLogin() {

        LoginManager manager = LoginManager.getInstance();
        // The login result arrives later through onActivityResult, so the callback registered just
        // below is still in place in time.
        manager.logInWithReadPermissions(this, new ArrayList(Arrays.asList("user_friends", "email")));

        // Each attempt creates a new manager, replacing any earlier one that onActivityResult
        // would have used.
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
            public void onError(FacebookException exception) {
                Toast.makeText(EditSettingsActivity.this, "Unable to connect Facebook account.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.settings_facebook)
    public void onFacebookButtonClick() {
        // The cached fbId decides the action: linked means unlink, anything else starts the login
        // flow.
        if (Utils.notEmpty(control.getUser().getFbId())) {
            // Unlink Facebook, remove fb_id from User
            new Async<Object>(this) {
                @Override
                protected Object doInBackground() {
                    return control.unlinkFacebook(control.getUserId());
                }

                @Override
                protected void andThen(Object o) {
                    super.andThen(o);

                    if (o != null && Utils.isAlive(EditSettingsActivity.this)) {
                        // Setting fbId to an empty string marks the account as unlinked, since
                        // notEmpty treats it as no link.
                        control.getUser().setFbId("");
                        loadUserPreferences();
                    }
                }
            }.go();
        } else {
            setupFacebookLogin();
        }
    }

    /* *****************************************************************************
     *
     * Event Bus
     *
     ***************************************************************************** */

    @Subscribe
    public void onEvent(AppEvent event) {
        // Only the taken-username event is handled; every other event type is ignored.
        if (event.getType() == AppEvent.EventType.USERNAME_TAKEN) {
            MessageDialog dialog = MessageDialog.Creator.create("Username taken", "Please try a different one.");
            dialog.show(getSupportFragmentManager(), "taken");
        }
    }
}
