/*
 * Builds a sign-in page from plain views on ShareSDK's context. Authorize copies the platform's
 * account from the accounts file into PlatformDb, marks the sign-in valid and reports the name and
 * icon, while Cancel reports a cancel. listFriend hands over one page of friend ids, but only
 * after sign-in. Every result goes to the listener set beforehand.
 */
package cn.sharesdk.framework;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for a ShareSDK platform, a sign-in and share SDK that no reachable registry serves.
 * showUser opens a sign-in page with Authorize and Cancel; an account in the accounts file (see
 * ShareSDK) can sign in.
 */
public class Platform {
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authValid;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The stand-in has no platform app to sign in through, so single sign-on changes nothing. */
    public void SSOSetting(boolean sso) {
    }

    /** Opens the sign-in page; Authorize signs the account in and hands over its fields. */
    public void showUser(String account) {
        Context context = ShareSDK.getContext();
        final Dialog page = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView logo = new ImageView(context);
        logo.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        layout.addView(logo, 240, 60);
        layout.addView(button(context, "Authorize", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.dismiss();
                authorize();
            }
        }));
        layout.addView(button(context, "Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.dismiss();
                listener.onCancel(Platform.this, ACTION_USER_INFOR);
            }
        }));
        page.setContentView(layout);
        AuthorizeAdapter.create(context, logo).onCreate();
        page.show();
    }

    private static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    private void authorize() {
        JSONObject account = ShareSDK.getAccount(name);
        if (account == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " has no account"));
            return;
        }
        db.userName = account.optString("userName");
        db.userIcon = account.optString("userIcon");
        db.token = account.optString("token");
        authValid = true;
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("userName", db.userName);
        user.put("userIcon", db.userIcon);
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    /** Hands over at most count friend ids, from page * count on. */
    public void listFriend(int count, int page, String account) {
        if (!authValid) {
            listener.onError(this, ACTION_GETTING_FRIEND_LIST, new IllegalStateException(name + " is not signed in"));
            return;
        }
        JSONArray friends = ShareSDK.getAccount(name).optJSONArray("friends");
        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = page * count; friends != null && i < friends.length() && i < (page + 1) * count; i++) {
            HashMap<String, Object> friend = new HashMap<String, Object>();
            friend.put("id", friends.opt(i));
            data.add(friend);
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("data", data);
        listener.onComplete(this, ACTION_GETTING_FRIEND_LIST, res);
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.userName = null;
        db.userIcon = null;
        db.token = null;
    }
}
