package com.jalronex.x.tank.ninegame;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the host's part only. A newer resource version is served, MainActivity is
 * launched, the update dialog is answered yes, and the main looper runs until the game starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        GameHost host = new GameHost();
        host.serve("1.0.1");
        MainActivity main = GameHost.launch();
        GameHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtnView).performClick();
        Activity game = GameHost.enterGame(main);
        host.stop();
        System.out.println("Local version: " + ((TextView) main.findViewById(R.id.localVersionMsg)).getText());
        System.out.println("New version:   " + ((TextView) main.findViewById(R.id.netVersionMsg)).getText());
        System.out.println("State:         " + ((TextView) main.findViewById(R.id.state_msg_text_view)).getText());
        System.out.println("Started:       " + game.getClass().getName());
    }
}
