/*
 * Binds each view field of GamesAdapter.GameViewHolder to its view in the game row, and reset
 * clears them again. inject looks up each id with findRequiredView, then casts the found view to
 * the field's declared type. The quoted description names the field in the error raised when the
 * id is absent. reset nulls all eight fields so the holder stops referencing the views.
 */
package com.belritro.duoquiz.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class GamesAdapter$GameViewHolder$$ViewInjector<T extends GamesAdapter.GameViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_item_name, "field 'name'");
    target.name = finder.castView(view, R.id.game_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.search_user_picture_fb, "field 'picture'");
    target.picture = finder.castView(view, R.id.search_user_picture_fb, "field 'picture'");
    // picture and avatarPicture come from two separate ids, which lets GamesAdapter show one and
    // hide the other.
    view = finder.findRequiredView(source, R.id.search_user_picture, "field 'avatarPicture'");
    target.avatarPicture = finder.castView(view, R.id.search_user_picture, "field 'avatarPicture'");
    view = finder.findRequiredView(source, R.id.game_item_category_name, "field 'category'");
    target.category = finder.castView(view, R.id.game_item_category_name, "field 'category'");
    view = finder.findRequiredView(source, R.id.game_item_category_status, "field 'status'");
    target.status = finder.castView(view, R.id.game_item_category_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.game_item_you_points, "field 'myScore'");
    target.myScore = finder.castView(view, R.id.game_item_you_points, "field 'myScore'");
    view = finder.findRequiredView(source, R.id.game_item_vs_points, "field 'otherScore'");
    target.otherScore = finder.castView(view, R.id.game_item_vs_points, "field 'otherScore'");
    // separator is declared as a plain View, so the found view is assigned without a cast step.
    view = finder.findRequiredView(source, R.id.game_item_separator, "field 'separator'");
    target.separator = view;
  }

  @Override public void reset(T target) {
    target.name = null;
    target.picture = null;
    target.avatarPicture = null;
    target.category = null;
    target.status = null;
    target.myScore = null;
    target.otherScore = null;
    target.separator = null;
  }
}
