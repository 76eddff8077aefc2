/*
 * Provides AppRequestInterceptor to the Dagger graph. attach resolves the AppControl binding that
 * appControl needs. getDependencies lists it for member injection only, since the constructor
 * takes no arguments. get creates the interceptor and runs injectMembers, which needs attach to
 * have run first.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppRequestInterceptor$$InjectAdapter extends Binding<AppRequestInterceptor> implements Provider<AppRequestInterceptor>, MembersInjector<AppRequestInterceptor> {
  private Binding<AppControl> appControl;

  public AppRequestInterceptor$$InjectAdapter() {
    // These are the provide and members keys; false means every get call returns a fresh
    // interceptor.
    super("com.belritro.duoquiz.rest.AppRequestInterceptor", "members/com.belritro.duoquiz.rest.AppRequestInterceptor", false, com.belritro.duoquiz.rest.AppRequestInterceptor.class);
  }

  @Override
  public void attach(Linker linker) {
    appControl = (Binding<AppControl>)linker.requestBinding("com.belritro.duoquiz.control.AppControl", AppRequestInterceptor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appControl);
  }

  @Override
  public AppRequestInterceptor get() {
    AppRequestInterceptor result = new AppRequestInterceptor();
    // The constructor has already injected itself through ObjectGraphInjector, so this sets
    // appControl a second time.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppRequestInterceptor object) {
    object.appControl = appControl.get();
  }

}
