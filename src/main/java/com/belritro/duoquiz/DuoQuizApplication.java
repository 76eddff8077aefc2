/*
 * Sets up process-wide state before any screen runs: the injection graph, preferences, the font
 * that CustomTextView applies, the Facebook SDK, and the bus handler that receives the screen
 * events BaseActivity posts.
 */
package com.belritro.duoquiz;

import android.app.Application;

import com.belritro.duoquiz.configuration.AppModule;
import com.belritro.duoquiz.utils.Utils;
import com.facebook.FacebookSdk;
import com.pixplicity.easyprefs.library.Prefs;

public class DuoQuizApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The graph comes first: AppInstanceHolder and every injected class read it.
        ObjectGraphInjector.init(new Object[]{new AppModule(this)});
        Prefs.initPrefs(this);
        UserPreferences.load();
        // Must run before any CustomTextView is inflated, because its constructors read
        // Utils.TYPEFACE.
        Utils.loadCustomFont(getAssets());
        FacebookSdk.sdkInitialize(getApplicationContext());
        EventBus.getBus().register(new MainEventHandler());
    }
}
