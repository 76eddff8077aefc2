package com.belritro.duoquiz.ui;

import com.belritro.duoquiz.control.AppControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. This class
 * acts both as a {@link Binding} to inject a class' members and as a
 * {@link Provider} for that class.
 */
public final class EditSettingsActivity$$InjectAdapter extends Binding<EditSettingsActivity> implements Provider<EditSettingsActivity>, MembersInjector<EditSettingsActivity> {
    private Binding<AppControl> control;
    private Binding<BaseActivity> supertype;

    public EditSettingsActivity$$InjectAdapter() {
        super("com.belritro.duoquiz.ui.EditSettingsActivity", "members/com.belritro.duoquiz.ui.EditSettingsActivity", false, EditSettingsActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")  @Override public void attach(Linker linker) {
        control = (Binding<AppControl>) linker.requestBinding("com.belritro.duoquiz.control.AppControl", EditSettingsActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.belritro.duoquiz.ui.BaseActivity", EditSettingsActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(control);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override public EditSettingsActivity get() {
        EditSettingsActivity result = new EditSettingsActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects {@code EditSettingsActivity}'s dependencies.
     */
    @Override public void injectMembers(EditSettingsActivity object) {
        object.control = control.get();
        supertype.injectMembers(object);
    }

}
