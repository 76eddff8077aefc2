/*
 * Describes AppModule to the Dagger 1 runtime: the types it may inject members into, and six
 * provider bindings that each call one AppModule method. getBindings registers every provider
 * under the type-name key that other adapters request, such as the Context key behind
 * AppInstanceHolder's Lazy<Context>. Each provider holds the module instance it was built with and
 * marks itself singleton, so Dagger calls the module method once and reuses the result. The keys
 * and method names here must stay in step with the types and methods declared in AppModule.
 */
package com.belritro.duoquiz.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.rest.AppErrorHandler;
import com.belritro.duoquiz.rest.AppRequestInterceptor;
import com.belritro.duoquiz.rest.AppResponseInterceptor;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Members-injection keys for the 20 classes listed in AppModule's injects, in the same order;
   * the members/ prefix marks them as targets of field injection rather than provided types.
   */
  private static final String[] INJECTS = { "members/com.belritro.duoquiz.configuration.AppInstanceHolder", "members/com.belritro.duoquiz.control.AppControl", "members/com.belritro.duoquiz.ui.DispatcherActivity", "members/com.belritro.duoquiz.ui.SignupActivity", "members/com.belritro.duoquiz.rest.AppErrorHandler", "members/com.belritro.duoquiz.rest.AppRequestInterceptor", "members/com.belritro.duoquiz.rest.AppResponseInterceptor", "members/com.belritro.duoquiz.ui.DashboardActivity", "members/com.belritro.duoquiz.ui.NewGameActivity", "members/com.belritro.duoquiz.ui.GameActivity", "members/com.belritro.duoquiz.ui.GameResultsActivity", "members/com.belritro.duoquiz.adapters.GamesAdapter", "members/com.belritro.duoquiz.ui.EditSettingsActivity", "members/com.belritro.duoquiz.ui.ProfileActivity", "members/com.belritro.duoquiz.ui.SearchUserActivity", "members/com.belritro.duoquiz.ui.SettingsActivity", "members/com.belritro.duoquiz.ui.RematchActivity", "members/com.belritro.duoquiz.ui.MyTurnActivity", "members/com.belritro.duoquiz.ui.TutorialActivity", "members/com.belritro.duoquiz.MainEventHandler", };
  /**
   * Both arrays are empty because the module asks for no static injection and includes no other
   * module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // The flags after INCLUDES say the module does not override other bindings, is not complete,
    // so unresolved dependencies are allowed during validation, and is not a library module.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, AppModule module) {
    // AppControl is bound through getAccountControl, so the key follows the return type, not the
    // method name; each key string is the fully qualified type name with no qualifier.
    bindings.contributeProvidesBinding("com.belritro.duoquiz.control.AppControl", new GetAccountControlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.belritro.duoquiz.rest.AppErrorHandler", new ProvideAppErrorHandlerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.belritro.duoquiz.rest.AppRequestInterceptor", new ProvideAppRequestInterceptorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.belritro.duoquiz.rest.AppResponseInterceptor", new ProvideAppResponseInterceptorProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which was generated from com.belritro.duoquiz.configuration.AppModule.provideApplicationContext().
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final AppModule module;

    public ProvideApplicationContextProvidesAdapter(AppModule module) {
      // The true argument marks the binding singleton to match @Singleton, and the last two
      // strings name the module class and method so that Dagger can identify the binding in its
      // messages.
      super("android.content.Context", true, "com.belritro.duoquiz.configuration.AppModule", "provideApplicationContext");
      this.module = module;
      // setLibrary(false) keeps this binding subject to Dagger's check for unused provided
      // bindings.
      setLibrary(false);
    }

    @Override
    public Context get() {
      // Delegates straight to the module, so any caching comes from the singleton handling Dagger
      // applies to this binding, not from here.
      return module.provideApplicationContext();
    }
  }

  /**
   * A {@code Binding<AppRequestInterceptor>} which was generated from com.belritro.duoquiz.configuration.AppModule.provideAppRequestInterceptor().
   */
  public static final class ProvideAppRequestInterceptorProvidesAdapter extends ProvidesBinding<AppRequestInterceptor> implements Provider<AppRequestInterceptor> {
    private final AppModule module;

    public ProvideAppRequestInterceptorProvidesAdapter(AppModule module) {
      super("com.belritro.duoquiz.rest.AppRequestInterceptor", true, "com.belritro.duoquiz.configuration.AppModule", "provideAppRequestInterceptor");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppRequestInterceptor get() {
      // The module method constructs a new AppRequestInterceptor on each call, so reuse across
      // injections depends on the singleton flag.
      return module.provideAppRequestInterceptor();
    }
  }

  /**
   * A {@code Binding<AppErrorHandler>} which was generated from com.belritro.duoquiz.configuration.AppModule.provideAppErrorHandler().
   */
  public static final class ProvideAppErrorHandlerProvidesAdapter extends ProvidesBinding<AppErrorHandler> implements Provider<AppErrorHandler> {
    private final AppModule module;

    public ProvideAppErrorHandlerProvidesAdapter(AppModule module) {
      super("com.belritro.duoquiz.rest.AppErrorHandler", true, "com.belritro.duoquiz.configuration.AppModule", "provideAppErrorHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppErrorHandler get() {
      return module.provideAppErrorHandler();
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from com.belritro.duoquiz.configuration.AppModule.provideSharedPreferences().
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final AppModule module;

    public ProvideSharedPreferencesProvidesAdapter(AppModule module) {
      super("android.content.SharedPreferences", true, "com.belritro.duoquiz.configuration.AppModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SharedPreferences get() {
      // AppModule.provideSharedPreferences gets the application Context by calling
      // provideApplicationContext itself, not through the Context binding.
      return module.provideSharedPreferences();
    }
  }

  /**
   * A {@code Binding<AppResponseInterceptor>} which was generated from com.belritro.duoquiz.configuration.AppModule.provideAppResponseInterceptor().
   */
  public static final class ProvideAppResponseInterceptorProvidesAdapter extends ProvidesBinding<AppResponseInterceptor> implements Provider<AppResponseInterceptor> {
    private final AppModule module;

    public ProvideAppResponseInterceptorProvidesAdapter(AppModule module) {
      super("com.belritro.duoquiz.rest.AppResponseInterceptor", true, "com.belritro.duoquiz.configuration.AppModule", "provideAppResponseInterceptor");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppResponseInterceptor get() {
      return module.provideAppResponseInterceptor();
    }
  }

  /**
   * A {@code Binding<AppControl>} which was generated from com.belritro.duoquiz.configuration.AppModule.getAccountControl().
   */
  public static final class GetAccountControlProvidesAdapter extends ProvidesBinding<AppControl> implements Provider<AppControl> {
    private final AppModule module;

    public GetAccountControlProvidesAdapter(AppModule module) {
      super("com.belritro.duoquiz.control.AppControl", true, "com.belritro.duoquiz.configuration.AppModule", "getAccountControl");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppControl get() {
      // Provider for the AppControl key; the method name getAccountControl differs from the type,
      // but only the key string decides what this binding satisfies.
      return module.getAccountControl();
    }
  }
}
