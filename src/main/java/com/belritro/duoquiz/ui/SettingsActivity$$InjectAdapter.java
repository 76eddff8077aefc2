/*
 * Tells the dependency-injection linker how to build a SettingsActivity and fill its injected
 * AppControl field, then hands the remaining field injection to the BaseActivity binding.
 */
package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsActivity$$InjectAdapter extends Binding<SettingsActivity> implements Provider<SettingsActivity>, MembersInjector<SettingsActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public SettingsActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false marks
    // the binding as not a singleton, so each get() makes a new activity.
    super("com.belritro.duoquiz.ui.SettingsActivity", "members/com.belritro.duoquiz.ui.SettingsActivity", false, SettingsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", SettingsActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity field injection, and the trailing flags let
    // linking succeed even if that class has no injected fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", SettingsActivity.class, getClass().getClassLoader(),
        false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsActivity get() {
    SettingsActivity result = new SettingsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsActivity object) {
    object.control = control.get();
    // This class's own field is set before the superclass fields; attach must have run first, or
    // both bindings are still null.
    supertype.injectMembers(object);
  }

}
