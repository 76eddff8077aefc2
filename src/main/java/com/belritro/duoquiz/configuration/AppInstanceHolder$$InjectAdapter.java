/*
 * Connects AppInstanceHolder to a Dagger 1 object graph. attach asks the Linker for five Lazy
 * bindings, and getDependencies reports them as members-injection dependencies. injectMembers
 * copies a Lazy from each binding into the matching field of a holder, while get builds a fresh
 * holder with the no-argument constructor and then runs injectMembers on it. The five binding
 * fields stay null until attach has run, so the linker must call attach before get or
 * injectMembers.
 */
package com.belritro.duoquiz.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.belritro.duoquiz.rest.AppErrorHandler;
import com.belritro.duoquiz.rest.AppRequestInterceptor;
import com.belritro.duoquiz.rest.AppResponseInterceptor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppInstanceHolder$$InjectAdapter extends Binding<AppInstanceHolder> implements Provider<AppInstanceHolder>, MembersInjector<AppInstanceHolder> {
  private Binding<Lazy<AppRequestInterceptor>> requestInterceptor;
  private Binding<Lazy<AppResponseInterceptor>> responseInterceptor;
  private Binding<Lazy<AppErrorHandler>> retrofitErrorHandler;
  private Binding<Lazy<Context>> context;
  private Binding<Lazy<SharedPreferences>> sharedPreferences;

  public AppInstanceHolder$$InjectAdapter() {
    // Registers AppInstanceHolder both under its provided key and under its members/ key, and
    // NOT_SINGLETON makes each get call build a new holder.
    super("com.belritro.duoquiz.configuration.AppInstanceHolder", "members/com.belritro.duoquiz.configuration.AppInstanceHolder", NOT_SINGLETON, AppInstanceHolder.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are Lazy<T> type strings, so the linker hands back a wrapper that defers building the
    // T, and AppInstanceHolder.class is passed as the type that requires the binding.
    requestInterceptor = (Binding<Lazy<AppRequestInterceptor>>) linker.requestBinding("dagger.Lazy<com.belritro.duoquiz.rest.AppRequestInterceptor>", AppInstanceHolder.class, getClass().getClassLoader());
    responseInterceptor = (Binding<Lazy<AppResponseInterceptor>>) linker.requestBinding("dagger.Lazy<com.belritro.duoquiz.rest.AppResponseInterceptor>", AppInstanceHolder.class, getClass().getClassLoader());
    retrofitErrorHandler = (Binding<Lazy<AppErrorHandler>>) linker.requestBinding("dagger.Lazy<com.belritro.duoquiz.rest.AppErrorHandler>", AppInstanceHolder.class, getClass().getClassLoader());
    context = (Binding<Lazy<Context>>) linker.requestBinding("dagger.Lazy<android.content.Context>", AppInstanceHolder.class, getClass().getClassLoader());
    sharedPreferences = (Binding<Lazy<SharedPreferences>>) linker.requestBinding("dagger.Lazy<android.content.SharedPreferences>", AppInstanceHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into the get set, because they are used only for
    // field injection.
    injectMembersBindings.add(requestInterceptor);
    injectMembersBindings.add(responseInterceptor);
    injectMembersBindings.add(retrofitErrorHandler);
    injectMembersBindings.add(context);
    injectMembersBindings.add(sharedPreferences);
  }

  @Override
  public AppInstanceHolder get() {
    AppInstanceHolder result = new AppInstanceHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppInstanceHolder object) {
    // Each get here returns the Lazy itself, not the object it wraps, so no interceptor, handler,
    // Context or SharedPreferences is created until the holder calls get on that Lazy.
    object.requestInterceptor = requestInterceptor.get();
    object.responseInterceptor = responseInterceptor.get();
    object.retrofitErrorHandler = retrofitErrorHandler.get();
    object.context = context.get();
    object.sharedPreferences = sharedPreferences.get();
  }

}
