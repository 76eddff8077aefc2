/*
 * Binds the rematch layout to a RematchActivity. Each of the six category views is found, cast
 * into its LinearLayout field and given a click listener that calls onCategoryClick. The play and
 * close views only get listeners that call onButtonClick and are not stored. reset clears the six
 * stored fields; the two button views have no fields to clear.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;

public class RematchActivity$$ViewInjector<T extends RematchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text, naming
    // the field and the method that needed the view, is what that failure message reports.
    view = finder.findRequiredView(source, R.id.geography, "field 'mGeography' and method 'onCategoryClick'");
    // castView converts the found view to the field's declared type, here LinearLayout.
    target.mGeography = finder.castView(view, R.id.geography, "field 'mGeography'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap calls onCategoryClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.science, "field 'mScience' and method 'onCategoryClick'");
    target.mScience = finder.castView(view, R.id.science, "field 'mScience'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.history, "field 'mHistory' and method 'onCategoryClick'");
    target.mHistory = finder.castView(view, R.id.history, "field 'mHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sports, "field 'mSports' and method 'onCategoryClick'");
    target.mSports = finder.castView(view, R.id.sports, "field 'mSports'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arts, "field 'mArts' and method 'onCategoryClick'");
    target.mArts = finder.castView(view, R.id.arts, "field 'mArts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.entertainment, "field 'mEntertainment' and method 'onCategoryClick'");
    target.mEntertainment = finder.castView(view, R.id.entertainment, "field 'mEntertainment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
    // Play and close share one handler; onButtonClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.play, "method 'onButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.close, "method 'onButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick(p0);
        }
      });
  }

  /**
   * Nulls the category fields so the activity no longer holds these views once unbound.
   */
  @Override public void reset(T target) {
    target.mGeography = null;
    target.mScience = null;
    target.mHistory = null;
    target.mSports = null;
    target.mArts = null;
    target.mEntertainment = null;
  }
}
