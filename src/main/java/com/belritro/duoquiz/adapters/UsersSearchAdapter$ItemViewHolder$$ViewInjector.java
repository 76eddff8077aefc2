/*
 * Binds UsersSearchAdapter.ItemViewHolder's username, picture and newGame fields to their views by
 * id, casting each found view to the field's declared type. reset nulls all three. Each lookup is
 * required, so the inflated search item layout must contain search_user_name, search_user_picture
 * and search_user_new_game.
 */
package com.belritro.duoquiz.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class UsersSearchAdapter$ItemViewHolder$$ViewInjector<T extends UsersSearchAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_user_name, "field 'username'");
    target.username = finder.castView(view, R.id.search_user_name, "field 'username'");
    view = finder.findRequiredView(source, R.id.search_user_picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.search_user_picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.search_user_new_game, "field 'newGame'");
    target.newGame = finder.castView(view, R.id.search_user_new_game, "field 'newGame'");
  }

  @Override public void reset(T target) {
    target.username = null;
    target.picture = null;
    target.newGame = null;
  }
}
