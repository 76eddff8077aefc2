package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class injector is used to inject members into instances of a class.
 */
public final class GameResultsActivity$$InjectAdapter extends Binding<GameResultsActivity>
    implements Provider<GameResultsActivity>, MembersInjector<GameResultsActivity> {
  /**
   * Both bindings are filled in attach and stay null until then, so attach must run before get or
   * injectMembers.
   */
  private Binding<AppControl> control;
  private Binding<BaseActivity> supertype;

  public GameResultsActivity$$InjectAdapter() {
    // The false argument marks this binding as not a singleton; get always builds a new activity
    // anyway.
    super("com.belritro.duoquiz.ui.GameResultsActivity", "members/com.belritro.duoquiz.ui.GameResultsActivity", false, GameResultsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", GameResultsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", GameResultsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the injected members.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(control);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override public GameResultsActivity get() {
    GameResultsActivity result = new GameResultsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members into an instance.
   */
  @Override public void injectMembers(GameResultsActivity object) {
    // The activity's own field is set first, then the BaseActivity members through the supertype
    // binding.
    object.control = control.get();
    supertype.injectMembers(object);
  }
}
