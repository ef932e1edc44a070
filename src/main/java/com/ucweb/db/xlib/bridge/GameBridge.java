package com.ucweb.db.xlib.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ucweb.db.xlib.AppManager;

import java.util.UUID;

/**
 * What the game engine calls in Java, and the one call Java makes into the engine.
 */
public class GameBridge {
    /**
     * A device id that stays the same across starts: made once and kept in the preferences.
     */
    public static String getDBMachineId() {
        SharedPreferences preferences = AppManager.getAppManager().getCurActivity()
                .getSharedPreferences("db_machine", Context.MODE_PRIVATE);
        String machineId = preferences.getString("machine_id", null);
        if (machineId == null) {
            machineId = UUID.randomUUID().toString();
            preferences.edit().putString("machine_id", machineId).commit();
        }
        return machineId;
    }

    /**
     * The active network's type: "wifi", "mobile" or "none".
     */
    public static String getNetTypeJNI() {
        Activity activity = AppManager.getAppManager().getCurActivity();
        ConnectivityManager manager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static void setLoginMsgJNI(String msg) {
        AppManager.getAppManager().setLoginMsg(msg);
    }

    /** Implemented by the engine library that InitActivity.loadLib() loads. */
    public static native void sendMsg2GameJNI(String obj, String func, String msg);
}
