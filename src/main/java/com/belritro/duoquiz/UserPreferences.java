/*
 * Keeps user settings and credentials in static fields mirrored from persistent preferences. load
 * fills every field from storage, using defaults where nothing is stored, and counts app launches.
 * save sets the matching field and writes the value to storage. logout wipes storage and reloads,
 * leaving every field at its default. The fields hold stale values until load has run.
 */
package com.belritro.duoquiz;

import com.pixplicity.easyprefs.library.Prefs;

public class UserPreferences {

    public static boolean FIRST_TIME;
    public static boolean PLAY_SOUNDS;
    public static boolean NOTIFICATIONS;
    public static String LANGUAGE;
    public static int TIMES_APP_OPENED;
    public static boolean SHOW_APP_RATE;
    public static String USER_KEY;
    public static String USER_SECRET;
    public static String USER_FB_TOKEN;
    public static String USER_FB_ID;

    public static void load() {
        FIRST_TIME = Prefs.getBoolean(Constants.PREFS_FIRST_TIME, true);
        PLAY_SOUNDS = Prefs.getBoolean(Constants.PREFS_SOUNDS, true);
        NOTIFICATIONS = Prefs.getBoolean(Constants.PREFS_NOTIFICATIONS, true);
        LANGUAGE = Prefs.getString(Constants.PREFS_LANGUAGE, "eng");
        USER_KEY = Prefs.getString(Constants.PREFS_USER_KEY, "");
        USER_SECRET = Prefs.getString(Constants.PREFS_USER_SECRET, "");
        USER_FB_TOKEN = Prefs.getString(Constants.PREFS_USER_FB_TOKEN, "");
        USER_FB_ID = Prefs.getString(Constants.PREFS_USER_FB_ID, "");

        TIMES_APP_OPENED = Prefs.getInt(Constants.PREFS_APP_OPENED, 0);
        SHOW_APP_RATE = Prefs.getBoolean(Constants.PREFS_SHOW_APP_RATE, true);

        // Counts launches up to 10 and then stops: a stored 9 becomes 10 and is saved, while a
        // stored 10 stays 10.
        if (TIMES_APP_OPENED < 10) {
            TIMES_APP_OPENED++;
            UserPreferences.save(Constants.PREFS_APP_OPENED, TIMES_APP_OPENED);
        }
    }

    /**
     * The value's runtime type must match the field it feeds, or the cast throws
     * ClassCastException before anything is stored.
     */
    public static void save(final String key, final Object value) {
        if (key.equalsIgnoreCase(Constants.PREFS_SOUNDS)) {
            PLAY_SOUNDS = (Boolean) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_NOTIFICATIONS)) {
            NOTIFICATIONS = (Boolean) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_USER_KEY)) {
            USER_KEY = (String) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_USER_SECRET)) {
            USER_SECRET = (String) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_USER_FB_TOKEN)) {
            USER_FB_TOKEN = (String) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_LANGUAGE)) {
            LANGUAGE = (String) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_USER_FB_ID)) {
            USER_FB_ID = (String) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_SHOW_APP_RATE)) {
            SHOW_APP_RATE = (Boolean) value;
        } else if (key.equalsIgnoreCase(Constants.PREFS_FIRST_TIME)) {
            FIRST_TIME = (Boolean) value;
        }

        // Only String, Boolean and Integer values are written, so other types change nothing in
        // storage. A key with no field above, such as the launch count, is still written, which is
        // why load sets TIMES_APP_OPENED itself.
        if (value instanceof String) {
            Prefs.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            Prefs.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            Prefs.putInt(key, (Integer) value);
        }
    }

    public static void logout() {
        Prefs.putBoolean(Constants.PREFS_FIRST_TIME, true);
        Prefs.putString(Constants.PREFS_USER_ID, "");
        Prefs.putString(Constants.PREFS_USER_KEY, "");
        Prefs.putString(Constants.PREFS_USER_SECRET, "");
        Prefs.putString(Constants.PREFS_USER_FB_TOKEN, "");
        Prefs.putString(Constants.PREFS_USER_FB_ID, "");
        // clear removes every key, not only the ones reset above, so sounds, language and the
        // launch count return to defaults as well; the reload then counts a launch and stores 1.
        Prefs.clear();
        // The values in memory follow the cleared store, so no one stays signed in.
        load();
    }


}
