/*
 * Holds the data for one two-player quiz game: game id, category, status, creation value, whose
 * turn is next, the question list, and for each player an id, username, fbId, answers, score,
 * match score and bonus. Parceler's wrapper reads and writes the package-private fields directly,
 * in its own fixed order. The getters return the stored list references, so callers that change a
 * returned list change the game itself.
 */
package com.belritro.duoquiz.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler needs a no-argument constructor and field access, which the wrapper's readGame uses to
 * fill fields that have no setters.
 */
@Parcel
public class Game {

    String id;
    String category;
    String p1_id;
    String p2_id;

    /**
     * Both answer lists start empty, while questions starts null. Reading from a parcel may set
     * any of them to null if a null list was written.
     */
    List<Answer> p1_answers =  new ArrayList<Answer>();
    List<Answer> p2_answers = new ArrayList<>();
    List<Question> questions;

    /**
     * Scores default to 0 and are not worked out from the answer lists here. Only the plain scores
     * have setters; the match scores and bonuses have only getters.
     */
    int p1_score;
    int p2_score;
    int p1_match_score;
    int p2_match_score;
    int p1_bonus;
    int p2_bonus;

    String p1_username;
    String p2_username;
    String next;
    String createdOn;
    String status;
    String p1_fbId;
    String p2_fbId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Answer> getP1_answers() {
        return p1_answers;
    }

    public List<Answer> getP2_answers() {
        return p2_answers;
    }

    public void setP1_score(int p1_score) {
        this.p1_score = p1_score;
    }

    public void setP2_score(int p2_score) {
        this.p2_score = p2_score;
    }

    /**
     * Replaces the list reference; a null is accepted and is later written to a parcel as -1.
     */
    public void setP1_answers(List<Answer> p1_answers) {
        this.p1_answers = p1_answers;
    }

    public void setP2_answers(List<Answer> p2_answers) {
        this.p2_answers = p2_answers;
    }

    public String getP1_id() {
        return p1_id;
    }

    public String getP2_id() {
        return p2_id;
    }

    public String getP1_username() {
        return p1_username;
    }

    public String getP2_username() {
        return p2_username;
    }

    public String getNext() {
        return next;
    }

    public int getP1_score() {
        return p1_score;
    }

    public int getP2_score() {
        return p2_score;
    }

    public int getP1_match_score() {
        return p1_match_score;
    }

    public int getP2_match_score() {
        return p2_match_score;
    }

    public int getP1_bonus() {
        return p1_bonus;
    }

    public int getP2_bonus() {
        return p2_bonus;
    }

    public String getP1_fbId() {
        return p1_fbId;
    }

    public String getP2_fbId() {
        return p2_fbId;
    }
    public String getStatus() {
        return status;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
