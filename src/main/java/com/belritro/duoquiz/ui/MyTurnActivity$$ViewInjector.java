/*
 * Binds MyTurnActivity's layout views to its fields and sends their clicks to its onClick. inject
 * looks up each id through the Finder, casts the view into the matching field and, for the five
 * clickable ids, attaches a listener that forwards to target.onClick. reset nulls the eleven view
 * fields so the activity stops holding views once it is unbound. The finder is handed in by the
 * caller, so the same code serves whatever source the views are searched in.
 */
package com.belritro.duoquiz.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;

public class MyTurnActivity$$ViewInjector<T extends MyTurnActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is missing from the
    // layout or its view cannot be cast to the field's type; findRequiredView never returns null.
    view = finder.findRequiredView(source, R.id.results_me_picture, "field 'mMyImage' and method 'onClick'");
    target.mMyImage = finder.castView(view, R.id.results_me_picture, "field 'mMyImage'");
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a double
    // tap on an avatar does not open two profile screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.results_other_picture, "field 'mOtherImage' and method 'onClick'");
    target.mOtherImage = finder.castView(view, R.id.results_other_picture, "field 'mOtherImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Name, score and title views get no listener; they are only filled in by the activity.
    view = finder.findRequiredView(source, R.id.my_name, "field 'mMyName'");
    target.mMyName = finder.castView(view, R.id.my_name, "field 'mMyName'");
    view = finder.findRequiredView(source, R.id.other_name, "field 'mOtherName'");
    target.mOtherName = finder.castView(view, R.id.other_name, "field 'mOtherName'");
    view = finder.findRequiredView(source, R.id.playerName, "field 'playerName'");
    target.playerName = finder.castView(view, R.id.playerName, "field 'playerName'");
    view = finder.findRequiredView(source, R.id.matchPoints, "field 'playerPoints'");
    target.playerPoints = finder.castView(view, R.id.matchPoints, "field 'playerPoints'");
    view = finder.findRequiredView(source, R.id.masterBonus, "field 'playerBonus'");
    target.playerBonus = finder.castView(view, R.id.masterBonus, "field 'playerBonus'");
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.resign, "field 'mResign' and method 'onClick'");
    target.mResign = finder.castView(view, R.id.resign, "field 'mResign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = finder.castView(view, R.id.play, "field 'mPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Close has a click handler but no field, so it is looked up only to attach the listener and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in inject; listeners remain on the views, but they no longer
   * reach the activity's fields.
   */
  @Override public void reset(T target) {
    target.mMyImage = null;
    target.mOtherImage = null;
    target.mMyName = null;
    target.mOtherName = null;
    target.playerName = null;
    target.playerPoints = null;
    target.playerBonus = null;
    target.mTotal = null;
    target.mTitle = null;
    target.mResign = null;
    target.mPlay = null;
  }
}
