/*
 * Captures a credential pair from each HTTP response's X-Key and X-Secret headers and stores it
 * through AppControl. AppRequestInterceptor then sends the pair on later requests.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.control.AppControl;

import java.util.List;

import javax.inject.Inject;

import retrofit.client.Header;
import retrofit.client.Response;

public class AppResponseInterceptor implements ResponseInterceptor {

    @Inject AppControl appControl;

    public AppResponseInterceptor() {
        ObjectGraphInjector.inject(this);
    }

    @Override
    public void intercept(Response response) {
        List<Header> headers = response.getHeaders();
        String key = null, secret = null;

        if (headers != null) {
            // Names are compared case-sensitively, and when a header repeats, the last value wins.
            for (Header header : headers) {
                if (CustomHeaders.X_KEY.equals(header.getName())) {
                    key = header.getValue();
                }
                if (CustomHeaders.X_SECRET.equals(header.getName())) {
                    secret = header.getValue();
                }
            }
        }

        // Only a complete pair is saved, so a response carrying one of the two headers leaves the
        // stored values untouched.
        if (key != null && secret != null) {
            appControl.saveAccessToken(key, secret);
        }
    }
}
