package com.belritro.duoquiz.rest.requests;

/**
 * A null field is left out of the JSON, so the server keeps that value.
 */
public class UpdateUserRequest {

    String username;
    String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
