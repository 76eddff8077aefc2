/*
 * Supplies the app-wide objects of the Dagger 1 object graph from an Application passed in at
 * construction. It provides that Application's Context, the default SharedPreferences for that
 * Context, and one instance each of AppControl, AppErrorHandler, AppRequestInterceptor and
 * AppResponseInterceptor. Every provider is @Singleton, so each object is built once per graph,
 * and the injects list names every class whose @Inject fields this module may fill.
 */
package com.belritro.duoquiz.configuration;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belritro.duoquiz.MainEventHandler;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.adapters.GamesAdapter;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.rest.AppErrorHandler;
import com.belritro.duoquiz.rest.AppRequestInterceptor;
import com.belritro.duoquiz.rest.AppResponseInterceptor;
import com.belritro.duoquiz.ui.DashboardActivity;
import com.belritro.duoquiz.ui.DispatcherActivity;
import com.belritro.duoquiz.ui.EditSettingsActivity;
import com.belritro.duoquiz.ui.GameActivity;
import com.belritro.duoquiz.ui.GameResultsActivity;
import com.belritro.duoquiz.ui.MyTurnActivity;
import com.belritro.duoquiz.ui.NewGameActivity;
import com.belritro.duoquiz.ui.ProfileActivity;
import com.belritro.duoquiz.ui.RematchActivity;
import com.belritro.duoquiz.ui.SearchUserActivity;
import com.belritro.duoquiz.ui.SettingsActivity;
import com.belritro.duoquiz.ui.SignupActivity;
import com.belritro.duoquiz.ui.TutorialActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets this module depend on bindings it does not provide itself, and a class
 * missing from injects cannot have its members injected through this module, so a new injected
 * class must be added here.
 */
@Module(complete = false,
        injects = {AppInstanceHolder.class,

                    AppControl.class,

                    DispatcherActivity.class,
                    SignupActivity.class,

                    AppErrorHandler.class,
                    AppRequestInterceptor.class,
                    AppResponseInterceptor.class,

                    DashboardActivity.class,
                    NewGameActivity.class,
                    GameActivity.class,
                    GameResultsActivity.class,

                    GamesAdapter.class,

                    EditSettingsActivity.class,
                    ProfileActivity.class,
                    SearchUserActivity.class,
                    SettingsActivity.class,

                    RematchActivity.class,
                    MyTurnActivity.class,

                    TutorialActivity.class,

                    MainEventHandler.class
        }
)
public class AppModule implements ObjectGraphInjector.ObjectGraphModule {
    private final Application application;

    public AppModule(Application application){
        this.application = application;
    }

    @Provides @Singleton public Context provideApplicationContext() {
        // Uses getApplicationContext, so the Context belongs to the whole application rather than
        // to any single activity.
        return application.getApplicationContext();
    }

    @Provides @Singleton public SharedPreferences provideSharedPreferences() {
        // Calls provideApplicationContext directly instead of taking Context as a parameter, so
        // this provider has no graph dependency, and both read their Context from the same
        // Application.
        return PreferenceManager.getDefaultSharedPreferences(provideApplicationContext());
    }

    @Provides @Singleton public AppControl getAccountControl(){
        // Built with new, so Dagger does not fill AppControl's @Inject fields through this call.
        return new AppControl();
    }

    @Provides @Singleton public AppErrorHandler provideAppErrorHandler() {
        return new AppErrorHandler();
    }

    @Provides @Singleton public AppRequestInterceptor provideAppRequestInterceptor() {
        return new AppRequestInterceptor();
    }

    @Provides @Singleton public AppResponseInterceptor provideAppResponseInterceptor() {
        return new AppResponseInterceptor();
    }

    @Override
    public void init() {

    }
}
