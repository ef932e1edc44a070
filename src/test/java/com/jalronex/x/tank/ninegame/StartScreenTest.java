/*
 * Checks MainActivity's start screen end to end against a local GameServer. It covers version
 * texts and AppManager settings on a plain start, and crash logs that the uncaught-exception
 * handler writes and the next start uploads. It also covers an update download and install, the
 * error dialog when no server listens, and the confirm dialog. Each test's server is stopped
 * afterwards so the next test can bind the same port.
 */
package com.jalronex.x.tank.ninegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalronex.x.mob.facebook.FacebookPlugin;
import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.Constants;
import com.ucweb.db.xlib.bean.SettingInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final GameHost host;

    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary server folder.
     */
    public StartScreenTest() throws Exception {
        host = new GameHost();
    }

    @After
    public void stopServer() {
        host.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric resets the latest dialog between tests, so this waits for a dialog shown during
     * the current test.
     */
    private static Dialog waitForDialog() {
        GameHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startScreenShowsLocalVersionWithSettingsAndPlugin() throws Exception {
        // AppManager outlives each test: clear what this start must set.
        AppManager.getAppManager().setPlugin(null);
        AppManager.getAppManager().setSDKInitState(0);
        host.serve("1.0.0");
        MainActivity main = GameHost.launch();

        assertEquals(String.format(Constants.VERSION_MSG_LOCAL, "1.0.0", "1.0.0"), text(main, R.id.localVersionMsg));
        assertEquals(View.VISIBLE, main.findViewById(R.id.localVersionMsg_before).getVisibility());
        SettingInfo settings = AppManager.getAppManager().getSettingInfo();
        assertEquals("libcocos2dlua.so", settings.getSoFileName());
        assertEquals("v2/log/LogUpload", settings.getUpLoadFileUrl());
        // The game resource folder path ends with a slash; other tests reach the same folder as
        // new File(filesDir, "Resource").
        assertEquals(main.getFilesDir() + "/Resource/", settings.getGameResDir());
        assertTrue(AppManager.getAppManager().getPlugin() instanceof FacebookPlugin);
        // The state was cleared to 0 above, so a 1 here can only come from this launch.
        assertEquals(1, AppManager.getAppManager().getSDKInitState());
        GameHost.enterGame(main);
    }

    @Test
    public void startClientUploadsCrashLogsAndWritesStartTime() throws Exception {
        host.serve("1.0.0");
        GameHost.enterGame(GameHost.launch());
        // Calls the installed default handler directly, as an uncaught crash would, without ending
        // the test thread; it must leave one file in the crash folder.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("tank crashed"));
        File crashDir = new File(AppManager.getAppManager().getSettingInfo().getGameResDir(), "crash");
        assertEquals(1, crashDir.list().length);

        // A second start finds the crash file and posts it to v2/log/LogUpload, the upload path
        // asserted in the first test.
        MainActivity main = GameHost.launch();
        GameHost.enterGame(main);

        // GameServer stores each POST body as a new file under the posted path, so one file here
        // means exactly one upload.
        File[] uploaded = new File(host.serverFolder, "v2/log/LogUpload").listFiles();
        assertEquals(1, uploaded.length);
        assertTrue(new String(Files.readAllBytes(uploaded[0].toPath())).contains("tank crashed"));
        assertEquals(0, crashDir.list().length);
        File startTime = new File(main.getFilesDir(), "Resource/" + Constants.FILE_NAME_START_CLIENT_TIME);
        assertTrue(Long.parseLong(new String(Files.readAllBytes(startTime.toPath()))) > 0);
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Serving 1.0.1 to an app whose local version is 1.0.0 makes the start screen offer the
        // update.
        host.serve("1.0.1");
        MainActivity main = GameHost.launch();
        Dialog dialog = waitForDialog();
        assertEquals(Constants.UPDATE_FOUND_SHOW_MSG, text(dialog, R.id.dialogTextView));
        assertEquals(String.format(Constants.VERSION_MSG_NEW, "1.0.0", "1.0.1"), text(main, R.id.netVersionMsg));

        // The bar starts full; emptied here, only the download's progress fills it again.
        main.findViewById(R.id.progressBar).getLayoutParams().width = 0;
        // The right button accepts the update, which starts the download.
        dialog.findViewById(R.id.rightBtnView).performClick();
        GameHost.enterGame(main);

        File resDir = new File(main.getFilesDir(), "Resource");
        assertEquals("-- resources 1.0.1", new String(Files.readAllBytes(new File(resDir, "scripts/main.lua").toPath())));
        // The version list is newest first: the installed 1.0.1, then the earlier 1.0.0.
        assertEquals(Arrays.asList("1.0.1", "1.0.0"), main.getUpdateAssetManager().getUpdateParameterInfo().resVersionList);
        // 300 px is the full bar, so the download's progress reached 100%.
        assertEquals(300, main.findViewById(R.id.progressBar).getLayoutParams().width);
        assertFalse(new File(resDir, "download.tmp").exists());
    }

    @Test
    public void sameVersionEntersGame() throws Exception {
        host.serve("1.0.0");
        MainActivity main = GameHost.launch();
        Activity game = GameHost.enterGame(main);

        assertEquals(Constants.INSTALL_SUCCESS, text(main, R.id.state_msg_text_view));
        assertTrue(game instanceof AppActivity);
        assertEquals(game, AppManager.getAppManager().getCurActivity());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerOffersExitAndRetry() throws Exception {
        // Nothing is served yet, so the version request to server_url fails.
        MainActivity main = GameHost.launch();
        Dialog dialog = waitForDialog();
        assertEquals(Constants.UPDATE_REQUEST_ERROR, text(dialog, R.id.dialogTextView));
        assertEquals(Constants.DIALOG_BTN_ESC, text(dialog, R.id.leftBtnView));
        assertEquals(Constants.DIALOG_BTN_RETRY, text(dialog, R.id.rightBtnView));

        // Serving before Retry lets the repeated request succeed, and the start goes on into the
        // game.
        host.serve("1.0.0");
        dialog.findViewById(R.id.rightBtnView).performClick();
        GameHost.enterGame(main);
    }

    @Test
    public void confirmDialogClosesOnlyThroughItsButtons() throws Exception {
        host.serve("1.0.0");
        MainActivity main = GameHost.launch();
        GameHost.enterGame(main);
        final boolean[] clicked = new boolean[2];
        // The arguments run title, message, then the left button's text and listener, then the
        // right button's; each listener only records its click.
        main.confirm("title", "Leave the battle?", "Stay", v -> clicked[0] = true, "Leave", v -> clicked[1] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Leave the battle?", text(dialog, R.id.dialogTextView));
        assertEquals("Stay", text(dialog, R.id.leftBtnView));
        assertEquals("Leave", text(dialog, R.id.rightBtnView));

        // Neither Back nor a touch outside may dismiss it, so only a button closes it; the right
        // button runs only its own listener.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.rightBtnView).performClick();
        assertTrue(clicked[1]);
        assertFalse(clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
