/*
 * Body that AppControl.createUser sends; its field names become the JSON keys, and Facebook
 * sign-up uses it too, with fbId set.
 */
package com.belritro.duoquiz.rest.requests;

public class RegisterUserRequest {

    String email;
    String username;
    String fbId;
    String language;

    public RegisterUserRequest(String email, String username, String fbId, String language) {
        this.email = email;
        this.username = username;
        this.fbId = fbId;
        this.language = language;
    }
}
