/*
 * ButterKnife injector that binds ten views of NewGameActivity by id into its fields and attaches
 * click handlers. inject looks up each view, casts it to the field's type and stores it. The
 * random and username views call onOpponentClick, the six category views call onCategoryClick, and
 * the title bar and opponent bar get no listener. reset nulls all ten fields but leaves the
 * listeners on the views.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.TitleBar;

public class NewGameActivity$$ViewInjector<T extends NewGameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error; castView likewise reports a type mismatch using the same kind of
    // description.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.title, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.random, "field 'mRandom' and method 'onOpponentClick'");
    target.mRandom = finder.castView(view, R.id.random, "field 'mRandom'");
    // ButterKnife's debouncing listener drops further clicks until a re-enable posted to the view
    // has run, and that flag is shared by all such listeners, so a quick double tap, or a tap on a
    // second view at the same moment, runs only one handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOpponentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername' and method 'onOpponentClick'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOpponentClick(p0);
        }
      });
    // Every category view reuses onCategoryClick, and the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.geography, "field 'mGeography' and method 'onCategoryClick'");
    target.mGeography = finder.castView(view, R.id.geography, "field 'mGeography'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.science, "field 'mScience' and method 'onCategoryClick'");
    target.mScience = finder.castView(view, R.id.science, "field 'mScience'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.history, "field 'mHistory' and method 'onCategoryClick'");
    target.mHistory = finder.castView(view, R.id.history, "field 'mHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sports, "field 'mSports' and method 'onCategoryClick'");
    target.mSports = finder.castView(view, R.id.sports, "field 'mSports'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arts, "field 'mArts' and method 'onCategoryClick'");
    target.mArts = finder.castView(view, R.id.arts, "field 'mArts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
    // The opponent bar is only stored, with no listener; onCategoryClick controls its visibility.
    view = finder.findRequiredView(source, R.id.opponentBar, "field 'mOpponentBar'");
    target.mOpponentBar = finder.castView(view, R.id.opponentBar, "field 'mOpponentBar'");
    view = finder.findRequiredView(source, R.id.entertainment, "field 'mEntertainment' and method 'onCategoryClick'");
    target.mEntertainment = finder.castView(view, R.id.entertainment, "field 'mEntertainment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCategoryClick(p0);
        }
      });
  }

  /**
   * Clears each bound field so the target no longer holds the views; the click listeners set in
   * inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mRandom = null;
    target.mUsername = null;
    target.mGeography = null;
    target.mScience = null;
    target.mHistory = null;
    target.mSports = null;
    target.mArts = null;
    target.mOpponentBar = null;
    target.mEntertainment = null;
  }
}
