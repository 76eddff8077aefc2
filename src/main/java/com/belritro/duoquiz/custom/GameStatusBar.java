/*
 * Overlay that shows two players' names, avatars and scores side by side, plus a delta that
 * flashes beside the first player's score. Every constructor inflates the layout into this view,
 * binds the child views through ButterKnife and hides the bar. startAnimations then reveals the
 * bar and slides the two score boxes in from opposite sides. The setters update single children
 * and depend on the binding done in init.
 */
package com.belritro.duoquiz.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.utils.Utils;

/**
 * Overlay status bar for the game
 */
public class GameStatusBar extends RelativeLayout {
    @InjectView(R.id.results_me) RelativeLayout mMyBox;
    @InjectView(R.id.results_other) RelativeLayout mOtherBox;

    @InjectView(R.id.results_me_picture) ImageView mMyPic;
    @InjectView(R.id.results_other_picture) ImageView mOtherPic;

    @InjectView(R.id.results_me_score) TextView mMyScore;
    @InjectView(R.id.results_other_score) TextView mOtherScore;
    @InjectView(R.id.results_me_score_delta) TextView mMyScoreDelta;
    @InjectView(R.id.my_name) TextView mMyName;
    @InjectView(R.id.other_name) TextView mOtherName;

    private Context mContext;

    public GameStatusBar(Context context) {
        super(context);
        init(context);
    }

    public GameStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameStatusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The context is kept so that animations and avatars can be loaded after construction.
        mContext = context;
        // Attaching to this view makes the inflated children direct children of the bar, which is
        // where ButterKnife.inject searches for the ids.
        LayoutInflater.from(context).inflate(R.layout.view_game_status_bar, this, true);
        ButterKnife.inject(this);
        // Start out hidden, then fly in
        this.setVisibility(INVISIBLE);
    }

    /**
     * Each call loads fresh animations and restarts both slides.
     */
    public void startAnimations() {
        this.setVisibility(VISIBLE);
        
        // Animate the scoring boxes
        Animation left = AnimationUtils.loadAnimation(mContext, R.anim.left_slide_in);
        Animation right = AnimationUtils.loadAnimation(mContext, R.anim.right_slide_in);

        mMyBox.startAnimation(left);
        mOtherBox.startAnimation(right);
        
    }

    /**
     * When lastAdd is non-zero, this sets the score and shows the change as a delta that flashes
     * and then hides itself. A lastAdd of zero leaves both the score and the delta untouched. For
     * example, 5 shows "+5", and -3 shows "-3" because the minus sign comes from the number
     * itself.
     */
    public void setMyScore(int score, int lastAdd) {
        if(lastAdd != 0) {
            mMyScoreDelta.setVisibility(VISIBLE);
            if(lastAdd > 0) {
                mMyScoreDelta.setTextColor(Color.WHITE);
                mMyScoreDelta.setText("+"+lastAdd);
            } else {
                mMyScoreDelta.setTextColor(Color.WHITE);
                mMyScoreDelta.setText(""+lastAdd);
            }

            mMyScore.setText(""+score);

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.flash);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the delta once the flash ends keeps it from staying on screen until
                    // the next change.
                    mMyScoreDelta.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mMyScoreDelta.startAnimation(animation);
        }
    }

    public void setMyName(String name) {
        mMyName.setText(name);
    }

    /**
     * Sets the score with no delta or flash, whatever the size of the change.
     */
    public void setMyScore(int score) {
        mMyScore.setText(""+score);
    }

    public void setOtherScore(int score) {
        mOtherScore.setText(""+score);
    }

    public void setOtherName(String name) {
        mOtherName.setText(name);
    }

    public void setMyPicture(String avatar) {
        Utils.loadAvatarInto(mContext, mMyPic, avatar);
    }

    public void setOtherPicture(String avatar) {
        Utils.loadAvatarInto(mContext, mOtherPic, avatar);
    }


}
