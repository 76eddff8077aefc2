package com.belritro.duoquiz.rest.requests;

/**
 * Body of RestService.createUserWithFacebook, which nothing calls: Facebook sign-up goes through
 * createUser with a RegisterUserRequest.
 */
public class FacebookRegisterUserRequest {
}
