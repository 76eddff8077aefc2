/*
 * Wraps OkClient so that every response from execute first passes through a ResponseInterceptor,
 * for example AppResponseInterceptor capturing credentials. The interceptor runs synchronously
 * inside execute, before the response is returned.
 */
package com.belritro.duoquiz.rest;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;

import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

public final class ResponseInterceptorClient extends OkClient {

    private final ResponseInterceptor responseInterceptor;

    public ResponseInterceptorClient(OkHttpClient okHttpClient, ResponseInterceptor interceptor) {
        super(okHttpClient);
        this.responseInterceptor = interceptor;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // If the request throws IOException, the interceptor is never called.
        Response response = super.execute(request);
        doIntercept(response);
        return response;
    }

    private void doIntercept(Response response) {
        // A null interceptor is accepted and simply skipped.
        if (responseInterceptor != null) {
            responseInterceptor.intercept(response);
        }
    }
}
