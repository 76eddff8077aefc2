package com.belritro.duoquiz.model;

import java.util.Random;

/**
 * Fields are package-private because Game$$Parcelable reads and writes them directly.
 */
public class Question {

    String id;
    String question;
    String category;
    String correct;
    String incorrect;
    /**
     * The side (0 left, 1 right) the correct answer is shown on, picked once per instance.
     */
    transient int correctPosition = -1;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrect() {
        return correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public int getCorrectPosition() {
        if (correctPosition < 0) {
            correctPosition = new Random().nextInt(2);
        }
        return correctPosition;
    }

    /**
     * The card's ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return question;
    }
}
