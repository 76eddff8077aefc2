/*
 * Binds AppResponseInterceptor into the Dagger graph. attach resolves the AppControl binding by
 * key, and getDependencies reports it as needed for member injection. get builds a new interceptor
 * and then copies the current AppControl into its field via injectMembers. Linking through attach
 * has to come first, or appControl.get fails on a null binding.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppResponseInterceptor$$InjectAdapter extends Binding<AppResponseInterceptor> implements Provider<AppResponseInterceptor>, MembersInjector<AppResponseInterceptor> {
  private Binding<AppControl> appControl;

  public AppResponseInterceptor$$InjectAdapter() {
    // The trailing false keeps the binding unscoped, so each get makes a new instance.
    super("com.belritro.duoquiz.rest.AppResponseInterceptor", "members/com.belritro.duoquiz.rest.AppResponseInterceptor", false, com.belritro.duoquiz.rest.AppResponseInterceptor.class);
  }

  @Override
  public void attach(Linker linker) {
    appControl = (Binding<AppControl>)linker.requestBinding("com.belritro.duoquiz.control.AppControl", AppResponseInterceptor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appControl);
  }

  @Override
  public AppResponseInterceptor get() {
    AppResponseInterceptor result = new AppResponseInterceptor();
    // The AppResponseInterceptor constructor already injects itself, so appControl is written
    // twice.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppResponseInterceptor object) {
    object.appControl = appControl.get();
  }

}
