/*
 * Shows a swipeable results page for each question in a match. getItem builds a
 * QuestionResultsFragment for one position from that position's question, its correct answer, both
 * players' scores and both avatars. Questions and the two answer lists are read by the same
 * position index.
 */
package com.belritro.duoquiz.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belritro.duoquiz.model.Answer;
import com.belritro.duoquiz.model.Question;
import com.belritro.duoquiz.ui.QuestionResultsFragment;

import java.util.ArrayList;
import java.util.List;

public class AnswersAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced in the constructor by the caller's list reference. The caller's list is not copied.
     */
    private List<Answer> myAnswers =  new ArrayList<>();

    private List<Answer> otherAnswers =  new ArrayList<>();

    private List<Question> questions;

    private String myAvatar;
    private String theirAvatar;


    public AnswersAdapter(FragmentManager fm, List<Question> questions, List<Answer> myAnswers, List<Answer> otherAnswers, String myAvatar, String theirAvatar) {
        super(fm);
        this.myAvatar = myAvatar;
        this.theirAvatar = theirAvatar;
        this.questions = questions;
        this.myAnswers = myAnswers;
        this.otherAnswers = otherAnswers;
    }

    @Override
    public Fragment getItem(int position) {
        int myScore = 0;
        // A list with fewer than five answers is treated as having no scores, so every page gets
        // 0. For example, a list with three entries gives myScore 0 at position 2 even though an
        // entry exists there.
        if(myAnswers.size() >= 5) myScore = myAnswers.get(position).getScore();

        int otherScore = 0;
        if(otherAnswers.size() >= 5) otherScore = otherAnswers.get(position).getScore();

        return QuestionResultsFragment.newInstance(questions.get(position).getQuestion(), questions.get(position).getCorrect(),
                myScore, otherScore, myAvatar, theirAvatar);
    }

    @Override
    public int getCount() {
        // The number of pages comes only from the questions list.
        return questions.size();
    }
}
