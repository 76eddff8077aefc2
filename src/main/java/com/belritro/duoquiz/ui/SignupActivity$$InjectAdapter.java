package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SignupActivity$$InjectAdapter extends Binding<SignupActivity>
    implements Provider<SignupActivity>, MembersInjector<SignupActivity> {

  /** Injected fields. */
  private Binding<AppControl> control;

  /** Inherited injectable members. */
  private Binding<BaseActivity> supertype;

  public SignupActivity$$InjectAdapter() {
    super("com.belritro.duoquiz.ui.SignupActivity", "members/com.belritro.duoquiz.ui.SignupActivity", false, SignupActivity.class);
  }

  /**
   * Uses {@code linker} to retrieve bindings needed for
   * injection.
   *
   * @param linker to request bindings with.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", SignupActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", SignupActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the binding dependencies to the {@code getBindings} and
   * {@code injectMembersBindings} sets.
   *
   * @param getBindings to add bindings to that this binding needs to inject.
   * @param injectMembersBindings to add members bindings to this
   *     binding needs to inject.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this class.
   *
   * @return a fully-injected instance of this class.
   */
  @Override
  public SignupActivity get() {
    SignupActivity result = new SignupActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects member bindings for {@code SignupActivity}
   *
   * @param object to have its members injected.
   */
  @Override
  public void injectMembers(SignupActivity object) {
    object.control = control.get();
    supertype.injectMembers(object);
  }

}
