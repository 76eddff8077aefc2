package com.belritro.duoquiz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.managers.SoundManager;
import com.belritro.duoquiz.model.Answer;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.Question;
import com.belritro.duoquiz.rest.requests.GameResultsRequest;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * A real round: the tutorial's round without its guides and closing frame. Each swipe is kept as
 * an Answer; at the end the answers and score are sent and the results screen opens.
 */
public class GameActivity extends TutorialActivity {

    private final List<Answer> mAnswers = new ArrayList<>();
    private Game mGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGame = Parcels.unwrap(getIntent().getExtras().getParcelable(Constants.GAME));
    }

    /**
     * Reached once "Go!" has faded: no guides, the first card's timer starts at once.
     */
    @Override
    protected void showCategoryGuide() {
        SoundManager.getInstance().playGameStart();
        startCountdownTimer();
    }

    @Override
    protected void checkAnswer(Question question, int selectedPosition) {
        int scoreBefore = mTotalScore;
        super.checkAnswer(question, selectedPosition);
        mAnswers.add(new Answer(question.getId(), selectedPosition == question.getCorrectPosition(), mTotalScore - scoreBefore));
    }

    @Override
    public void gameEnd() {
        mGameEnded = true;
        cancelTimer();
        SoundManager.getInstance().playGameEnd();
        sendGameResults();
    }

    @Override
    protected void sendGameResults() {
        if (Utils.amPlayerOne(mGame, control.getUserId())) {
            mGame.setP1_answers(mAnswers);
            mGame.setP1_score(mTotalScore);
        } else {
            mGame.setP2_answers(mAnswers);
            mGame.setP2_score(mTotalScore);
        }
        final GameResultsRequest request = new GameResultsRequest(mAnswers, mTotalScore);

        new Async<Game>(this) {
            @Override
            protected Game doInBackground() {
                return control.sendResults(mGame.getId(), request);
            }

            @Override
            protected void andThen(Game game) {
                super.andThen(game);
                // On a failed send the round stays on screen, as the other screens do.
                if (game != null) {
                    Intent intent = new Intent(GameActivity.this, GameResultsActivity.class);
                    intent.putExtra(Constants.GAME, Parcels.wrap(game));
                    startActivity(intent);
                    finish();
                }
            }
        }.go();
    }
}
