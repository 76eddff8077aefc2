/*
 * Turns Retrofit failures into ErrorEvent posts on EventBus and always hands the original error
 * back. handleError sorts each failure by its kind and HTTP status. For most server responses,
 * handleErrorResponseBody then parses the JSON error body through ErrorInfo and posts what it
 * finds.
 */
package com.belritro.duoquiz.rest;

import com.belritro.duoquiz.AppEvent;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.events.ErrorEvent;

import javax.inject.Inject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppErrorHandler implements ErrorHandler {

    public static final String TAG = AppErrorHandler.class.getSimpleName();

    @Inject AppControl appControl;

    public AppErrorHandler() {
        ObjectGraphInjector.inject(this);
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        // A network failure has no response to inspect, so a generic NETWORK_ERROR event is posted
        // and the body step is skipped.
        if (cause.getKind().equals(RetrofitError.Kind.NETWORK)) {
            ErrorInfo errorInfo = ErrorInfo.createInstance(cause);
            EventBus.getBus().postOnUi(new ErrorEvent(errorInfo));
        } else {
            Response response = cause.getResponse();
            if (response != null) {
                switch (response.getStatus()) {
                    // A 401 is posted with post rather than postOnUi and returns at once, so its
                    // body is never parsed.
                    case 401:
                        EventBus.getBus().post(new ErrorEvent(ErrorInfo.createInstance(ErrorInfo.ErrorCode.AUTH_ERROR)));
                        return cause;
                    // A 502 posts BAD_GATEWAY and then breaks out to parse the body as well, so a
                    // 502 with a JSON error body yields two ErrorEvents.
                    case 502:
                        EventBus.getBus().postOnUi(new ErrorEvent(ErrorInfo.createInstance(ErrorInfo.ErrorCode.BAD_GATEWAY)));
                        break;
                }
                handleErrorResponseBody(response);
            }
        }

        return cause;
    }

    /**
     * Posts nothing when the body is absent, unreadable or empty, or has no error object. An
     * exception thrown here escapes handleError itself.
     */
    protected void handleErrorResponseBody(Response response) {
        ErrorInfo errorInfo = ErrorInfo.createInstance(response);
        if (errorInfo != null) {
            // Code is null when the error object lacks a code or names one that ErrorCode does not
            // list.
            if (errorInfo.getCode() == null)
                throw new IllegalArgumentException("Unknown error CODE on response");
            EventBus.getBus().postOnUi(new ErrorEvent(errorInfo));
            // EditSettingsActivity waits for the taken username as an AppEvent.
            if (errorInfo.getCode() == ErrorInfo.ErrorCode.USERNAME_TAKEN) {
                EventBus.getBus().postOnUi(new AppEvent(AppEvent.EventType.USERNAME_TAKEN));
            }
        }
    }
}
