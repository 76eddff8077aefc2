/*
 * Binds DashboardActivity's views when ButterKnife.inject runs: the games list field, and a
 * settings click that reaches onSettingsClick through a debouncing listener, so a second tap is
 * ignored until the looper has idled.
 */
package com.belritro.duoquiz.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;

public class DashboardActivity$$ViewInjector<T extends DashboardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no R.id.games, naming the field in the message.
    view = finder.findRequiredView(source, R.id.games, "field 'mGames'");
    target.mGames = finder.castView(view, R.id.games, "field 'mGames'");
    view = finder.findRequiredView(source, R.id.settings, "method 'onSettingsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSettingsClick();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.mGames = null;
  }
}
