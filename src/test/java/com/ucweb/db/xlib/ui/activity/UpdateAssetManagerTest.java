/*
 * Checks UpdateAssetManager's automatic install percent after a full start with 1.0.0 served.
 * autoSecondAdd is set before startAutoAdd, the bar width is polled until it reaches 180 px and
 * then 297 px, and cancelAutoAdd stops the timer before the test ends.
 */
package com.ucweb.db.xlib.ui.activity;

import android.view.View;

import com.jalronex.x.tank.ninegame.GameHost;
import com.jalronex.x.tank.ninegame.MainActivity;
import com.ucweb.db.xlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateAssetManagerTest {
    @Test
    public void installPercentIsAddedEachSecondAndKeptBelowHundred() throws Exception {
        GameHost host = new GameHost();
        host.serve("1.0.0");
        MainActivity main = GameHost.launch();
        GameHost.enterGame(main);
        host.stop();
        UpdateAssetManager manager = main.getUpdateAssetManager();
        manager.autoSecondAdd = 60;
        manager.startAutoAdd();
        final View progressBar = main.findViewById(R.id.progressBar);
        // 60% of the 300 px bar after one second, then 99% rather than 120%.
        GameHost.runUntil(() -> progressBar.getLayoutParams().width == 180);
        // Each step must arrive within runUntil's ten seconds.
        GameHost.runUntil(() -> progressBar.getLayoutParams().width == 297);
        manager.cancelAutoAdd();
    }
}
