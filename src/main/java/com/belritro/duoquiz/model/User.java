package com.belritro.duoquiz.model;

/**
 * An account as the server sends it. Facebook friends are built with only a username and fbId.
 */
public class User {

    String id;
    String username;
    String email;
    String fbId;
    boolean allowsRandom;
    String createdOn;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public boolean isAllowsRandom() {
        return allowsRandom;
    }

    public void setAllowsRandom(boolean allowsRandom) {
        this.allowsRandom = allowsRandom;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
