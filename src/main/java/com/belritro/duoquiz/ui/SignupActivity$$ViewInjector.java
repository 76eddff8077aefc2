/*
 * Connects a SignupActivity to its layout. inject looks up each required view in source through
 * the ButterKnife finder and casts it into one of seven view fields. It then attaches debounced
 * click listeners to five views, each forwarding to one of the activity's handlers. reset clears
 * only the seven fields and leaves the listeners on the views. The string passed with each lookup
 * names the field or method, and the finder reports it when a view is missing or has the wrong
 * type.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;

public class SignupActivity$$ViewInjector<T extends SignupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so once inject returns, every field below
    // is non-null, provided the layout holds all these ids.
    view = finder.findRequiredView(source, R.id.signup_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.signup_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.signupLogoText, "field 'mLogoText'");
    target.mLogoText = finder.castView(view, R.id.signupLogoText, "field 'mLogoText'");
    view = finder.findRequiredView(source, R.id.emailInput, "field 'mEmailInput'");
    target.mEmailInput = finder.castView(view, R.id.emailInput, "field 'mEmailInput'");
    view = finder.findRequiredView(source, R.id.passwordInput, "field 'mPasswordInput'");
    target.mPasswordInput = finder.castView(view, R.id.passwordInput, "field 'mPasswordInput'");
    view = finder.findRequiredView(source, R.id.signupButtonsPanel, "field 'mButtonsPanel'");
    target.mButtonsPanel = finder.castView(view, R.id.signupButtonsPanel, "field 'mButtonsPanel'");
    view = finder.findRequiredView(source, R.id.emailSignupPanel, "field 'mSignupPanel'");
    target.mSignupPanel = finder.castView(view, R.id.emailSignupPanel, "field 'mSignupPanel'");
    view = finder.findRequiredView(source, R.id.loginPanel, "field 'mLoginPanel'");
    target.mLoginPanel = finder.castView(view, R.id.loginPanel, "field 'mLoginPanel'");
    // Each listener is a DebouncingOnClickListener, which drops a click that follows another too
    // closely, so a double tap cannot start the same action twice.
    view = finder.findRequiredView(source, R.id.login_facebook, "method 'setupFacebookLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setupFacebookLogin();
        }
      });
    // signup_email and create both map to onButtonClick but reach different overloads: this one
    // passes the clicked view, while the one on create passes nothing.
    view = finder.findRequiredView(source, R.id.signup_email, "method 'onButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.create, "method 'onButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorial, "method 'onTutorialClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTutorialClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLoginClick();
        }
      });
  }

  /**
   * Drops the view references so the target no longer holds them; the click listeners set by
   * inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mLogo = null;
    target.mLogoText = null;
    target.mEmailInput = null;
    target.mPasswordInput = null;
    target.mButtonsPanel = null;
    target.mSignupPanel = null;
    target.mLoginPanel = null;
  }
}
