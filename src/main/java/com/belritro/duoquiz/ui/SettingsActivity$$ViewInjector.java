/*
 * Binds each view in the settings layout to its SettingsActivity field and wires click listeners
 * that forward to the activity's handler methods, while reset clears the same fields. inject looks
 * up every view by id, casts it to the field's type and, for clickable views, attaches a
 * DebouncingOnClickListener. The three profile and logout views share onClick, and the two help
 * views share onHelpClick. Each of those calls passes along the clicked view, so the activity can
 * tell the views apart by identity.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.TitleBar;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where views are searched and target receives the fields; target is final so the
   * anonymous listeners below can capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the failure message when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.settings_title, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.settings_title, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.sounds_toggle, "field 'mSoundButton' and method 'onSoundsClick'");
    target.mSoundButton = finder.castView(view, R.id.sounds_toggle, "field 'mSoundButton'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not flip
    // the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSoundsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.notifications_toggle, "field 'mNotificationsButton' and method 'onNotificationsClick'");
    target.mNotificationsButton = finder.castView(view, R.id.notifications_toggle, "field 'mNotificationsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_random_toggle, "field 'mRandom' and method 'onNotificationRandomClick'");
    target.mRandom = finder.castView(view, R.id.settings_random_toggle, "field 'mRandom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNotificationRandomClick();
      }
    });
    // mVersion only gets a field; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.settings_version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.settings_version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.settings_view_profile, "field 'mViewProfile' and method 'onClick'");
    target.mViewProfile = finder.castView(view, R.id.settings_view_profile, "field 'mViewProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself, which onClick compares against mViewProfile, mEditProfile
        // and mLogout.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_edit_profile, "field 'mEditProfile' and method 'onClick'");
    target.mEditProfile = finder.castView(view, R.id.settings_edit_profile, "field 'mEditProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = finder.castView(view, R.id.settings_logout, "field 'mLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_learn_play, "field 'mLearnToPlay' and method 'onHelpClick'");
    target.mLearnToPlay = finder.castView(view, R.id.settings_learn_play, "field 'mLearnToPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both help views route here with their own view, and onHelpClick compares it against
        // mLearnToPlay and mSendComments.
        target.onHelpClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_send_comments, "field 'mSendComments' and method 'onHelpClick'");
    target.mSendComments = finder.castView(view, R.id.settings_send_comments, "field 'mSendComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHelpClick(p0);
      }
    });
  }

  /**
   * Clears every field set by inject, dropping the activity's references to the views; the
   * listeners set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mSoundButton = null;
    target.mNotificationsButton = null;
    target.mRandom = null;
    target.mVersion = null;
    target.mViewProfile = null;
    target.mEditProfile = null;
    target.mLogout = null;
    target.mLearnToPlay = null;
    target.mSendComments = null;
  }
}
