package com.belritro.duoquiz.model;

/**
 * One answered question. Fields are package-private because Game$$Parcelable reads and writes
 * them directly.
 */
public class Answer {

    String question_id;
    boolean correct;
    int score;

    public Answer() {
    }

    public Answer(String questionId, boolean correct, int score) {
        this.question_id = questionId;
        this.correct = correct;
        this.score = score;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getScore() {
        return score;
    }
}
