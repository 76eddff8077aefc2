package com.belritro.duoquiz.swiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Question;
import com.belritro.duoquiz.ui.TutorialActivity;
import com.lorentzos.flingswipe.FlingCardListener;

/**
 * The question cards. Each card also shows the two answers on the sides that a swipe picks,
 * the correct one where Question.getCorrectPosition() puts it.
 */
public class SwipeFlingAdapterView extends com.lorentzos.flingswipe.SwipeFlingAdapterView {

    private int mAnswerTextColor;

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnswerTextColor(int color) {
        mAnswerTextColor = color;
    }

    public FlingCardListener getFlingCardListener() {
        return getTopCardListener();
    }

    /**
     * The library adds the card for adapter position i when i cards are already in place.
     */
    @Override
    protected boolean addViewInLayout(View card, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        Question question = (Question) getAdapter().getItem(getChildCount());
        boolean correctLeft = question.getCorrectPosition() == TutorialActivity.LEFT;
        setAnswer((TextView) card.findViewById(R.id.answer_left), correctLeft ? question.getCorrect() : question.getIncorrect());
        setAnswer((TextView) card.findViewById(R.id.answer_right), correctLeft ? question.getIncorrect() : question.getCorrect());
        return super.addViewInLayout(card, index, params, preventRequestLayout);
    }

    private void setAnswer(TextView view, String answer) {
        view.setText(answer);
        view.setTextColor(mAnswerTextColor);
    }
}
