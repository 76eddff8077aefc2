/*
 * Shows the settings screen, with switches for sounds, notifications and random play, the app
 * version, and links to the profile, profile editing, the tutorial, feedback and logout. In
 * onCreate, injection supplies AppControl and ButterKnife fills the view fields, and only then are
 * the switch images set. Sound and notification switches are stored through UserPreferences, while
 * the random switch updates the cached user and calls the server in the background. Logout for a
 * user without a Facebook id first checks in the background whether a password is set. While
 * resumed, the activity listens for a PASSWORD_NOT_SET error event and shows a message, and a
 * dialog button callback opens a password entry dialog that updates the password and then logs
 * out.
 */
package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.dialogs.BaseDialog;
import com.belritro.duoquiz.dialogs.EnterPasswordDialog;
import com.belritro.duoquiz.dialogs.MessageDialog;
import com.belritro.duoquiz.dialogs.RateAppDialog;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.rest.requests.UpdateUserRequest;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SettingsActivity extends BaseActivity implements BaseDialog.OnDialogButtonClickListener {

    @InjectView(R.id.sounds_toggle) ImageView mSoundButton;
    @InjectView(R.id.notifications_toggle) ImageView mNotificationsButton;
    @InjectView(R.id.settings_random_toggle) ImageView mRandom;
    @InjectView(R.id.settings_version) TextView mVersion;
    @InjectView(R.id.settings_title) TitleBar mTitlebar;
    @InjectView(R.id.settings_view_profile) TextView mViewProfile;
    @InjectView(R.id.settings_edit_profile) TextView mEditProfile;
    @InjectView(R.id.settings_logout) TextView mLogout;
    @InjectView(R.id.settings_learn_play) TextView mLearnToPlay;
    @InjectView(R.id.settings_send_comments) TextView mSendComments;

    /**
     * Every handler below uses this, so none may run before onCreate injects it.
     */
    @Inject AppControl control;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede loadUserPreferences, which reads control.getUser(), and
        // ButterKnife must also run first because it sets mTitlebar and the switch views used
        // there.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);
        mTitlebar.setTitle("s e t t i n g s");
        loadUserPreferences();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadUserPreferences() {
        mVersion.setText(getResources().getString(R.string.app_name) + " v." + Utils.getAppVersion(this));
        // Sound and notification images follow the static UserPreferences flags, while random play
        // follows the user held by AppControl.
        if (UserPreferences.PLAY_SOUNDS) {
            mSoundButton.setImageResource(R.drawable.switch_on);
        } else {
            mSoundButton.setImageResource(R.drawable.switch_off);
        }
        if (UserPreferences.NOTIFICATIONS) {
            mNotificationsButton.setImageResource(R.drawable.switch_on);
        } else {
            mNotificationsButton.setImageResource(R.drawable.switch_off);
        }
        if (control.getUser().isAllowsRandom()) {
            mRandom.setImageResource(R.drawable.switch_on);
        } else {
            mRandom.setImageResource(R.drawable.switch_off);
        }
    }

    @OnClick({ R.id.settings_view_profile, R.id.settings_edit_profile, R.id.settings_logout })
    public void onClick(View view) {
        // The three bound views are told apart by identity, so any other view falls through and
        // does nothing.
        if (view == mViewProfile) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra(Constants.USER_ID, control.getUserId());
            startActivity(intent);
        } else if (view == mEditProfile) {
            Intent intent = new Intent(this, EditSettingsActivity.class);
            startActivity(intent);
        } else if (view == mLogout) {
            // A non-empty Facebook id logs out at once; otherwise the password check runs first.
            if (Utils.notEmpty(control.getUser().getFbId())) {
                logout();
            } else {
                isPasswordSet();
            }
        }
    }

    private void showRateAppDialog() {
        RateAppDialog dialog = new RateAppDialog(this);
        dialog.show();
    }

    private void isPasswordSet() {
        new Async<Object>(this) {
            @Override
            protected Object doInBackground() {
                return control.isPasswordSet(control.getUserId());
            }

            @Override
            protected void andThen(Object passwordSetInfo) {
                super.andThen(passwordSetInfo);
                // Only a non-null result logs out; with null the user stays signed in on this
                // screen.
                if (passwordSetInfo != null) {
                    logout();
                }
            }
        }.go();
    }

    @OnClick({ R.id.settings_learn_play, R.id.settings_send_comments })
    public void onHelpClick(View view) {
        if (view == mLearnToPlay) {
            Intent intent = new Intent(this, TutorialActivity.class);
            intent.putExtra(Constants.HELP, true);
            // The JSON in Constants.DEMO_GAME is parsed to a Game and wrapped as a Parcelable so
            // it can travel in the intent.
            Gson gson = new Gson();
            // Sample game played in the tutorial
            intent.putExtra(Constants.GAME, Parcels.wrap(gson.fromJson(Constants.DEMO_GAME, Game.class)));
            startActivity(intent);
        } else if (view == mSendComments) {
            Utils.sendFeedbackEmail(this);
        } else {
            showRateAppDialog();
        }
    }

    private void logout() {
        Toast.makeText(this, getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
        control.logout();
        // Activities below this one in the same task with the same affinity are closed along with
        // it, and DispatcherActivity then starts as a fresh entry point.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, DispatcherActivity.class));
    }

    @OnClick(R.id.sounds_toggle)
    public void onSoundsClick() {
        // Each click flips the switch: when PLAY_SOUNDS is true it shows the off image and saves
        // false, and the reverse when it is false; the next click reads the flag again.
        if (UserPreferences.PLAY_SOUNDS) {
            mSoundButton.setImageResource(R.drawable.switch_off);
            UserPreferences.save(Constants.PREFS_SOUNDS, false);
        } else {
            mSoundButton.setImageResource(R.drawable.switch_on);
            UserPreferences.save(Constants.PREFS_SOUNDS, true);
        }
    }

    @OnClick(R.id.notifications_toggle)
    public void onNotificationsClick() {
        // Same flip as the sound switch, reading NOTIFICATIONS and saving under
        // PREFS_NOTIFICATIONS.
        if (UserPreferences.NOTIFICATIONS) {
            mNotificationsButton.setImageResource(R.drawable.switch_off);
            UserPreferences.save(Constants.PREFS_NOTIFICATIONS, false);
        } else {
            mNotificationsButton.setImageResource(R.drawable.switch_on);
            UserPreferences.save(Constants.PREFS_NOTIFICATIONS, true);
        }
    }

    @OnClick(R.id.settings_random_toggle)
    public void onNotificationRandomClick() {
        // The variable is final so the background task can capture it.
        final boolean allowRandom;
        if (control.getUser().isAllowsRandom()) {
            mRandom.setImageResource(R.drawable.switch_off);
            allowRandom = false;
        } else {
            mRandom.setImageResource(R.drawable.switch_on);
            allowRandom = true;
        }
        // The cached user is updated at once, before the server call, so a recreated screen shows
        // the new state even while the request is pending; nothing here inspects the call's
        // result.
        control.getUser().setAllowsRandom(allowRandom);
        new Async<Object>(this) {
            @Override
            protected Object doInBackground() {
                return control.setAllowRandom(allowRandom);
            }
        }.go();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed means error events posted while the activity is paused
        // are not received, and each register must pair with the unregister in onPause.
        EventBus.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Dialogs are shown only when Utils.isAlive accepts this activity, and error codes other
        // than PASSWORD_NOT_SET are ignored.
        if (Utils.isAlive(this)) {
            ErrorInfo errorInfo = errorEvent.getData();
            if (errorInfo.getCode() == ErrorInfo.ErrorCode.PASSWORD_NOT_SET) {
                MessageDialog dialog = MessageDialog.Creator.create("", "You must create a password for your account before logging out.");
                dialog.show(getSupportFragmentManager(), "set_password");
            }
        }
    }

    @Override
    public void onDialogButtonClicked(BaseDialog dialog, View view) {
        // Every button click reported through this listener, whatever the dialog, opens the
        // password entry dialog.
        final EnterPasswordDialog passwordDialog = new EnterPasswordDialog(this);
        passwordDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText passwordTv = (EditText) passwordDialog.findViewById(R.id.password);
                EditText repeatPasswordTv = (EditText) passwordDialog.findViewById(R.id.password_repeat);
                String password = passwordTv.getText().toString();
                String passwordRepeat = repeatPasswordTv.getText().toString();
                // The password must pass isPasswordValid first, then match the repeat field; a
                // valid password with a different repeat shows password_no_match instead of
                // sending anything.
                if (Utils.isPasswordValid(password)) {
                    if (password.equals(passwordRepeat)) {
                        final UpdateUserRequest request = new UpdateUserRequest();
                        // Only the MD5 hash of the password goes into the update request.
                        request.setPassword(Utils.md5(password));
                        new Async<User>(SettingsActivity.this) {
                            @Override
                            protected User doInBackground() {
                                return control.updateUser(control.getUserId(), request);
                            }

                            @Override
                            protected void andThen(User user) {
                                super.andThen(user);
                                if (user != null) {
                                    // Logout follows only when the server returns a user; with
                                    // null the user stays signed in.
                                    logout();
                                }
                            }
                        }.go();
                    } else {
                        Toast.makeText(SettingsActivity.this, R.string.password_no_match, Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes both after starting the request and after a mismatch, so a
                    // retry means opening a new dialog and typing both entries again.
                    passwordDialog.dismiss();
                } else {
                    passwordDialog.dismiss();
                    Toast.makeText(SettingsActivity.this, R.string.password_validation, Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordDialog.show();
    }
}
