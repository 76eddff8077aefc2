/*
 * Supplies AppErrorHandler instances to the Dagger object graph. attach looks up the AppControl
 * binding by its key string, and getDependencies reports that binding as a member-injection
 * dependency. get constructs the handler and then fills appControl through injectMembers. attach
 * must run before get or injectMembers, because appControl stays null until linking.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppErrorHandler$$InjectAdapter extends Binding<AppErrorHandler> implements Provider<AppErrorHandler>, MembersInjector<AppErrorHandler> {
  private Binding<AppControl> appControl;

  public AppErrorHandler$$InjectAdapter() {
    // The first key serves requests for the type itself and the second serves member injection;
    // false marks the binding as not a singleton, so each get builds a new handler.
    super("com.belritro.duoquiz.rest.AppErrorHandler", "members/com.belritro.duoquiz.rest.AppErrorHandler", false, com.belritro.duoquiz.rest.AppErrorHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    appControl = (Binding<AppControl>)linker.requestBinding("com.belritro.duoquiz.control.AppControl", AppErrorHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appControl);
  }

  @Override
  public AppErrorHandler get() {
    AppErrorHandler result = new AppErrorHandler();
    // The AppErrorHandler constructor has already called ObjectGraphInjector.inject on itself, so
    // appControl is assigned there and then again here.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppErrorHandler object) {
    object.appControl = appControl.get();
  }

}
