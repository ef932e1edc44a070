package com.jalronex.x.tank.ninegame;

import android.content.Intent;

import com.jalronex.x.mob.facebook.FacebookPlugin;
import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.ui.activity.X8InitActivity;

import org.cocos2dx.lua.AppActivity;

/**
 * The launcher: the start screen with the Facebook / Google Plus plugin, then the game.
 */
public class MainActivity extends X8InitActivity {
    @Override
    public void initPlatformInfo() {
        AppManager.getAppManager().setPlugin(new FacebookPlugin());
    }

    @Override
    public void onEnterGame() {
        startActivity(new Intent(this, AppActivity.class));
    }
}
