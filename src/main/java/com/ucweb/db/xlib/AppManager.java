/*
 * Keeps one process-wide AppManager, made on the first getAppManager call, that the start screen,
 * the plugin and the game bridge all read and write. InitActivity stores itself as the current
 * activity in onCreate. The settings paths, the server address and the package name are all
 * resolved through that activity, so it must be set before any of them is asked for. The login
 * message starts empty and holds whatever string was last passed to setLoginMsg.
 */
package com.ucweb.db.xlib;

import android.app.Activity;

import com.ucweb.db.xlib.bean.SettingInfo;
import com.ucweb.db.xlib.bridge.GameBridge;
import com.ucweb.db.xlib.impl.AbstractPlugin;

/**
 * Holds what the start screen, the plugin and the game share: the current activity, the settings,
 * the login message and the registered plugin.
 */
public class AppManager {
    private static AppManager appManager;
    private Activity curActivity;
    private SettingInfo settingInfo = new SettingInfo();
    private int patchType;
    private String loginMsg = "";
    private int sdkInitState;
    private AbstractPlugin plugin;

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized AppManager getAppManager() {
        if (appManager == null) {
            appManager = new AppManager();
        }
        return appManager;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public void setPatchType(int patchType) {
        this.patchType = patchType;
    }

    public String getLoginMsg() {
        return loginMsg;
    }

    public void setLoginMsg(String loginMsg) {
        this.loginMsg = loginMsg;
    }

    public int getSDKInitState() {
        return sdkInitState;
    }

    public void setSDKInitState(int sdkInitState) {
        this.sdkInitState = sdkInitState;
    }

    public AbstractPlugin getPlugin() {
        return plugin;
    }

    public void setPlugin(AbstractPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Throws NullPointerException if it is called before an activity has been set.
     */
    public String getGameMarkStr() {
        return curActivity.getPackageName();
    }

    /**
     * Goes straight to the native call, so the engine library must already be loaded.
     */
    public void sendMsg2Game(String obj, String func, String msg) {
        GameBridge.sendMsg2GameJNI(obj, func, msg);
    }
}
