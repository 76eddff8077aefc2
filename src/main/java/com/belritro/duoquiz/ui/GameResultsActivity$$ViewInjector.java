/*
 * Binds the results screen's views to GameResultsActivity's fields and routes taps on eight of
 * them to the activity's onClick(View). inject walks the layout ids in a fixed order. For each id
 * it looks the view up through the Finder and casts it to the field's type. For tappable ids it
 * also attaches a debouncing click listener. reset later nulls the stored fields. The activity's
 * layout must contain every id listed, because each lookup is a required one.
 */
package com.belritro.duoquiz.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.TitleBar;

/**
 * Injector for com.belritro.duoquiz.ui.GameResultsActivity.  Can be used via {@link ButterKnife#inject(android.app.Activity)}.
 */
public class GameResultsActivity$$ViewInjector<T extends GameResultsActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field or method each id serves. findRequiredView puts them in
   * the error it throws when an id is absent from source, and castView uses them when the view's
   * class does not match the field type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.results_me_picture, "field 'mMyImage' and method 'onClick'");
    target.mMyImage = finder.castView(view, R.id.results_me_picture, "field 'mMyImage'");
    // All DebouncingOnClickListener instances share one enable flag. After one fires, further
    // clicks on any of them are ignored until the main thread re-enables it, so a quick double tap
    // reaches onClick only once. The tapped view is passed on so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same pattern as the picture above. Both avatars feed the single onClick, which tells them
    // apart only by view id.
    view = finder.findRequiredView(source, R.id.results_other_picture, "field 'mOtherImage' and method 'onClick'");
    target.mOtherImage = finder.castView(view, R.id.results_other_picture, "field 'mOtherImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_name, "field 'mMyName'");
    target.mMyName = finder.castView(view, R.id.my_name, "field 'mMyName'");
    view = finder.findRequiredView(source, R.id.other_name, "field 'mOtherName'");
    target.mOtherName = finder.castView(view, R.id.other_name, "field 'mOtherName'");
    view = finder.findRequiredView(source, R.id.outcome, "field 'mOutcome'");
    target.mOutcome = finder.castView(view, R.id.outcome, "field 'mOutcome'");
    view = finder.findRequiredView(source, R.id.myRow, "field 'mMyRow'");
    target.mMyRow = finder.castView(view, R.id.myRow, "field 'mMyRow'");
    view = finder.findRequiredView(source, R.id.p1Name, "field 'mMyUsername'");
    target.mMyUsername = finder.castView(view, R.id.p1Name, "field 'mMyUsername'");
    // Only player one's points and bonus cells get listeners. The p2 score cells bound below are
    // display-only.
    view = finder.findRequiredView(source, R.id.matchPoints, "field 'mMyPoints' and method 'onClick'");
    target.mMyPoints = finder.castView(view, R.id.matchPoints, "field 'mMyPoints'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.masterBonus, "field 'mMyBonus' and method 'onClick'");
    target.mMyBonus = finder.castView(view, R.id.masterBonus, "field 'mMyBonus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.otherRow, "field 'mOtherRow'");
    target.mOtherRow = finder.castView(view, R.id.otherRow, "field 'mOtherRow'");
    view = finder.findRequiredView(source, R.id.p2Name, "field 'mOtherUsername'");
    target.mOtherUsername = finder.castView(view, R.id.p2Name, "field 'mOtherUsername'");
    view = finder.findRequiredView(source, R.id.p2MatchPoints, "field 'mOtherPoints'");
    target.mOtherPoints = finder.castView(view, R.id.p2MatchPoints, "field 'mOtherPoints'");
    view = finder.findRequiredView(source, R.id.p2MasterBonus, "field 'mOtherBonus'");
    target.mOtherBonus = finder.castView(view, R.id.p2MasterBonus, "field 'mOtherBonus'");
    view = finder.findRequiredView(source, R.id.p2Total, "field 'mOtherTotal'");
    target.mOtherTotal = finder.castView(view, R.id.p2Total, "field 'mOtherTotal'");
    // The rematch button is both stored and wired, because the activity also toggles its
    // visibility in onCreate.
    view = finder.findRequiredView(source, R.id.rematch, "field 'mRematch' and method 'onClick'");
    target.mRematch = finder.castView(view, R.id.rematch, "field 'mRematch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pager and chart are only stored here. The activity fills them with an adapter and chart
    // data after inject returns.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.gameFinishedBar, "field 'mGameFinishedBar'");
    target.mGameFinishedBar = finder.castView(view, R.id.gameFinishedBar, "field 'mGameFinishedBar'");
    view = finder.findRequiredView(source, R.id.gameFinishedMe, "field 'mGameFinishedMe'");
    target.mGameFinishedMe = finder.castView(view, R.id.gameFinishedMe, "field 'mGameFinishedMe'");
    view = finder.findRequiredView(source, R.id.gameFinishedOther, "field 'mGameFinishedOther'");
    target.mGameFinishedOther = finder.castView(view, R.id.gameFinishedOther, "field 'mGameFinishedOther'");
    view = finder.findRequiredView(source, R.id.shareableLayout, "field 'mShareableContent'");
    target.mShareableContent = finder.castView(view, R.id.shareableLayout, "field 'mShareableContent'");
    // The three share buttons are looked up and wired but not kept in fields. reset therefore
    // leaves their listeners in place, and only the activity's onClick refers to them.
    view = finder.findRequiredView(source, R.id.facebook, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.twitter, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.generic, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that inject stored, so the activity stops referencing the old views. It
   * must list the same fields as inject, and views used after this need another inject call.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mMyImage = null;
    target.mOtherImage = null;
    target.mMyName = null;
    target.mOtherName = null;
    target.mOutcome = null;
    target.mMyRow = null;
    target.mMyUsername = null;
    target.mMyPoints = null;
    target.mMyBonus = null;
    target.mTotal = null;
    target.mOtherRow = null;
    target.mOtherUsername = null;
    target.mOtherPoints = null;
    target.mOtherBonus = null;
    target.mOtherTotal = null;
    target.mRematch = null;
    target.mViewPager = null;
    target.mChart = null;
    target.mGameFinishedBar = null;
    target.mGameFinishedMe = null;
    target.mGameFinishedOther = null;
    target.mShareableContent = null;
  }
}
