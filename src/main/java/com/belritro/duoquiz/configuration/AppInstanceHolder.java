/*
 * Keeps one shared, field-injected instance so that code without its own injection can reach the
 * request and response interceptors, the error handler, the application Context and
 * SharedPreferences through static getters. Each getter calls get on the matching Lazy field,
 * which builds the object at first use or returns it.
 */
package com.belritro.duoquiz.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.rest.AppErrorHandler;
import com.belritro.duoquiz.rest.AppRequestInterceptor;
import com.belritro.duoquiz.rest.AppResponseInterceptor;

import dagger.Lazy;

import javax.inject.Inject;

public class AppInstanceHolder {
    /**
     * Built during class initialization, so the constructor's ObjectGraphInjector.inject call runs
     * at the first use of any static getter.
     */
    private static AppInstanceHolder globalInstancesHolder = new AppInstanceHolder();

    @Inject Lazy<AppRequestInterceptor> requestInterceptor;
    @Inject Lazy<AppResponseInterceptor> responseInterceptor;
    @Inject Lazy<AppErrorHandler> retrofitErrorHandler;
    @Inject Lazy<Context> context;
    @Inject Lazy<SharedPreferences> sharedPreferences;

    public static AppRequestInterceptor getAppRequestInterceptor() {
        return globalInstancesHolder.requestInterceptor.get();
    }

    public static AppResponseInterceptor getAppResponseInterceptor() {
        return globalInstancesHolder.responseInterceptor.get();
    }

    public static AppErrorHandler getRetrofitErrorHandler() {
        return globalInstancesHolder.retrofitErrorHandler.get();
    }

    public static Context getContext() {
        return globalInstancesHolder.context.get();
    }

    /**
     * Goes through getContext, so it is resolved from the injected Context.
     */
    public static Resources getResources() {
        return getContext().getResources();
    }

    public static SharedPreferences getSharedPreferences() {
        return globalInstancesHolder.sharedPreferences.get();
    }

    public AppInstanceHolder() {
        ObjectGraphInjector.inject(this);
    }
}
