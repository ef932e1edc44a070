/*
 * Defines what a platform plugin must supply: sign-in, sign-out, payment, game actions, SDK setup
 * and shutdown, and hooks for the activity lifecycle. InitActivity.init calls initSDK on the
 * plugin that AppManager holds. The tests drive gotoLoginWithSDK, doActionFromGame and logout
 * after the game has started.
 */
package com.ucweb.db.xlib.impl;

import android.app.Activity;

import com.ucweb.db.xlib.bean.PayInfo;
import com.ucweb.db.xlib.handler.GameHandler;

import org.json.JSONObject;

/**
 * A platform plugin: the start screen initialises its SDK, and the game calls the rest.
 */
public abstract class AbstractPlugin {
    public abstract void gotoLoginWithSDK(String sdkName);

    public abstract void doActionFromGame(String action, String parameter);

    public abstract void onActivityCreate();

    public abstract GameHandler shareGameHandler();

    public abstract void createSid(JSONObject loginMsg);

    public abstract void logout();

    public abstract Activity shareGameActivity();

    public abstract void onActivityDestroy();

    public abstract void backMenuBtnAction();

    public abstract void gotoHome();

    public abstract void gotoPay(PayInfo payInfo);

    public abstract void gotoLogin();

    public abstract void initSDK();

    public abstract void exitSDK();

    public abstract void initPlugin();

    public abstract void onActivityResume();

    public abstract void onActivityPause();
}
