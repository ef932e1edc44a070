/*
 * Sends error messages to the Android log under the tag DBLog.
 */
package com.ucweb.db.xlib.tools;

import android.util.Log;

public class DBLog {
    private static final String TAG = "DBLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
