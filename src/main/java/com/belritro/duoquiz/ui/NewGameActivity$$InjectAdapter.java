/*
 * Dagger binding that builds a NewGameActivity and fills in its injected fields. attach looks up
 * the bindings for AppControl and for BaseActivity's members, and getDependencies reports both as
 * member-injection dependencies. get constructs the activity and passes it to injectMembers, which
 * sets control and then lets the superclass binding inject the inherited fields.
 */
package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewGameActivity$$InjectAdapter extends Binding<NewGameActivity>
    implements Provider<NewGameActivity>, MembersInjector<NewGameActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public NewGameActivity$$InjectAdapter() {
    // Keyed by the class name for provision and by the members/ prefixed name for member
    // injection; false marks the binding as not a singleton.
    super("com.belritro.duoquiz.ui.NewGameActivity",
        "members/com.belritro.duoquiz.ui.NewGameActivity",
        false, NewGameActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl",
        NewGameActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity",
        NewGameActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override public NewGameActivity get() {
    NewGameActivity result = new NewGameActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NewGameActivity object) {
    object.control = control.get();
    // The subclass field is set first and BaseActivity's fields after it; without this delegation
    // the inherited fields would stay unset.
    supertype.injectMembers(object);
  }
}
