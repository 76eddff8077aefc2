package com.belritro.duoquiz.rest.requests;

import com.belritro.duoquiz.model.Answer;

import java.util.List;

/**
 * The sender's answers and round score; the server knows the sender by the key headers.
 */
public class GameResultsRequest {

    List<Answer> answers;
    int score;

    public GameResultsRequest(List<Answer> answers, int score) {
        this.answers = answers;
        this.score = score;
    }
}
