/*
 * Wraps a Game so it can travel in an Android Parcel. Writing puts a presence flag (-1 for null, 1
 * otherwise) and then every Game field in a fixed order. Reading takes the same values in the same
 * order, so writeGame and readGame must be changed together, or every later field is read out of
 * step. Each list is stored as a size (-1 for a null list), then a presence flag per element, then
 * that element's fields. This keeps null lists and null elements apart from empty ones.
 */
package com.belritro.duoquiz.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class Game$$Parcelable implements Parcelable, ParcelWrapper<Game> {

    /**
     * The wrapped game; it may be null, which is written as the single -1 flag.
     */
    private Game game$$0;
    /**
     * Android looks up this static field by name to rebuild wrappers from a parcel.
     */
    public static final Game$$Parcelable.Creator$$2 CREATOR = new Game$$Parcelable.Creator$$2();

    /**
     * Only -1 in the leading flag means a null game; any other value means the game's fields
     * follow.
     */
    public Game$$Parcelable(Parcel parcel) {
        Game game;
        if(parcel.readInt() == -1) {
            game = null;
        } else {
            game = this.readGame(parcel);
        }

        this.game$$0 = game;
    }

    public Game$$Parcelable(Game game) {
        this.game$$0 = game;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.game$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeGame(this.game$$0, parcel, flags);
        }

    }

    /**
     * Builds a Game by reading fields in exactly the order writeGame writes them. For example, a
     * question count of 2 followed by flag 1 with five strings, then flag -1, gives a list holding
     * one Question and one null.
     */
    private Game readGame(Parcel parcel) {
        Game game = new Game();
        game.next = parcel.readString();
        game.p1_score = parcel.readInt();
        game.p1_match_score = parcel.readInt();
        game.p2_fbId = parcel.readString();
        game.p2_match_score = parcel.readInt();
        game.p2_username = parcel.readString();
        // A negative count restores a null list; a count of 0 gives an empty list, not null.
        int questionCount = parcel.readInt();
        ArrayList questions;
        if(questionCount < 0) {
            questions = null;
        } else {
            questions = new ArrayList();

            for(int i = 0; i < questionCount; ++i) {
                Question question;
                // Each element has its own flag, so null entries survive the round trip in their
                // original positions.
                if(parcel.readInt() == -1) {
                    question = null;
                } else {
                    question = this.readQuestion(parcel);
                }

                questions.add(question);
            }
        }

        game.questions = questions;
        game.p1_bonus = parcel.readInt();
        game.createdOn = parcel.readString();
        game.p2_score = parcel.readInt();
        game.p2_bonus = parcel.readInt();
        game.p1_fbId = parcel.readString();
        // The player-two answers come before the ids and strings, and the player-one answers come
        // last, matching the write order.
        int p2AnswerCount = parcel.readInt();
        ArrayList p2Answers;
        if(p2AnswerCount < 0) {
            p2Answers = null;
        } else {
            p2Answers = new ArrayList();

            for(int i = 0; i < p2AnswerCount; ++i) {
                Answer answer;
                if(parcel.readInt() == -1) {
                    answer = null;
                } else {
                    answer = this.readAnswer(parcel);
                }

                p2Answers.add(answer);
            }
        }

        game.p2_answers = p2Answers;
        game.p2_id = parcel.readString();
        game.id = parcel.readString();
        game.p1_id = parcel.readString();
        game.category = parcel.readString();
        game.p1_username = parcel.readString();
        game.status = parcel.readString();
        int p1AnswerCount = parcel.readInt();
        ArrayList p1Answers;
        if(p1AnswerCount < 0) {
            p1Answers = null;
        } else {
            p1Answers = new ArrayList();

            for(int i = 0; i < p1AnswerCount; ++i) {
                Answer answer;
                if(parcel.readInt() == -1) {
                    answer = null;
                } else {
                    answer = this.readAnswer(parcel);
                }

                p1Answers.add(answer);
            }
        }

        game.p1_answers = p1Answers;
        return game;
    }

    /**
     * The five strings must be read in the order writeQuestion writes them.
     */
    private Question readQuestion(Parcel parcel) {
        Question question = new Question();
        question.question = parcel.readString();
        question.correct = parcel.readString();
        question.incorrect = parcel.readString();
        question.id = parcel.readString();
        question.category = parcel.readString();
        return question;
    }

    /**
     * The boolean travels as an int; only 1 reads back as true, and writeAnswer writes 1 or 0.
     */
    private Answer readAnswer(Parcel parcel) {
        Answer answer = new Answer();
        answer.score = parcel.readInt();
        answer.correct = parcel.readInt() == 1;
        answer.question_id = parcel.readString();
        return answer;
    }

    /**
     * Ints, strings and lists are interleaved, so adding a field here without the matching read in
     * readGame shifts every later value.
     */
    private void writeGame(Game game, Parcel parcel, int flags) {
        parcel.writeString(game.next);
        parcel.writeInt(game.p1_score);
        parcel.writeInt(game.p1_match_score);
        parcel.writeString(game.p2_fbId);
        parcel.writeInt(game.p2_match_score);
        parcel.writeString(game.p2_username);
        // A null list is written as -1 with no elements. A list of three questions becomes 3, then
        // three groups of flag plus fields.
        if(game.questions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(game.questions.size());
            Iterator questionIterator = game.questions.iterator();

            while(questionIterator.hasNext()) {
                Question question = (Question)questionIterator.next();
                if(question == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeQuestion(question, parcel, flags);
                }
            }
        }

        parcel.writeInt(game.p1_bonus);
        parcel.writeString(game.createdOn);
        parcel.writeInt(game.p2_score);
        parcel.writeInt(game.p2_bonus);
        parcel.writeString(game.p1_fbId);
        if(game.p2_answers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(game.p2_answers.size());
            Iterator p2AnswerIterator = game.p2_answers.iterator();

            while(p2AnswerIterator.hasNext()) {
                Answer answer = (Answer)p2AnswerIterator.next();
                if(answer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeAnswer(answer, parcel, flags);
                }
            }
        }

        parcel.writeString(game.p2_id);
        parcel.writeString(game.id);
        parcel.writeString(game.p1_id);
        parcel.writeString(game.category);
        parcel.writeString(game.p1_username);
        parcel.writeString(game.status);
        if(game.p1_answers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(game.p1_answers.size());
            Iterator p1AnswerIterator = game.p1_answers.iterator();

            while(p1AnswerIterator.hasNext()) {
                Answer answer = (Answer)p1AnswerIterator.next();
                if(answer == null) {
                    parcel.writeInt(-1);
                } else {

                    parcel.writeInt(1);
                    this.writeAnswer(answer, parcel, flags);
                }
            }
        }
    }

    private void writeQuestion(Question question, Parcel parcel, int flags) {
        parcel.writeString(question.question);
        parcel.writeString(question.correct);
        parcel.writeString(question.incorrect);
        parcel.writeString(question.id);
        parcel.writeString(question.category);
    }

    private void writeAnswer(Answer answer, Parcel parcel, int flags) {
        parcel.writeInt(answer.score);
        parcel.writeInt(answer.correct?1:0);
        parcel.writeString(answer.question_id);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the game passed in, or the one rebuilt from a parcel; this may be null.
     */
    public Game getParcel() {
        return this.game$$0;
    }

    /**
     * Factory that Parcel uses to rebuild wrappers; newArray only allocates, so every slot starts
     * null.
     */
    private static final class Creator$$2 implements Parcelable.Creator<Game$$Parcelable> {
        private Creator$$2() {
        }

        public Game$$Parcelable createFromParcel(Parcel parcel) {
            return new Game$$Parcelable(parcel);
        }

        public Game$$Parcelable[] newArray(int size) {
            return new Game$$Parcelable[size];
        }
    }
}
