/*
 * Event that wraps an ErrorInfo, handing it unchanged to the BaseEvent constructor.
 */
package com.belritro.duoquiz.events;

import com.belritro.duoquiz.BaseEvent;
import com.belritro.duoquiz.rest.ErrorInfo;

public class ErrorEvent extends BaseEvent<ErrorInfo> {

    public ErrorEvent(ErrorInfo errorInfo) {
        super(errorInfo);
    }
}
