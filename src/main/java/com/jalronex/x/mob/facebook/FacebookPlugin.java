/*
 * Connects ShareSDK's Facebook and Google+ login to the game's plugin interface. gotoLoginWithSDK
 * records which platform was chosen and asks it for user info through one shared listener. The
 * listener turns the result, an error or a cancel into a JSON login message and hands it to
 * createSid. createSid tags the message with a login action, stores it in AppManager and signals
 * SDKLoginSuccess to the game. The recorded platform name is state shared by the listener,
 * createSid and doActionFromGame, so a login call has to happen before those paths can pick a
 * platform. doActionFromGame also fetches the Facebook friend list and forwards AppsFlyer login
 * and registration events.
 */
package com.jalronex.x.mob.facebook;

import android.app.Activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import com.appsflyer.AppsFlyerLib;
import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.ShareSDKBridge;
import com.ucweb.db.xlib.bean.PayInfo;
import com.ucweb.db.xlib.bridge.GameBridge;
import com.ucweb.db.xlib.handler.GameHandler;
import com.ucweb.db.xlib.impl.AbstractPlugin;
import com.ucweb.db.xlib.tools.DBLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookPlugin extends AbstractPlugin {
    /**
     * Set only by gotoLoginWithSDK. It stays null until a login is started, and in that case the
     * listener finds no db and createSid writes the raw null as the action.
     */
    private String loginPlatformName = null;
    /**
     * A single listener instance is registered on both platforms, in initSDK and again at each
     * login or friend-list call, so every callback branches on the action code.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (action == Platform.ACTION_USER_INFOR) {// 用户信息
                JSONObject loginMsgJson = new JSONObject();
                PlatformDb db = null;
                // If the name matches neither platform, db stays null. The first put then throws,
                // and the catch below replaces the message with an empty object.
                if (Facebook.NAME.equals(loginPlatformName)) {
                    db = ShareSDK.getPlatform(Facebook.NAME).getDb();
                } else if (GooglePlus.NAME.equals(loginPlatformName)) {
                    db = ShareSDK.getPlatform(GooglePlus.NAME).getDb();
                }

                try {
                    loginMsgJson.put("userName", db.getUserName());
                    loginMsgJson.put("userIcon", db.getUserIcon());
                    loginMsgJson.put("access_token", db.getToken());
                    loginMsgJson.put("device_mark", GameBridge.getDBMachineId());
                    loginMsgJson.put("game_mark", AppManager.getAppManager().getGameMarkStr());
                    loginMsgJson.put("net", GameBridge.getNetTypeJNI());
                } catch (Exception e) {
                    loginMsgJson = new JSONObject();
                }
                // This runs even when the fields could not be read, so the game is still notified
                // of a login.
                createSid(loginMsgJson);
            } else if (action == Platform.ACTION_GETTING_FRIEND_LIST) {
                JSONArray json = new JSONArray();
                ArrayList<HashMap<String, Object>> datas = (ArrayList<HashMap<String, Object>>) hashMap.get("data");

                // Each entry's id is stringified, so entries with ids 123 and 456 produce the
                // array ["123","456"].
                for (HashMap<String, Object> map : datas) {
                    String uid = String.valueOf(map.get("id"));
                    json.put(uid);
                }
                ShareSDKBridge.friendListString = json.toString();
                DBLog.e(ShareSDKBridge.friendListString);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (action == Platform.ACTION_USER_INFOR) {// 用户信息
                // A failed or cancelled user-info request still reaches createSid with an empty
                // message. The game then gets SDKLoginSuccess with only the login action field.
                createSid(new JSONObject());
            }
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (action == Platform.ACTION_USER_INFOR) {// 用户信息
                createSid(new JSONObject());
            }
        }
    };

    @Override
    public void gotoLoginWithSDK(String sdkName) {
        Platform platform = null;
        // Any name other than Facebook, compared ignoring case, falls through to Google+. That
        // branch overrides the false SSO value set in initSDK, while Facebook keeps initSDK's
        // setting.
        boolean sso = true;
        if (sdkName.equalsIgnoreCase(Facebook.NAME)) {
            platform = ShareSDK.getPlatform(Facebook.NAME);
            platform.setPlatformActionListener(platformActionListener);
            platform.showUser(null);
        } else {
            platform = ShareSDK.getPlatform(GooglePlus.NAME);
            platform.SSOSetting(sso);
            platform.setPlatformActionListener(platformActionListener);
            platform.showUser(null);
        }
        this.loginPlatformName = platform.getName();
    }

    @Override
    public void doActionFromGame(String action, String parameter) {
        if (action.equalsIgnoreCase("init_friend_list")) {
            // The friend list is requested only after a Facebook login; for Google+ or with no
            // login, the action is ignored. The parameter must parse as an int, or parseInt
            // throws.
            if (Facebook.NAME.equals(loginPlatformName)) {
                Platform platform = ShareSDK.getPlatform(this.loginPlatformName);
                platform.setPlatformActionListener(platformActionListener);
                platform.listFriend(Integer.parseInt(parameter), 0, null);
            }
        } else if (action.equalsIgnoreCase("publish_score")) {
            // 不处理
        } else if (action.equalsIgnoreCase("af_login_finished")) {
            try {
                JSONObject jsonObject = new JSONObject(parameter);
                // getString throws if uuid is absent. The catch then skips both setting the user
                // id and tracking the event.
                String uuid = jsonObject.getString("uuid");
                AppsFlyerLib.getInstance().setCustomerUserId(uuid);
                // The event is sent with an empty value map.
                Map<String, Object> eventValue = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().trackEvent(shareGameActivity().getApplicationContext(), "af_login", eventValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("af_complete_registration")) {
            try {
                JSONObject jsonObject = new JSONObject(parameter);
                String uuid = jsonObject.getString("uuid");
                AppsFlyerLib.getInstance().setCustomerUserId(uuid);
                Map<String, Object> eventValue = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().trackEvent(shareGameActivity().getApplicationContext(), "af_complete_registration", eventValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreate() {
    }

    @Override
    public GameHandler shareGameHandler() {
        return null;
    }

    @Override
    public void createSid(JSONObject loginMsg) {
        try {
            String loginAction = loginPlatformName;
            // Known platforms map to lowercase action names; any other name is written unchanged
            // under the configured field.
            if (Facebook.NAME.equalsIgnoreCase(loginPlatformName)) {
                loginAction = "facebook";
            } else if (GooglePlus.NAME.equalsIgnoreCase(loginPlatformName)) {
                loginAction = "google";
            }
            loginMsg.put(AppManager.getAppManager().getSettingInfo().getLoginActionField(), loginAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DBLog.e(" i am the createSid!----" + "sid = " + loginMsg.toString());
        // The message is stored before the game is notified, so the game can read it when
        // SDKLoginSuccess arrives.
        AppManager.getAppManager().setLoginMsg(loginMsg.toString());
        AppManager.getAppManager().sendMsg2Game("Core", "SystemMessage", "SDKLoginSuccess");
    }

    @Override
    public void logout() {
        // Clears the native login message first. Then each platform's account is removed only if
        // it still holds a valid authorization.
        GameBridge.setLoginMsgJNI("");
        final Platform pf_fb = ShareSDK.getPlatform(Facebook.NAME);
        if (pf_fb != null && pf_fb.isAuthValid())
            pf_fb.removeAccount(true);

        final Platform pf_gl = ShareSDK.getPlatform(GooglePlus.NAME);
        if (pf_gl != null && pf_gl.isAuthValid())
            pf_gl.removeAccount(true);
    }

    @Override
    public Activity shareGameActivity() {
        return AppManager.getAppManager().getCurActivity();
    }

    @Override
    public void onActivityDestroy() {
    }

    /**
     * These entry points are left empty because this plugin handles no menu, home, pay or generic
     * login calls.
     */
    @Override
    public void backMenuBtnAction() {

    }

    @Override
    public void gotoHome() {

    }

    @Override
    public void gotoPay(PayInfo payInfo) {

    }

    @Override
    public void gotoLogin() {

    }

    @Override
    public void initSDK() {
        // ShareSDK is initialized with the current activity before any platform is looked up.
        // After both platforms are configured, the init state is set to 1.
        ShareSDK.initSDK(shareGameActivity());

        Platform platform = null;
        boolean sso = false;
        platform = ShareSDK.getPlatform(Facebook.NAME);
        platform.SSOSetting(sso);
        platform.setPlatformActionListener(platformActionListener);

        platform = ShareSDK.getPlatform(GooglePlus.NAME);
        platform.SSOSetting(sso);
        platform.setPlatformActionListener(platformActionListener);

        AppManager.getAppManager().setSDKInitState(1);
    }

    @Override
    public void exitSDK() {

    }

    /**
     * Plugin and activity lifecycle hooks need no work here.
     */
    @Override
    public void initPlugin() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }
}
