/*
 * Builds a share dialog with one button per platform that is not hidden, Facebook then GooglePlus,
 * plus Cancel. The setters only fill a content map. A platform with an account in the accounts
 * file receives the whole map through onComplete, one without receives onError, and Cancel calls
 * onCancel with no platform.
 */
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for ShareSDK's share dialog, a sign-in and share SDK that no reachable registry serves.
 * show() offers each platform not hidden, and Cancel; a platform with an account in the accounts
 * file (see ShareSDK) completes the share with its content, one without fails.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private final HashMap<String, Object> content = new HashMap<String, Object>();
    private final List<String> hiddenPlatforms = new ArrayList<String>();
    private PlatformActionListener callback;

    /** The stand-in always shows its dialog. */
    public void setSilent(boolean silent) {
    }

    /** The stand-in has no platform app to sign in through, so single sign-on is never used. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        content.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        content.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        content.put("text", text);
    }

    public void setImagePath(String imagePath) {
        content.put("imagePath", imagePath);
    }

    public void setComment(String comment) {
        content.put("comment", comment);
    }

    public void setSite(String site) {
        content.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        content.put("siteUrl", siteUrl);
    }

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final String name : Arrays.asList(Facebook.NAME, GooglePlus.NAME)) {
            if (hiddenPlatforms.contains(name)) {
                continue;
            }
            layout.addView(button(context, name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (ShareSDK.getAccount(name) == null) {
                        callback.onError(ShareSDK.getPlatform(name), ACTION_SHARE,
                                new IllegalStateException(name + " has no account"));
                    } else {
                        callback.onComplete(ShareSDK.getPlatform(name), ACTION_SHARE, content);
                    }
                }
            }));
        }
        layout.addView(button(context, "Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onCancel(null, ACTION_SHARE);
            }
        }));
        dialog.setContentView(layout);
        dialog.show();
    }

    private static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }
}
