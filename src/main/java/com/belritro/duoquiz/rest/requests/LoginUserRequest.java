package com.belritro.duoquiz.rest.requests;

/**
 * The password travels as its md5.
 */
public class LoginUserRequest {

    String email;
    String password;

    public LoginUserRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
