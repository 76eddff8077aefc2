package com.belritro.duoquiz.rest.requests;

/**
 * type is "random", "friends" or "rematch". facebook tells that p2_id holds a Facebook id.
 */
public class NewGameRequest {

    String type;
    String category;
    String gameId;
    String p1_id;
    String p2_id;
    boolean facebook;

    public NewGameRequest(String type, String category, String gameId, String p1Id, String p2Id) {
        this.type = type;
        this.category = category;
        this.gameId = gameId;
        this.p1_id = p1Id;
        this.p2_id = p2Id;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }
}
