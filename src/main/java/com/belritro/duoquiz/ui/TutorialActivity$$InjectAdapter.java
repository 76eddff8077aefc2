package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for TutorialActivity. It injects the AppControl field and then hands the instance
 * to the BaseActivity members binding.
 */
public final class TutorialActivity$$InjectAdapter extends Binding<TutorialActivity> implements Provider<TutorialActivity>, MembersInjector<TutorialActivity> {
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public TutorialActivity$$InjectAdapter() {
    // The "members/" key identifies members injection, as opposed to the provider key. The false
    // argument marks this binding as not singleton.
    super("com.belritro.duoquiz.ui.TutorialActivity", "members/com.belritro.duoquiz.ui.TutorialActivity", false, TutorialActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", TutorialActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", TutorialActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies entering the object graph. Adds all
   * requested providers to {@code getBindings} and adds all MembersInjectors
   * to {@code injectMembersBindings}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TutorialActivity get() {
    // Built through the no-argument constructor, with fields filled in afterwards.
    TutorialActivity result = new TutorialActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of {@code object} with all injectable fields
   * from this binding's type (.class file), including supertypes.
   */
  @Override
  public void injectMembers(TutorialActivity object) {
    // Own fields are set first, then the supertype's injectable fields.
    object.control = control.get();
    supertype.injectMembers(object);
  }
}
