/*
 * Robolectric tests of the calls the game makes into Java once it has started. Before each test,
 * the sharesdk.accounts system property is pointed at a newly written accounts file, the static
 * share state is reset, GameHost serves version 1.0.0, and the game is launched and entered. The
 * tests then drive the registered plugin and ShareSDKBridge directly, and work dialogs by clicking
 * views found by their text. They check the login message fields, the message after an error or
 * cancel, the friend list cap, the tracking user id, sign-out, share status codes and the web view
 * URL.
 */
package com.jalronex.x.mob.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;

import com.appsflyer.AppsFlyerProperties;
import com.jalronex.x.tank.ninegame.GameHost;
import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.ShareSDKBridge;
import com.ucweb.db.xlib.bridge.GameBridge;
import com.ucweb.db.xlib.impl.AbstractPlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The game's calls into Java, made as the engine makes them once the game has started. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /**
     * Share content with every key the share call expects; one test renames comment so that a key
     * is missing.
     */
    private static final String SHARE_JSON = "{\"title\": \"Tank\", \"titleUrl\": \"http://t\", \"text\": \"I won\","
            + " \"imagePath\": \"/sdcard/win.png\", \"url\": \"http://t\", \"comment\": \"gg\", \"site\": \"Tank\","
            + " \"siteUrl\": \"http://t\"}";
    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    private final GameHost host;
    private AbstractPlugin plugin;

    public GameCallsTest() throws Exception {
        host = new GameHost();
    }

    @Before
    public void startGame() throws Exception {
        File accounts = new File(host.serverFolder, "accounts.json");
        Files.write(accounts.toPath(), ("{\"Facebook\": {\"userName\": \"Tank Ace\", \"userIcon\": \"http://img/ace.png\","
                + " \"token\": \"fb-token\", \"friends\": [\"f1\", \"f2\", \"f3\"]}}").getBytes(StandardCharsets.UTF_8));
        // Set before the launch so that it is in place when the game starts.
        System.setProperty("sharesdk.accounts", accounts.getPath());
        // ShareSDKBridge keeps static state, so the status, retry count and friend list are reset
        // before each test.
        ShareSDKBridge.shareStatusCode = ShareSDKBridge.SHARE_STATU_CODE_NORMAL;
        ShareSDKBridge.tryShareTimes = 0;
        ShareSDKBridge.friendListString = "";
        host.serve("1.0.0");
        // The plugin is read after entering the game, so it is whichever plugin the launch
        // registered.
        GameHost.enterGame(GameHost.launch());
        plugin = AppManager.getAppManager().getPlugin();
    }

    @After
    public void stopServer() {
        host.stop();
    }

    private static void click(String text) {
        ArrayList<View> views = new ArrayList<View>();
        // Finds views in the newest dialog whose text contains the given text, ignoring case, and
        // clicks the first. It fails with an index error if nothing matches.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static JSONObject loginMsg() throws Exception {
        // Parses the last stored login message; an empty message fails to parse.
        return new JSONObject(AppManager.getAppManager().getLoginMsg());
    }

    private void signIn(String sdkName) {
        plugin.gotoLoginWithSDK(sdkName);
        click("Authorize");
    }

    @Test
    public void signInSendsLoginMessage() throws Exception {
        signIn("Facebook");
        JSONObject msg = loginMsg();
        assertEquals("Tank Ace", msg.getString("userName"));
        assertEquals("http://img/ace.png", msg.getString("userIcon"));
        assertEquals("fb-token", msg.getString("access_token"));
        // The device mark and network type are compared with the bridge's own values, so they
        // match whatever the test device reports.
        assertEquals(GameBridge.getDBMachineId(), msg.getString("device_mark"));
        assertEquals("com.jalronex.x.tank.ninegame", msg.getString("game_mark"));
        assertEquals(GameBridge.getNetTypeJNI(), msg.getString("net"));
        // The platform name appears in lower case under login_action.
        assertEquals("facebook", msg.getString("login_action"));
    }

    @Test
    public void signInErrorOrCancelSendsOnlyTheLoginAction() throws Exception {
        // The accounts file holds only a Facebook entry, and a Google sign-in still leaves just
        // its login_action.
        signIn("Google");
        assertEquals("{\"login_action\":\"google\"}", loginMsg().toString());
        plugin.gotoLoginWithSDK("Facebook");
        click("Cancel");
        assertEquals("{\"login_action\":\"facebook\"}", loginMsg().toString());
    }

    @Test
    public void signInPageHidesTheLogo() {
        plugin.gotoLoginWithSDK("Facebook");
        // The page is the first child of the dialog content, and the logo is the page's first
        // child.
        ViewGroup page = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ImageView logo = (ImageView) page.getChildAt(0);
        assertEquals(View.GONE, logo.getVisibility());
    }

    @Test
    public void friendListHoldsAtMostTheAskedCount() {
        signIn("Facebook");
        // The count arrives as a string; with three friends stored, 2 keeps f1 and f2 in order.
        plugin.doActionFromGame("init_friend_list", "2");
        assertEquals("[\"f1\",\"f2\"]", ShareSDKBridge.getFriendList());
    }

    @Test
    public void trackingSetsTheCustomerUserIdAndIgnoresBadJson() {
        // The uuid becomes the tracking user id; the later bad JSON leaves player-2 in place.
        plugin.doActionFromGame("af_login_finished", "{\"uuid\": \"player-1\"}");
        assertEquals("player-1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
        plugin.doActionFromGame("af_complete_registration", "{\"uuid\": \"player-2\"}");
        plugin.doActionFromGame("af_complete_registration", "not json");
        assertEquals("player-2", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }

    @Test
    public void signOutClearsTheLoginAndTheAccount() {
        signIn("Facebook");
        plugin.logout();
        assertEquals("", AppManager.getAppManager().getLoginMsg());
        // Sign-out clears the platform's stored authorization as well as the login message.
        assertFalse(ShareSDK.getPlatform(Facebook.NAME).isAuthValid());
    }

    @Test
    public void shareReportsSharingThenSuccess() {
        ShareSDKBridge.oneKayShare(SHARE_JSON);
        // The status reads sharing while the chooser dialog is open; picking Facebook ends with
        // success.
        assertEquals(ShareSDKBridge.SHARE_STATU_CODE_SHAREING, ShareSDKBridge.getShareStatusCode());
        click("Facebook");
        assertEquals(ShareSDKBridge.SHARE_STATU_CODE_SUCCESS, ShareSDKBridge.getShareStatusCode());
    }

    @Test
    public void shareWithAMissingKeyFailsWithoutADialog() {
        // The latest dialog is saved first, to show that a failed share opens none.
        Dialog before = ShadowDialog.getLatestDialog();
        ShareSDKBridge.oneKayShare(SHARE_JSON.replace("\"comment\"", "\"note\""));
        assertEquals(ShareSDKBridge.SHARE_STATU_CODE_FAILED, ShareSDKBridge.getShareStatusCode());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareCalledWhileSharingStartsAgainOnlyOnTheThirdTry() {
        ShareSDKBridge.oneKayShare(SHARE_JSON);
        Dialog first = ShadowDialog.getLatestDialog();
        // Calls made while a share is running only count up tryShareTimes. The third such call
        // resets the count and opens a new dialog.
        ShareSDKBridge.oneKayShare(SHARE_JSON);
        ShareSDKBridge.oneKayShare(SHARE_JSON);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals(2, ShareSDKBridge.tryShareTimes);
        ShareSDKBridge.oneKayShare(SHARE_JSON);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals(0, ShareSDKBridge.tryShareTimes);
    }

    @Test
    public void webPageLoadsTheUrlWithHttpAdded() {
        ShareSDKBridge.openWebView("example.com/news");
        // The main looper is run so that queued work finishes before the URL is checked.
        ShadowLooper.idleMainLooper();
        WebView webView = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://example.com/news", shadowOf(webView).getLastLoadedUrl());
    }
}
