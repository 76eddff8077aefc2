/*
 * Binds NewGameButtonViewHolder's single button field to the view with id new_game, casting it to
 * the field's type. reset clears that reference.
 */
package com.belritro.duoquiz.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class GamesAdapter$NewGameButtonViewHolder$$ViewInjector<T extends GamesAdapter.NewGameButtonViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_game, "field 'button'");
    target.button = finder.castView(view, R.id.new_game, "field 'button'");
  }

  @Override public void reset(T target) {
    target.button = null;
  }
}
