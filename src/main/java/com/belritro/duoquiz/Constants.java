/*
 * Holds app-wide constant values: a debug switch, strings used as keys for passed values and
 * stored preferences, server settings, and the JSON text of a demo game. Nothing here is computed
 * at run time.
 */
package com.belritro.duoquiz;

public class Constants {

    /**
     * Logger.log prints only when this is true, so with false every debug message is dropped.
     */
    public static final boolean DEBUG = false;
    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    public static final String HELP = "tutorial";

    public static final String GAME = "versus.game";
    public static final String EMAIL = "versus.email";
    public static final String USER_ID = "versus.user_id";
    public static final String CATEGORY = "category";

    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";


    //SharedPreferences
    public static final String PREFS_FILE = "versus.prefs";
    //Preferences
    public static final String PREFS_FIRST_TIME = "first.time";
    /**
     * Keys under which UserPreferences.load and save read and write settings; save matches them
     * ignoring case, so two keys that differ only in case would land on the same field.
     */
    public static final String PREFS_SOUNDS = "sounds";
    public static final String PREFS_NOTIFICATIONS = "notifications";
    public static final String PREFS_NOTIFICATIONS_SOUNDS = "notifications.sound";
    public static final String PREFS_LANGUAGE = "language";
    /**
     * Stores the count of app launches, which UserPreferences.load raises by one per call until it
     * reaches 10.
     */
    public static final String PREFS_APP_OPENED = "app.open";
    /**
     * Read into UserPreferences.SHOW_APP_RATE, with true when nothing is stored.
     */
    public static final String PREFS_SHOW_APP_RATE = "app.show.apprate";
    public static final String PREFS_NOTIFICATIONS_FILE = "notification.messages";
    public static final String PREFS_USER_KEY = "user.key";
    public static final String PREFS_USER_SECRET = "user.secret";
    public static final String PREFS_USER_FB_TOKEN = "user.fb.token";
    public static final String PREFS_USER_FB_ID = "user.fb.id";
    /**
     * Cleared by UserPreferences.logout but never read back into a field by load.
     */
    public static final String PREFS_USER_ID = "user.id";

    //Providers Keys
    public static final String GCM_SENDER_KEY = "YOUR_GCM_SENDER_ID";

    //API Info
    public static final String ENDPOINT = "https://203.0.113.6";

    /**
     * A whole game as JSON: both players at zero score and bonus, status pending, category
     * entertainment, five questions each with one correct and one incorrect answer, and empty
     * answer lists; the player named You is the p2 side.
     */
    public static final String DEMO_GAME =
            "{\"id\":\"\",\"p1_id\":\"\",\"p2_id\":\"\",\"p1_username\":\"Opponent\",\"p2_username\":\"You\",\"next\":\"\",\"p1_score\":0,"
                    + "\"p2_score\":0,\"p2_fbId\":\"\",\"p1_match_score\":0,\"p2_match_score\":0,\"p1_bonus\":0,"
                    + "\"p2_bonus\":0,\"status\":\"pending\",\"category\":\"entertainment\",\"questions\":["
                    + "{\"id\":\"55495c9a74d24195fb161abc\",\"question\":\"Which of these is not a House from Game of Thrones?  \",\"category\":\"entertainment\",\"correct\":\"Baggins\",\"incorrect\":\"Tully\"},"
                    + "{\"id\":\"55495cc774d24195fb161ac5\",\"question\":\"Which of these is an entertainer who walks on a tightrope?  \",\"category\":\"entertainment\",\"correct\":\"Funambulist\",\"incorrect\":\"Escapologist\"},"
                    + "{\"id\":\"55495cf474d24195fb161ace\",\"question\":\"Which of these is a term for an actor?  \",\"category\":\"entertainment\",\"correct\":\"Thespian\",\"incorrect\":\"Pedestrian\"},"
                    + "{\"id\":\"55495d0174d24195fb161ad1\",\"question\":\"Which of these is a satellite TV channel?  \",\"category\":\"entertainment\",\"correct\":\"Hallmark\",\"incorrect\":\"Dirtymark\"},"
                    + "{\"id\":\"55495d5274d24195fb161ae0\",\"question\":\"Which of these is a 2003 Disney computer-animated film?  \",\"category\":\"entertainment\",\"correct\":\"Finding Nemo\",\"incorrect\":\"Unearthing Zemo\"}"
                    + "],\"p1_answers\":[],\"p2_answers\":[]}";


}
