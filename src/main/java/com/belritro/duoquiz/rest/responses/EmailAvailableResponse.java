/*
 * Reply to AppControl.checkEmail, filled from the JSON field named available.
 */
package com.belritro.duoquiz.rest.responses;

public class EmailAvailableResponse {

    boolean available;

    public boolean isAvailable() {
        return available;
    }
}
