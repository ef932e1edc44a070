package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stand-in for ShareSDK, a sign-in and share SDK that no reachable registry serves. The accounts
 * that can sign in are read from the JSON file named by the system property sharesdk.accounts:
 * {"Facebook": {"userName": ..., "userIcon": ..., "token": ..., "friends": [ids]}, "GooglePlus": {...}}.
 */
public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context;
        platforms.put(Facebook.NAME, new Facebook());
        platforms.put(GooglePlus.NAME, new GooglePlus());
    }

    /** Null before initSDK. */
    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }

    static Context getContext() {
        return context;
    }

    /** The platform's account from the accounts file, or null when it has none. */
    public static JSONObject getAccount(String name) {
        String path = System.getProperty("sharesdk.accounts");
        if (path == null) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text).optJSONObject(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
