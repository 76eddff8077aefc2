/*
 * Fills GamesAdapter's control field. attach asks the linker for the AppControl binding,
 * getDependencies reports that binding as a members dependency, and injectMembers copies its
 * current value into the adapter. attach must run before injectMembers, or control is still null
 * when it is read.
 */
package com.belritro.duoquiz.adapters;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GamesAdapter$$InjectAdapter extends Binding<GamesAdapter>
    implements MembersInjector<GamesAdapter> {
  private Binding<AppControl> control;

  public GamesAdapter$$InjectAdapter() {
    super(null, "members/com.belritro.duoquiz.adapters.GamesAdapter", false, GamesAdapter.class);
  }

  @Override public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", GamesAdapter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
  }

  @Override public void injectMembers(final GamesAdapter object) {
    object.control = control.get();
  }

}
