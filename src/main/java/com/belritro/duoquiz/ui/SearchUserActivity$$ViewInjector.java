/*
 * Binds the search layout to a SearchUserActivity. The title bar, query input and results list are
 * found and cast into their fields, and the search button gets a debounced listener that calls
 * onButtonClick with no argument. reset clears the three fields.
 */
package com.belritro.duoquiz.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.TitleBar;

public class SearchUserActivity$$ViewInjector<T extends SearchUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_title, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.search_title, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.search_input, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.search_results, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.search_results, "field 'mRecycler'");
    // The search button is wired only to a click and not kept in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.search, "method 'onButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mInput = null;
    target.mRecycler = null;
  }
}
