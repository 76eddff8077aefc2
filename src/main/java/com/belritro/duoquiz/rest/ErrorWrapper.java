/*
 * Mirrors the top-level JSON error body, whose "error" object Gson maps onto ErrorInfo;
 * ErrorInfo.createInstance(Response) unwraps it.
 */
package com.belritro.duoquiz.rest;

public class ErrorWrapper {

    private ErrorInfo error;

    public ErrorInfo getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal, unlike the getClass check in
        // ErrorInfo.
        if (!(o instanceof ErrorWrapper)) return false;

        ErrorWrapper that = (ErrorWrapper) o;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }
}
