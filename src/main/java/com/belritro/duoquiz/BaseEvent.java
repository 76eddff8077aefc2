/*
 * Base for events, holding one data value fixed at construction.
 */
package com.belritro.duoquiz;

public abstract class BaseEvent<D> {

    private final D data;

    public BaseEvent(final D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
