/*
 * Binds HeaderViewHolder's text and delete fields to the views with ids title and delete, casting
 * each to its field's type. reset sets both back to null. Both lookups are required, so the header
 * layout must contain each id.
 */
package com.belritro.duoquiz.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belritro.duoquiz.R;

public class GamesAdapter$HeaderViewHolder$$ViewInjector<T extends GamesAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'text'");
    target.text = finder.castView(view, R.id.title, "field 'text'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void reset(T target) {
    target.text = null;
    target.delete = null;
  }
}
