/*
 * Supplies SearchUserActivity to the Dagger object graph. attach fetches the AppControl binding
 * and the members binding for BaseActivity, which getDependencies then declares. injectMembers
 * sets control first and then delegates to the BaseActivity binding for inherited fields. get
 * constructs a new activity and injects it the same way; attach must come first, since the
 * bindings are null before it.
 */
package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchUserActivity$$InjectAdapter extends Binding<SearchUserActivity> implements Provider<SearchUserActivity>, MembersInjector<SearchUserActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public SearchUserActivity$$InjectAdapter() {
    // With singleton set to false, every get call yields a separate SearchUserActivity.
    super("com.belritro.duoquiz.ui.SearchUserActivity", "members/com.belritro.duoquiz.ui.SearchUserActivity", false, SearchUserActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", SearchUserActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", SearchUserActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchUserActivity get() {
    SearchUserActivity result = new SearchUserActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchUserActivity object) {
    object.control = control.get();
    supertype.injectMembers(object);
  }
}
