/*
 * Base class for the start screen. onCreate registers the screen as AppManager's current activity,
 * then init binds the version views, builds an UpdateAssetManager, starts the plugin's SDK, shows
 * the local version and starts the update check. UpdateAssetManager reports back through the
 * abstract methods here. Subclasses implement those methods to draw progress, speed and dialogs,
 * and to move on to the game in onFinishedUpdate. A plugin must already be registered when init
 * runs.
 */
package com.ucweb.db.xlib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.Constants;
import com.ucweb.db.xlib.R;

/**
 * The start screen: shows the local version, brings the game resources up to date and then
 * hands over to the game.
 */
public abstract class InitActivity extends Activity {
    public TextView localVersionTextView;
    public TextView netVersionTextView;
    private UpdateAssetManager updateAssetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before init, because the settings paths resolve through the current
        // activity.
        AppManager.getAppManager().setCurActivity(this);
        setContentView(R.layout.activity_init);
        init();
    }

    public void init() {
        localVersionTextView = findViewById(R.id.localVersionMsg);
        netVersionTextView = findViewById(R.id.netVersionMsg);
        updateAssetManager = new UpdateAssetManager(this);
        // getPlugin returns null if no plugin was set, and this call then fails.
        AppManager.getAppManager().getPlugin().initSDK();
        showLoacalVersion();
        startClient();
    }

    /**
     * Also runs as the Retry action of the request-error dialog, so it can run more than once on
     * one screen.
     */
    public void startClient() {
        updateAssetManager.checkUpdate();
    }

    public UpdateAssetManager getUpdateAssetManager() {
        return updateAssetManager;
    }

    /**
     * Loads the game engine library named by the settings, "libcocos2dlua.so" as "cocos2dlua".
     */
    public void loadLib() {
        String soFileName = AppManager.getAppManager().getSettingInfo().getSoFileName();
        // Cuts three characters from the front and three from the end, so the file name must carry
        // both the lib prefix and the .so suffix.
        System.loadLibrary(soFileName.substring("lib".length(), soFileName.length() - ".so".length()));
    }

    public void setStateMsgTextView(String text) {
        ((TextView) findViewById(R.id.state_msg_text_view)).setText(text);
    }

    public void showNewVersionInfo() {
        netVersionTextView.setVisibility(View.VISIBLE);
    }

    public void showInstalling() {
        setStateMsgTextView(Constants.INSTALLING);
    }

    public abstract void onFinishedUpdate();

    public abstract void updatePercentView(float percent);

    public abstract void updatePercentAge(String percent);

    public abstract void showLoacalVersion();

    public abstract void showNetSpeed(long speed);

    public abstract void confirm(String title, String msg, String cancelBtnTxt,
                                 View.OnClickListener cancelEvent, String okBtnTxt,
                                 View.OnClickListener okEvent);
}
