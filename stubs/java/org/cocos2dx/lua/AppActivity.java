package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.ucweb.db.xlib.AppManager;

/**
 * Stand-in for the game engine's activity, which is not part of this project: a blank activity
 * that makes itself AppManager's current activity, as the game does.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().setCurActivity(this);
    }
}
