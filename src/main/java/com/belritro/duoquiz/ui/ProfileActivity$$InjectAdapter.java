/*
 * Supplies ProfileActivity instances and fills their injected fields for the dependency graph,
 * which identifies both roles by the class's name strings. attach must run first: it resolves the
 * AppControl binding and the members binding of BaseActivity, which getDependencies then reports
 * and injectMembers uses. get builds an activity with the no-argument constructor and passes it
 * through injectMembers.
 */
package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity>
    implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public ProfileActivity$$InjectAdapter() {
    super("com.belritro.duoquiz.ui.ProfileActivity", "members/com.belritro.duoquiz.ui.ProfileActivity", false, ProfileActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", ProfileActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileActivity get() {
    ProfileActivity result = new ProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileActivity object) {
    // This class's own field is set first, then the object goes to the BaseActivity binding so the
    // superclass's injected fields are filled as well.
    object.control = control.get();
    supertype.injectMembers(object);
  }

}
