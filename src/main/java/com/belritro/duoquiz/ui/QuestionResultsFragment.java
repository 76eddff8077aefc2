/*
 * Shows one question's result: the question, its answer, both players' avatars and both scores.
 * newInstance stores the values in the argument bundle, onCreate reads them back into fields, and
 * onCreateView inflates the layout and writes them into its views. onCreate reads the arguments
 * unconditionally, so the fragment relies on them being set the way newInstance does.
 */
package com.belritro.duoquiz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.utils.Utils;

public class QuestionResultsFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant for a
     * value to round-trip.
     */
    private final static String OTHER_SCORE = "other_score";

    private final static String MY_SCORE = "me_score";

    private final static String THEIR_AVATAR = "their_avatar";

    private final static String ANSWER_TEXT = "answer";

    private final static String MY_AVATAR = "my_avatar";

    private final static String QUESTION_TEXT = "question";

    private String myAvatar;

    private int myScore;

    private String otherAvatar;

    private int otherScore;

    private String question;

    private String answer;

    public static QuestionResultsFragment newInstance(String question, String answer, int myScore, int otherScore,
                                                      String myAvatar, String theirAvatar) {
        QuestionResultsFragment fragment = new QuestionResultsFragment();

        Bundle bundle = new Bundle();
        bundle.putString(MY_AVATAR, myAvatar);
        bundle.putString(THEIR_AVATAR, theirAvatar);
        bundle.putString(ANSWER_TEXT, answer);
        bundle.putString(QUESTION_TEXT, question);
        bundle.putInt(MY_SCORE, myScore);
        bundle.putInt(OTHER_SCORE, otherScore);

        // Arguments are kept by the framework and restored when the fragment is recreated, unlike
        // plain fields; retaining the instance also keeps this object across configuration changes
        // of the host activity.
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myAvatar = getArguments().getString(MY_AVATAR);
        otherAvatar = getArguments().getString(THEIR_AVATAR);
        answer = getArguments().getString(ANSWER_TEXT);
        question = getArguments().getString(QUESTION_TEXT);

        // getInt yields 0 when a key is absent.
        myScore = getArguments().getInt(MY_SCORE);
        otherScore = getArguments().getInt(OTHER_SCORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself. The scores
        // below are turned into text by string concatenation, because setText with an int would
        // treat it as a string resource id.
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.result_item, container, false);

        // Each avatar string from the arguments is passed to Utils.loadAvatarInto together with
        // the host activity.
        ImageView myIV = (ImageView) v.findViewById(R.id.my_picture);
        Utils.loadAvatarInto(getActivity(), myIV, myAvatar);

        ImageView theirIV = (ImageView) v.findViewById(R.id.other_picture);
        Utils.loadAvatarInto(getActivity(), theirIV, otherAvatar);

        ((TextView) v.findViewById(R.id.answer)).setText(answer);
        ((TextView) v.findViewById(R.id.question)).setText(question);

        ((TextView) v.findViewById(R.id.my_score)).setText("" + myScore);
        ((TextView) v.findViewById(R.id.other_score)).setText("" + otherScore);

        // The returned view becomes this fragment's view.
        return v;
    }

}
