/*
 * Provides MyTurnActivity instances to Dagger and fills their injected fields. attach resolves the
 * AppControl binding and the BaseActivity members binding through the Linker, and getDependencies
 * reports both. injectMembers sets control, then lets the BaseActivity binding fill the inherited
 * fields. Both fields stay null until attach has run, so attach must come before get or
 * injectMembers.
 */
package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyTurnActivity$$InjectAdapter extends Binding<MyTurnActivity> implements Provider<MyTurnActivity>, MembersInjector<MyTurnActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public MyTurnActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a fresh
    // activity.
    super("com.belritro.duoquiz.ui.MyTurnActivity", "members/com.belritro.duoquiz.ui.MyTurnActivity", false, MyTurnActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", MyTurnActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", MyTurnActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyTurnActivity get() {
    MyTurnActivity result = new MyTurnActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyTurnActivity object) {
    object.control = control.get();
    supertype.injectMembers(object);
  }

}
