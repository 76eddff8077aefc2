/*
 * Names of the two headers carrying the access key and secret, read by AppResponseInterceptor and
 * sent back by AppRequestInterceptor.
 */
package com.belritro.duoquiz.rest;

public class CustomHeaders {

    public static final String X_KEY = "X-Key";
    public static final String X_SECRET = "X-Secret";
}
