/*
 * Binds mOk and mCancel to the feedback dialog's positive and negative buttons by resource id,
 * failing at the first missing id. reset sets both fields back to null.
 */
package com.belritro.duoquiz.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class FeedbackDialog$$ViewInjector<T extends com.belritro.duoquiz.dialogs.FeedbackDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.dialog_positive, "field 'mOk'");
    view = finder.findRequiredView(source, R.id.dialog_negative, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.dialog_negative, "field 'mCancel'");
  }

  @Override public void reset(T target) {
    target.mOk = null;
    target.mCancel = null;
  }
}
