/*
 * Binds each of the nine injected fields of a GameStatusBar to the view in source that has the
 * matching resource id, and clears them again on reset. For each field it looks the view up as
 * required, passing a field description for the failure message, then casts the view to the
 * field's type and stores it. inject must run after the layout is in place. After reset all nine
 * fields are null, so they cannot be used again until inject runs once more.
 */
package com.belritro.duoquiz.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class GameStatusBar$$ViewInjector<T extends com.belritro.duoquiz.custom.GameStatusBar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent. A layout missing
    // any of these ids therefore stops injection at that field.
    view = finder.findRequiredView(source, R.id.results_me_picture, "field 'mMyPic'");
    target.mMyPic = finder.castView(view, R.id.results_me_picture, "field 'mMyPic'");
    view = finder.findRequiredView(source, R.id.results_other_picture, "field 'mOtherPic'");
    target.mOtherPic = finder.castView(view, R.id.results_other_picture, "field 'mOtherPic'");
    view = finder.findRequiredView(source, R.id.results_me_score, "field 'mMyScore'");
    target.mMyScore = finder.castView(view, R.id.results_me_score, "field 'mMyScore'");
    view = finder.findRequiredView(source, R.id.results_other_score, "field 'mOtherScore'");
    target.mOtherScore = finder.castView(view, R.id.results_other_score, "field 'mOtherScore'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'mMyName'");
    target.mMyName = finder.castView(view, R.id.my_name, "field 'mMyName'");
    view = finder.findRequiredView(source, R.id.other_name, "field 'mOtherName'");
    target.mOtherName = finder.castView(view, R.id.other_name, "field 'mOtherName'");
    view = finder.findRequiredView(source, R.id.results_me_score_delta, "field 'mMyScoreDelta'");
    target.mMyScoreDelta = finder.castView(view, R.id.results_me_score_delta, "field 'mMyScoreDelta'");
    view = finder.findRequiredView(source, R.id.results_me, "field 'mMyBox'");
    target.mMyBox = finder.castView(view, R.id.results_me, "field 'mMyBox'");
    view = finder.findRequiredView(source, R.id.results_other, "field 'mOtherBox'");
    target.mOtherBox = finder.castView(view, R.id.results_other, "field 'mOtherBox'");
  }

  @Override public void reset(T target) {
    target.mMyPic = null;
    target.mOtherPic = null;
    target.mMyScore = null;
    target.mOtherScore = null;
    target.mMyName = null;
    target.mOtherName = null;
    target.mMyScoreDelta = null;
    target.mMyBox = null;
    target.mOtherBox = null;
  }
}
