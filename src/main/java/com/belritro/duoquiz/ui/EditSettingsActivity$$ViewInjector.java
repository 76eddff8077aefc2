/*
 * Binds each view of the account settings layout to its matching field on the activity and wires
 * two click handlers. inject runs one required lookup and one typed cast per field. reset clears
 * the same fields again. The quoted strings only describe the member for error messages if a
 * lookup or cast fails.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.TitleBar;

public class EditSettingsActivity$$ViewInjector<T extends EditSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_title, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.settings_title, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.settings_username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.settings_username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.settings_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.settings_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.settings_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.settings_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.settings_password_repeat, "field 'mPasswordRepeat'");
    target.mPasswordRepeat = finder.castView(view, R.id.settings_password_repeat, "field 'mPasswordRepeat'");
    // The save view is looked up once and serves both the field and the listener, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.settings_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = finder.castView(view, R.id.settings_save, "field 'mSave'");
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // double tap triggers onSaveClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSaveClick();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_facebook_text, "field 'mFacebookText'");
    target.mFacebookText = finder.castView(view, R.id.settings_facebook_text, "field 'mFacebookText'");
    view = finder.findRequiredView(source, R.id.settings_facebook_button, "field 'mFacebookButton'");
    target.mFacebookButton = finder.castView(view, R.id.settings_facebook_button, "field 'mFacebookButton'");
    view = finder.findRequiredView(source, R.id.settings_password_panel, "field 'mPasswordPanel'");
    target.mPasswordPanel = finder.castView(view, R.id.settings_password_panel, "field 'mPasswordPanel'");
    // This id is separate from settings_facebook_button and gets no field, only a click listener
    // that calls onFacebookButtonClick.
    view = finder.findRequiredView(source, R.id.settings_facebook, "method 'onFacebookButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFacebookButtonClick();
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The settings_facebook view had no field, so it has
   * nothing to clear.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mUsername = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mPasswordRepeat = null;
    target.mSave = null;
    target.mFacebookText = null;
    target.mFacebookButton = null;
    target.mPasswordPanel = null;
  }
}
