/*
 * Binds the views of a ProfileActivity's layout to its fields and wires the edit view's click to
 * the activity's onClick. inject looks up each view by resource id through the finder, casts it to
 * the field's type and assigns it, while reset sets every one of those fields back to null.
 * ProfileActivity.onCreate triggers inject through ButterKnife.inject, after which all seventeen
 * view fields hold views.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.PieChart;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.CustomTextView;
import com.belritro.duoquiz.custom.TitleBar;

public class ProfileActivity$$ViewInjector<T extends ProfileActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is a required one: the description string names the field (and for the edit view,
   * also the click method) that needs the id, and is used in the error raised when the id is
   * absent from source or the view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitlebar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.about_title, "field 'mTitlebar'"), R.id.about_title, "field 'mTitlebar'");
    // The edit view is fetched once into view so that the same instance both fills mEdit and
    // receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onClick'");
    target.mEdit = (TextView) finder.castView(view, R.id.edit, "field 'mEdit'");
    // The debouncing listener filters out rapid repeat clicks before calling doClick, which
    // forwards the clicked view to the activity's onClick, so the settings screen is not opened
    // twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mPlayed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.played, "field 'mPlayed'"), R.id.played, "field 'mPlayed'");
    target.mPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.profile_pic, "field 'mPic'"), R.id.profile_pic, "field 'mPic'");
    target.mUsername = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_username, "field 'mUsername'"), R.id.profile_username, "field 'mUsername'");
    target.mSince = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_since, "field 'mSince'"), R.id.profile_since, "field 'mSince'");
    target.mWonDonut = (DonutProgress) finder.castView((View) finder.findRequiredView(source, R.id.won, "field 'mWonDonut'"), R.id.won, "field 'mWonDonut'");
    target.mLostDonut = (DonutProgress) finder.castView((View) finder.findRequiredView(source, R.id.lost, "field 'mLostDonut'"), R.id.lost, "field 'mLostDonut'");
    target.mTieDonut = (DonutProgress) finder.castView((View) finder.findRequiredView(source, R.id.tie, "field 'mTieDonut'"), R.id.tie, "field 'mTieDonut'");
    target.mChart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'");
    target.mGeography = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.geography, "field 'mGeography'"), R.id.geography, "field 'mGeography'");
    target.mScience = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.science, "field 'mScience'"), R.id.science, "field 'mScience'");
    target.mHistory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history, "field 'mHistory'"), R.id.history, "field 'mHistory'");
    target.mSports = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sports, "field 'mSports'"), R.id.sports, "field 'mSports'");
    target.mArt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.art, "field 'mArt'"), R.id.art, "field 'mArt'");
    target.mEntertainment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.entertainment, "field 'mEntertainment'"), R.id.entertainment, "field 'mEntertainment'");
    target.mShareableContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.shareableLayout, "field 'mShareableContent'"), R.id.shareableLayout, "field 'mShareableContent'");
  }

  /**
   * Clears every field that inject set, so the activity stops referring to the views; the click
   * listener already set on the edit view is not removed here.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mEdit = null;
    target.mPlayed = null;
    target.mPic = null;
    target.mUsername = null;
    target.mSince = null;
    target.mWonDonut = null;
    target.mLostDonut = null;
    target.mTieDonut = null;
    target.mChart = null;
    target.mGeography = null;
    target.mScience = null;
    target.mHistory = null;
    target.mSports = null;
    target.mArt = null;
    target.mEntertainment = null;
    target.mShareableContent = null;
  }
}
