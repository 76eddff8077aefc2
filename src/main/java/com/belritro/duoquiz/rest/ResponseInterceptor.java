/*
 * Callback that ResponseInterceptorClient invokes with every response its execute returns.
 */
package com.belritro.duoquiz.rest;

import retrofit.client.Response;

public interface ResponseInterceptor {

    void intercept(Response response);
}
