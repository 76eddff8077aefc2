/*
 * Adds the stored credential pair to each outgoing Retrofit request, reading both values from
 * AppControl, which ObjectGraphInjector fills in the constructor.
 */
package com.belritro.duoquiz.rest;

import android.text.TextUtils;

import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.utils.Utils;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

public class AppRequestInterceptor implements RequestInterceptor {

    private String agentString;

    @Inject AppControl appControl;

    public AppRequestInterceptor() {
        ObjectGraphInjector.inject(this);
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        String key = appControl.getKey();
        // Both headers are skipped until a key exists. The secret is sent exactly as AppControl
        // returns it, with no check of its own.
        if (Utils.notEmpty(key)) {
            requestFacade.addHeader(CustomHeaders.X_KEY, appControl.getKey());
            requestFacade.addHeader(CustomHeaders.X_SECRET, appControl.getSecret());
        }
    }

    /**
     * Sets agentString to "Android" the first time it is empty and returns the cached value after
     * that.
     */
    protected String userAgent() {
        if (TextUtils.isEmpty(agentString)) {
            agentString = "Android";
        }
        return agentString;
    }
}
