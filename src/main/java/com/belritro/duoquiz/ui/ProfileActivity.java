/*
 * Shows a user's profile: name, account age, avatar, won/lost/tie rings, per-topic counts and a
 * pie chart of which topics were played. onCreate fills dependencies and views and reads the
 * required user id. Every onResume registers on the event bus and starts the chain getProfile,
 * then getStats, then animateViews and loadPieChart, so the screen is refetched each time it
 * returns to the foreground. mStats is the state shared by the last three steps, and chartMap
 * links the chart's slices back to topic numbers for displayPieChartCenterHole; error events
 * arrive only between onResume and onPause.
 */
package com.belritro.duoquiz.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.squareup.otto.Subscribe;
import com.belritro.duoquiz.Async;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.CustomPercentageFormatter;
import com.belritro.duoquiz.EventBus;
import com.belritro.duoquiz.ObjectGraphInjector;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.custom.CustomTextView;
import com.belritro.duoquiz.custom.TitleBar;
import com.belritro.duoquiz.events.ErrorEvent;
import com.belritro.duoquiz.model.Stats;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.ErrorInfo;
import com.belritro.duoquiz.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity {

    /**
     * Filled from the object graph in onCreate; supplies the signed-in user's id and the user and
     * stats lookups.
     */
    @Inject
    AppControl control;

    @InjectView(R.id.profile_username)
    CustomTextView mUsername;

    @InjectView(R.id.profile_since)
    CustomTextView mSince;

    @InjectView(R.id.won)
    DonutProgress mWonDonut;

    @InjectView(R.id.lost)
    DonutProgress mLostDonut;

    @InjectView(R.id.tie)
    DonutProgress mTieDonut;

    @InjectView(R.id.chart)
    PieChart mChart;

    @InjectView(R.id.geography)
    TextView mGeography;

    @InjectView(R.id.science)
    TextView mScience;

    @InjectView(R.id.history)
    TextView mHistory;

    @InjectView(R.id.sports)
    TextView mSports;

    @InjectView(R.id.art)
    TextView mArt;

    @InjectView(R.id.entertainment)
    TextView mEntertainment;

    @InjectView(R.id.profile_pic)
    ImageView mPic;

    @InjectView(R.id.shareableLayout)
    RelativeLayout mShareableContent;

    @InjectView(R.id.played)
    TextView mPlayed;

    @InjectView(R.id.edit)
    TextView mEdit;

    /**
     * Id of the profile being shown, read from the launching intent; compared case-insensitively
     * with control's user id to decide whether this is the viewer's own profile.
     */
    private String mUserId;

    /**
     * Null until getStats receives a non-null result; animateViews and loadPieChart are called
     * only after it is set.
     */
    private Stats mStats;

    // Maps a pie chart slice index to its topic index (0 geography ... 5 entertainment)
    private HashMap<Integer, Integer> chartMap;

    @InjectView(R.id.about_title)
    TitleBar mTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be filled before use: control first from the object graph, then the views
        // through ButterKnife, whose required lookups fail if the layout's views are not present
        // yet.
        ObjectGraphInjector.inject(this);
        ButterKnife.inject(this);

        mTitlebar.setTitle("p r o f i l e");

        // The id is mandatory; a missing value stops the activity with an exception instead of
        // loading an empty profile.
        mUserId = getIntent().getExtras().getString(Constants.USER_ID);
        if (mUserId == null) {
            throw new RuntimeException("You must specify a user id");
        }

        // Only the profile's owner gets the edit link; for anyone else it is removed from the
        // layout, while an id differing only in letter case still counts as the owner.
        if (!mUserId.equalsIgnoreCase(control.getUserId())) {
            mEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so onErrorEvent is only delivered while the
        // screen is in the foreground.
        EventBus.getBus().register(this);
        // Runs on every resume, not only the first, so the data is fetched again whenever the
        // activity returns, for instance from the edit screen.
        getProfile(mUserId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getBus().unregister(this);
    }

    /**
     * Fills the statistics views from mStats, so it must only be called once mStats is set.
     */
    private void animateViews() {

        int total = mStats.getWon() + mStats.getLost() + mStats.getTied();

        // Percentages use integer division and truncate, so they need not add up to 100: won 2,
        // lost 1, tied 0 gives total 3 and 66, 33, 0. A total of 0 sets all three to 0 instead of
        // dividing by zero.
        int gamesWonValue = total > 0 ? mStats.getWon() * 100 / total : 0;
        int gamesLostValue = total > 0 ? mStats.getLost() * 100 / total : 0;
        int gamesTieValue = total > 0 ? mStats.getTied() * 100 / total : 0;

        String playedText;
        // The wording of the played line depends on whether the profile is the viewer's own.
        if (mUserId.equalsIgnoreCase(control.getUserId())) {
            playedText = total > 0 ? "You've played a total of " + total + " games" : "You haven't played any games yet.";
        } else {
            playedText = total > 0 ? "Played a total of " + total + " games" : "They haven't played any games yet.";
        }

        mPlayed.setText(playedText);

        // Each ring animates its progress from 0 to its percentage over one second with
        // deceleration; start delays of 100, 500 and 800 ms make won, lost and tie fill one after
        // another.
        ObjectAnimator animation = ObjectAnimator.ofInt(mWonDonut, "progress", 0, gamesWonValue);
        animation.setDuration(1000);
        animation.setStartDelay(100);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        animation = ObjectAnimator.ofInt(mLostDonut, "progress", 0, gamesLostValue);
        animation.setDuration(1000);
        animation.setStartDelay(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        animation = ObjectAnimator.ofInt(mTieDonut, "progress", 0, gamesTieValue);
        animation.setDuration(1000);
        animation.setStartDelay(800);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        // For each of the six topics the played count goes into the bound field, while the won and
        // lost views are looked up by id; all three texts come from Utils applied to that topic's
        // stats.
        mGeography.setText(Utils.getPlayed(mStats.getGeography()));
        TextView t = (TextView) findViewById(R.id.geographyWin);
        t.setText(Utils.getWon(mStats.getGeography()));
        t = (TextView) findViewById(R.id.geographyLost);
        t.setText(Utils.getLost(mStats.getGeography()));

        mScience.setText(Utils.getPlayed(mStats.getScience()));
        t = (TextView) findViewById(R.id.scienceWin);
        t.setText(Utils.getWon(mStats.getScience()));
        t = (TextView) findViewById(R.id.scienceLost);
        t.setText(Utils.getLost(mStats.getScience()));

        mHistory.setText(Utils.getPlayed(mStats.getHistory()));
        t = (TextView) findViewById(R.id.historyWin);
        t.setText(Utils.getWon(mStats.getHistory()));
        t = (TextView) findViewById(R.id.historyLost);
        t.setText(Utils.getLost(mStats.getHistory()));

        mSports.setText(Utils.getPlayed(mStats.getSports()));
        t = (TextView) findViewById(R.id.sportsWin);
        t.setText(Utils.getWon(mStats.getSports()));
        t = (TextView) findViewById(R.id.sportsLost);
        t.setText(Utils.getLost(mStats.getSports()));

        mArt.setText(Utils.getPlayed(mStats.getArt()));
        t = (TextView) findViewById(R.id.artsWin);
        t.setText(Utils.getWon(mStats.getArt()));
        t = (TextView) findViewById(R.id.artsLost);
        t.setText(Utils.getLost(mStats.getArt()));

        mEntertainment.setText(Utils.getPlayed(mStats.getEntertainment()));
        t = (TextView) findViewById(R.id.entertainmentWin);
        t.setText(Utils.getWon(mStats.getEntertainment()));
        t = (TextView) findViewById(R.id.entertainmentLost);
        t.setText(Utils.getLost(mStats.getEntertainment()));
    }

    @OnClick(R.id.edit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                startActivity(new Intent(this, EditSettingsActivity.class));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The user is fetched through control in doInBackground and handled in andThen, started by go.
     * A null user leaves the header unchanged and ends the chain, because stats are requested only
     * after a user arrives.
     */
    private void getProfile(final String userId) {
        Async<User> getUser = new Async<User>(this) {

            @Override
            protected User doInBackground() {
                return control.getUser(userId);
            }

            @Override
            protected void andThen(User user) {
                super.andThen(user);

                if (user != null) {
                    mUsername.setText(user.getUsername());
                    // The account age text comes from Utils.daysFrom applied to the creation time.
                    mSince.setText(Utils.daysFrom(user.getCreatedOn()));
                    Utils.loadAvatarInto(ProfileActivity.this, mPic, user);
                    getStats(userId);
                }
            }
        };

        getUser.go();
    }

    /**
     * Same pattern for the stats: a non-null result is stored in mStats before animateViews and
     * loadPieChart read it, and a null result leaves the previous views as they were.
     */
    private void getStats(final String userId) {
        Async<Stats> getStats = new Async<Stats>(this) {

            @Override
            protected Stats doInBackground() {
                return control.getStatsFor(userId);
            }

            @Override
            protected void andThen(Stats stats) {
                super.andThen(stats);

                if (stats != null) {
                    mStats = stats;
                    animateViews();
                    loadPieChart();
                }
            }
        };

        getStats.go();
    }

    /**
     * Builds one slice per topic whose share of all games is at least 1 percent after truncation;
     * tapping a slice names its topic in the chart's centre.
     */
    private void loadPieChart() {

        // The cast makes the total, and so the later divisions, floating-point; in integer
        // arithmetic every topic share below the total would divide to 0.
        float totalGamesPlayed = (float) mStats.getWon() + mStats.getLost() + mStats.getTied();

        // With no games the chart section is hidden, which also keeps the shares from dividing by
        // zero; otherwise it is made visible again, since an earlier load may have hidden it.
        if (totalGamesPlayed == 0) {
            findViewById(R.id.chartLayout).setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.chartLayout).setVisibility(View.VISIBLE);
        }

        // Shares are truncated to whole percent: with 200 games and 3 in geography, 3 / 200 * 100
        // = 1.5 gives 1, while a topic with 1 game gives 0 and gets no slice.
        int gamesPlayedGeography = (int) (Utils.getTotal(mStats.getGeography()) / totalGamesPlayed * 100);
        int gamesPlayedScience = (int) (Utils.getTotal(mStats.getScience()) / totalGamesPlayed * 100);
        int gamesPlayedHistory = (int) (Utils.getTotal(mStats.getHistory()) / totalGamesPlayed * 100);
        int gamesPlayedSports = (int) (Utils.getTotal(mStats.getSports()) / totalGamesPlayed * 100);
        int gamesPlayedArt = (int) (Utils.getTotal(mStats.getArt()) / totalGamesPlayed * 100);
        int gamesPlayedEntertainment = (int) (Utils.getTotal(mStats.getEntertainment()) / totalGamesPlayed * 100);


        ArrayList<Integer> uniqueColors = new ArrayList<>();
        Resources r = getResources();

        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();

        chartMap = new HashMap<>();
        // counter starts at -1 so the first slice gets x-index 0, and entries, labels, colors and
        // chartMap grow in step and stay parallel. If only science and art have shares, science
        // becomes slice 0 mapped to topic 1 and art slice 1 mapped to topic 4.
        int counter = -1;
        if (gamesPlayedGeography != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedGeography, counter));
            chartMap.put(counter, 0);
            // Empty labels keep the label list as long as the entry list without drawing names on
            // the slices.
            labels.add("");
            uniqueColors.add(r.getColor(R.color.geography));
        }

        if (gamesPlayedScience != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedScience, counter));
            chartMap.put(counter, 1);
            labels.add("");
            uniqueColors.add(r.getColor(R.color.science));
        }

        if (gamesPlayedHistory != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedHistory, counter));
            chartMap.put(counter, 2);
            labels.add("");
            uniqueColors.add(r.getColor(R.color.history));
        }

        if (gamesPlayedSports != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedSports, counter));
            chartMap.put(counter, 3);
            labels.add("");
            uniqueColors.add(r.getColor(R.color.sports));
        }

        if (gamesPlayedArt != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedArt, counter));
            chartMap.put(counter, 4);
            labels.add("");
            uniqueColors.add(r.getColor(R.color.art));
        }

        if (gamesPlayedEntertainment != 0) {
            ++counter;
            entries.add(new Entry(gamesPlayedEntertainment, counter));
            chartMap.put(counter, 5);
            labels.add("");
            uniqueColors.add(r.getColor(R.color.entertainment));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        // Colors are applied in list order, which matches the entry order built above.
        dataSet.setColors(uniqueColors);
        PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new CustomPercentageFormatter());
        data.setValueTextSize(13f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        mChart.setDescription("");
        // Clears any highlight left from a previous load, since this method runs again on every
        // resume.
        mChart.highlightValues(null);
        mChart.setRotationEnabled(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleRadius(35f);
        mChart.setTransparentCircleRadius(45f);
        mChart.getLegend().setEnabled(false);
        // "Tap" stays in the hole until a slice is selected, when displayPieChartCenterHole
        // replaces it.
        mChart.setCenterText("Tap");
        mChart.setCenterTextColor(r.getColor(R.color.main_text));

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                entry.getData();
                // The selected slice's x-index is turned back into a topic number through
                // chartMap.
                displayPieChartCenterHole(chartMap.get(entry.getXIndex()));
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Redraws the chart with the new data and settings.
        mChart.invalidate();
    }

    /**
     * Maps a topic number 0 to 5 to its name and color in the chart's centre; the case order does
     * not matter, and any other value leaves the centre text unchanged.
     */
    private void displayPieChartCenterHole(int topic) {
        switch (topic) {
            case 0:
                mChart.setCenterText("Geography");
                mChart.setCenterTextColor(Utils.getColorFor(this, "geography"));
                break;
            case 1:
                mChart.setCenterText("Science");
                mChart.setCenterTextColor(Utils.getColorFor(this, "science"));
                break;
            case 4:
                mChart.setCenterText("Art");
                mChart.setCenterTextColor(Utils.getColorFor(this, "art"));
                break;
            case 5:
                mChart.setCenterText("Entertainment");
                mChart.setCenterTextColor(Utils.getColorFor(this, "entertainment"));
                break;
            case 2:
                mChart.setCenterText("History");
                mChart.setCenterTextColor(Utils.getColorFor(this, "history"));
                break;
            case 3:
                mChart.setCenterText("Sports");
                mChart.setCenterTextColor(Utils.getColorFor(this, "sports"));
                break;
        }
    }

    @Override
    protected boolean overrideAnimations() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        if(Utils.isAlive(this)) {
            ErrorInfo info = event.getData();
            if(info.getCode() == ErrorInfo.ErrorCode.BAD_REQUEST) {
                Toast.makeText(this, "Unable to get profile, please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
