/*
 * Holds a user's won, lost and tied counts and one string value for each of six quiz categories.
 * The fields have no setters, so they can only be set by code in this package or by field-level
 * access. Every field except user_id has a getter.
 */
package com.belritro.duoquiz.model;

public class Stats {

    String user_id;
    int won;
    int lost;
    int tied;
    String geography;
    String science;
    String history;
    String sports;
    String art;
    String entertainment;

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getTied() {
        return tied;
    }

    public String getGeography() {
        return geography;
    }

    public String getScience() {
        return science;
    }

    public String getHistory() {
        return history;
    }

    public String getSports() {
        return sports;
    }

    public String getArt() {
        return art;
    }

    public String getEntertainment() {
        return entertainment;
    }
}
