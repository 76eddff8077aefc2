/*
 * Writes to the Android log under one tag; debug messages appear only when Constants.DEBUG is
 * true, errors always.
 */
package com.belritro.duoquiz;

import android.util.Log;

public class Logger {

    private static final String TAG = "DuoQuiz";

    public static void log(String message) {
        if (Constants.DEBUG)
            Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
