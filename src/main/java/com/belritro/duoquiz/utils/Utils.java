package com.belritro.duoquiz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.squareup.picasso.Picasso;
import com.belritro.duoquiz.Constants;
import com.belritro.duoquiz.Logger;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.model.Answer;
import com.belritro.duoquiz.model.Game;
import com.belritro.duoquiz.model.User;

import it.sephiroth.android.library.tooltip.TooltipManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.TimeUnit;

/**
 * Utils that are not specific to a class
 */
public class Utils {

    public static Typeface TYPEFACE;
    public static Typeface TYPEFACE_BOLD;

    public static void loadCustomFont(AssetManager assets) {
        TYPEFACE = Typeface.createFromAsset(assets, "fonts/Cabin-Regular.ttf");
        TYPEFACE_BOLD = Typeface.createFromAsset(assets, "fonts/Cabin-Bold.ttf");
    }

    /**
     * Validate given email address
     *
     * @param target given email address to validate
     * @return true if valid, false otherwise
     */
    public static boolean isEmailValid(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Check if empty
     *
     * @param target Text to check
     * @return true if not empty, false otherwise
     */
    public static boolean notEmpty(String target) {
        return target != null && !target.isEmpty();
    }

    /**
     * Retrieve the name of the current language
     *
     * @return Name of current language
     */
    public static String getDeviceLanguage() {
        String lang;
        try {
            Locale current = Locale.getDefault();
            lang = current.getISO3Language();

            if(lang.equalsIgnoreCase("eng")) lang = "eng";
            if(lang.equalsIgnoreCase("spa")) lang = "spa";
        } catch (MissingResourceException e) {
            lang = "eng";
        }
        return lang;
    }

    /**
     * Displays an email application with a pre-filled support email
     *
     * @param context Current View context
     */
    public static void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constants.FEEDBACK_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, generateSupportEmail(context));

        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.email_send)));
        }
        catch (ActivityNotFoundException ex) {
            Logger.logError("Activity not found to send email.");
        }
    }

    /**
     * Generates a pre-filled support email based on the device's configuration
     *
     * @param context Context used to access the device system properties
     *
     * @return String pre-filled support email
     */
    private static String generateSupportEmail(Context context) {

        StringBuilder sb = new StringBuilder(150);

        sb.append("\nVersion: ").append(getAppVersion(context));
        sb.append("\nLanguage: ").append(getDeviceLanguage());
        sb.append("\nAndroid: ").append(Build.VERSION.RELEASE).append(", ").append(Build.VERSION.CODENAME);
        sb.append("\nDevice: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL);
        sb.append("\nScreen Density: ").append(context.getResources().getDisplayMetrics().density);

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connManager != null) {
            NetworkInfo netInfo = connManager.getActiveNetworkInfo();

            if (netInfo != null) {
                sb.append("\nConnection: ").append(netInfo.getTypeName());
            }
        }

        sb.append("\n\n").append(context.getString(R.string.email_body));
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Retrieve the app version
     *
     * @param context Activity context
     * @return String representation of the app version
     */
    public static String getAppVersion(Context context) {
        String appVersion;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("Unable to fetch app version " + e.getMessage());
            appVersion = "";
        }

        return appVersion;
    }

    /**
     * Retrieve the app's version code
     *
     * @param context Context used to get the package name
     *
     * @return Returns the code of the version name of the manifest
     */
    public static int getAppVersionCode(Context context) {
        int versionCode;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger.logError("Could not get package name: " + e);
            versionCode = -1;
        }

        return versionCode;
    }

    /**
     * Retrieve the package name
     *
     * @param context Activity context
     * @return Package name
     */
    public static String getPackageName(Context context) {
        String name;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = pInfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("Unable to fetch pacakge name " + e.getMessage());
            name = "";
        }

        return name;
    }

    /**
     * Retrieve facebook largest image for an user
     *
     * @param userId Facebook user id
     * @return url for facebook user's image
     */
    public static String getFacebookProfileImage(String userId) {
        return "http://graph.facebook.com/" + userId + "/picture?type=large";
    }

    /**
     * Takes a view, converts it to an image, and shares it
     *
     * @param context Current context
     * @param view View container to share
     * @param shareMsg Comment text
     */
    public static void share(Context context, View view, String shareMsg) {
        String path = Environment.getExternalStorageDirectory().toString() + "/sp.png";

        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        File imageFile = new File(path);
        try (OutputStream fout = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fout);
            fout.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_title)));
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     * @param prefs preferences to store the values in
     */
    public static void storeRegistrationId(Context context, String regId, SharedPreferences prefs) {
        int appVersion = Utils.getAppVersionCode(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Constants.PROPERTY_REG_ID, regId);
        editor.putInt(Constants.PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Shows a tooltip
     *
     * @param activity Activity context
     * @param view Tooltip anchor
     * @param text Description text
     * @param action Requested action that brought up the tooltip
     */
    public static void showTooltip(Activity activity, View view, String text, int action) {
        TooltipManager.getInstance(activity).create(action).anchor(view, TooltipManager.Gravity.BOTTOM).closePolicy(
                TooltipManager.ClosePolicy.TouchOutside, 3000).activateDelay(800).text(text).maxWidth(500)
           .withStyleId(R.style.ToolTipLayoutCustomStyle).show();
    }

    /**
     * Given game data and an user id we will return if the current user is playing on side one or two
     * @param game Game data
     * @param myId Current user id
     * @return true if my id is the same as side one id, false otherwise
     */
    public static boolean amPlayerOne(Game game, String myId) {
        return game.getP1_id().equals(myId);
    }

    /**
     * Determines if current user has won
     * @param game Game data
     * @param myId Current user id
     * @return true if current user has won, false otherwise (we tied or lost)
     */
    public static boolean iWon(Game game, String myId) {
        boolean result = true;
        if(game.getStatus().equals("done")) {
            int side1Score = game.getP1_score();
            int side2Score = game.getP2_score();

            if(amPlayerOne(game, myId)) {
                if(side1Score <= side2Score) {
                    result = false;
                }
            }
            else {
                if(side2Score <= side1Score) {
                    result = false;
                }
            }
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * Retrieves the total played games by an user
     * @param formattedStat Won; Lost; Tied
     * @return Total of played games
     */
    public static float getTotal(String formattedStat) {
        String[] tokens = formattedStat.split(";");
        float total = 0;
        if(tokens.length > 0) {
            int won = Integer.valueOf(tokens[0]);
            int lost = Integer.valueOf(tokens[1]);
            int tied = Integer.valueOf(tokens[2]);

            total = won + lost + tied;
        }

        return total;
    }

    /**
     * Retrieves the amount of played games by an user
     * @param formattedStat Won; Lost; Tied
     * @return Amount of played games
     */
    public static String getPlayed(String formattedStat) {
        String[] tokens = formattedStat.split(";");
        String played;
        if(tokens.length > 0) {
            int won = Integer.valueOf(tokens[0]);
            int lost = Integer.valueOf(tokens[1]);
            int tied = Integer.valueOf(tokens[2]);

            int i = won + lost + tied;

            if (i == 0) {
                played = "no games yet";
            }
            else if(i == 1) {
                played = "1 game";
            }
            else {
                played = i + " games";
            }
        }
        else {
            played = "no games yet";
        }
        return played;
    }

    /**
     * Retrieves the won playes expressed as a percentage
     * @param formattedStat Won; Lost; Tied
     * @return Percentage of won games
     */
    public static String getWon(String formattedStat) {
        String[] tokens = formattedStat.split(";");
        String won;
        if(tokens.length > 0) {
            int w = Integer.valueOf(tokens[0]);
            int l = Integer.valueOf(tokens[1]);
            int t = Integer.valueOf(tokens[2]);

            int i = w + l + t;

            if (i == 0) {
                won = "0%";
            }
            else {
                won = (w * 100 / i) + "";
                won += "%";
            }
        }
        else {
            won = "0%";
        }
        return won;
    }

    /**
     * Retrieves the lost playes expressed as a percentage
     * @param formattedStat Won; Lost; Tied
     * @return Percentage of lost games
     */
    public static String getLost(String formattedStat) {
        String[] tokens = formattedStat.split(";");
        String lost;
        if(tokens.length > 0) {
            int w = Integer.valueOf(tokens[0]);
            int l = Integer.valueOf(tokens[1]);
            int t = Integer.valueOf(tokens[2]);

            int i = w + l + t;

            if (i == 0) {
                lost = "0%";
            }
            else {
                lost = (l * 100 / i) + "";
                lost += "%";
            }
        }
        else {
            lost = "0%";
        }
        return lost;
    }

    /**
     * Retrieves a list of points that we can use to draw a line
     * @param answers 5 total answers provided by a player
     * @return List of chart entries holding the accumulated score
     */
    public static ArrayList<Entry> getAccumulativeScore(List<Answer> answers) {
        ArrayList<Entry> entries;

        if(answers == null || answers.size() == 0) {
            entries = new ArrayList<>();
        }
        else {
            int total = Math.min(5, answers.size());
            entries = new ArrayList<>(answers.size());

            int accumulative = 0;
            for(int i = 0; i < total; i++) {
                Answer a = answers.get(i);
                accumulative += a.getScore();
                entries.add(new Entry(accumulative, i));
            }
        }

        return entries;
    }

    /**
     * Determines if an user has all questions right
     * @param game Game information
     * @param myId User id that is playing the questions
     * @return true if has all questions right, false otherwise
     */
    public static boolean answeredAllCorrect(Game game, String myId) {
        List<Answer> answers;
        if(game.getP1_id().equals(myId)) {
            answers = game.getP1_answers();
        }
        else {
            answers = game.getP2_answers();
        }

        boolean correct = true;
        for(Answer a : answers) {
            if(!a.isCorrect()) {
                correct = false;
                break;
            }
        }

        return correct;
    }

    /**
     * Convert to facebook URL and uses Picasso to load an image
     * @param context View context
     * @param view Where to display the avatar
     * @param fbId Facebook ID
     */
    public static void loadAvatarInto(Context context, ImageView view, String fbId) {
        if(Utils.notEmpty(fbId)) {
            Picasso.with(context).load(Utils.getFacebookProfileImage(fbId)).into(view);
        }
        else {
            Picasso.with(context).load(R.drawable.face).into(view);
        }
    }

    /**
     * Loads an avatar image and displays it in a view
     * @param context Context needed to use Picasso
     * @param view Where to display the image
     * @param u User information
     */
    public static void loadAvatarInto(Context context, ImageView view, User u) {
        if(Utils.notEmpty(u.getFbId())) {
            Picasso.with(context).load(Utils.getFacebookProfileImage(u.getFbId())).into(view);
        }
        else {
            Picasso.with(context).load(R.drawable.face).into(view);
        }
    }

    /**
     * Depending on the category string, we will change the asset image to display
     * @param view View to load the image into
     * @param category Name of the category
     */
    public static void setCategoryImage(ImageView view, String category) {
        if(category.equalsIgnoreCase("geography")) {
            view.setImageResource(R.drawable.geography_white);
        }
        else if(category.equalsIgnoreCase("science")) {
            view.setImageResource(R.drawable.science_white);
        }
        else if(category.equalsIgnoreCase("history")) {
            view.setImageResource(R.drawable.history_white);
        }
        else if(category.equalsIgnoreCase("sports")) {
            view.setImageResource(R.drawable.sports_white);
        }
        else if(category.equalsIgnoreCase("art")) {
            view.setImageResource(R.drawable.art_white);
        }
        else if(category.equalsIgnoreCase("entertainment")) {
            view.setImageResource(R.drawable.entertainment_white);
        }
    }

    /**
     * Depending on the category string, we will obtain the correct color
     * @param context Context used to access resources
     * @param category Category name for color
     * @return color specific to current category
     */
    public static int getColorFor(Context context, String category) {
        if (category.equalsIgnoreCase("geography")) {
            return context.getResources().getColor(R.color.geography);
        } else if (category.equalsIgnoreCase("science")) {
            return context.getResources().getColor(R.color.science);
        } else if (category.equalsIgnoreCase("history")) {
            return context.getResources().getColor(R.color.history);
        } else if (category.equalsIgnoreCase("sports")) {
            return context.getResources().getColor(R.color.sports);
        } else if (category.equalsIgnoreCase("art")) {
            return context.getResources().getColor(R.color.art);
        } else {
            return context.getResources().getColor(R.color.entertainment);
        }
    }

    /**
     * Performs some style modifications to display a widget as a line chart
     * @param lineChart Widget to format
     * @param resources Resources to access system colors
     */
    public static void formatLineChart(LineChart lineChart, Resources resources) {
        //X Axis
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(true);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setTextColor(resources.getColor(R.color.gray_dark));

        //Disable panning and scaling.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);

        lineChart.getAxisLeft().setLabelCount(2);
        lineChart.getAxisLeft().setTextColor(Color.GRAY);
        lineChart.getAxisLeft().setStartAtZero(false);

        lineChart.animateXY(0, 2000);
        lineChart.setDescription("");
        lineChart.getLegend().setEnabled(true);
        lineChart.invalidate();
    }

    /**
     * Applies the line, fill and circle style of a category to a data set
     * @param dataSet Data set to change style
     * @param color Color to apply
     */
    public static void formatDataSet(LineDataSet dataSet, int color) {
        dataSet.setDrawCubic(true);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(2f);
        dataSet.setCircleSize(7f);
        dataSet.setCircleColor(color);
        dataSet.setColor(color);
        dataSet.setFillColor(color);
        dataSet.setDrawValues(false);
    }

    /**
     * Given a category we will set the correct icon in an image view
     * @param view View where to load the category icon
     * @param category Category name
     */
    public static void loadCategoryIcon(ImageView view, String category) {
        if(category.equalsIgnoreCase("geography")) {
            view.setImageResource(R.drawable.geography_round);
        }
        else if(category.equalsIgnoreCase("science")) {
            view.setImageResource(R.drawable.science_round);
        }
        else if(category.equalsIgnoreCase("history")) {
            view.setImageResource(R.drawable.history_round);
        }
        else if(category.equalsIgnoreCase("sports")) {
            view.setImageResource(R.drawable.sports_round);
        }
        else if(category.equalsIgnoreCase("art")) {
            view.setImageResource(R.drawable.art_round);
        }
        else {
            view.setImageResource(R.drawable.entertainment_round);
        }
    }

    /**
     * Determines if an activity is alive
     * @param a Activity
     * @return true if alive, false otherwise
     */
    public static boolean isAlive(Activity a) {
        return a != null && !a.isFinishing();
    }

    /**
     * Adds a space between each character
     * @param text Text to format
     * @return Modified text
     */
    public static String addSpacing(String text){
        char[] textChar = text.toCharArray();
        final char[] finalCharArray = new char[textChar.length*2];
        int i = 0;
        for (char c: textChar){
            finalCharArray[i] = c;
            finalCharArray[i+1] = ' ';
            i += 2;
        }
        return new String(finalCharArray).trim();
    }

    public static String daysFrom(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy kk:mm:ss a", Locale.ENGLISH);

        String ret;

        try {
            Date d = formatter.parse(date);
            Date c = new Date();
            long diff = c.getTime() - d.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if(days == 0) {
                ret = "Playing since today";
            }
            else if(days == 1) {
                ret = "Playing since yesterday";
            }
            else {
                ret = "Playing for " + days + " days";
            }
        }
        catch (ParseException e) {
            Logger.logError("Unable to formate date " + date);
            ret = "";
        }

        return ret;
    }

    public static String createdAt(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy kk:mm:ss a", Locale.ENGLISH);

        String ret;

        try {
            Date d = formatter.parse(date);
            Date c = new Date();
            long diff = c.getTime() - d.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if(days == 0) {
                ret = "Created today";
            }
            else if(days == 1) {
                ret = "Created yesterday";
            }
            else {
                ret = "Created " + days + " days ago";
            }
        }
        catch (ParseException e) {
            Logger.logError("Unable to formate date " + date);
            ret = "";
        }

        return ret;
    }

    public static String capitalize(String s) {
        return s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
    }

    public static boolean isPasswordValid(String target) {
        return Utils.notEmpty(target) && target.length() > 5 && target.length() <= 10;
    }

    public static String md5(String s) {
        String result = "";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        return result;
    }
}
