/*
 * Shows an update and loading screen and then starts a native game client, on top of the update
 * flow in InitActivity. init finds the progress and version views, fills in AppManager settings,
 * calls the subclass's initPlatformInfo and ShareSDK.initSDK, then hands control to the base init.
 * The base flow then calls back here to draw progress, download speed, version text and confirm
 * dialogs. When the update finishes, temp files are cleaned, loadLib runs and the subclass's
 * onEnterGame is called.
 */
package com.ucweb.db.xlib.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.Constants;
import com.ucweb.db.xlib.R;
import com.ucweb.db.xlib.bean.UpdateParameterInfo;
import com.ucweb.db.xlib.exception.CrashReportManager;
import com.ucweb.db.xlib.tools.FileTools;
import com.ucweb.db.xlib.tools.network.NetTools;

import java.io.File;

public abstract class X8InitActivity extends InitActivity {
    private TextView netSpeedView;
    private TextView percentAgeTextView;
    private ImageView progressBar = null;
    /**
     * Full bar width taken from the layout in init; setInitProgress scales from this value, not
     * from the bar's current width.
     */
    private int progressBarWidth = 0;
    private ImageView progressBarBg = null;
    public TextView localVersionTextView_before;
    public TextView netVersionTextView_before;

    /**
     * The bar grows by setting its layout width, for example a 400px bar at 25 gives 100 plus the
     * left padding. progressBar is null until init has run.
     */
    private void setInitProgress(float precent) {
        ViewGroup.LayoutParams param = progressBar.getLayoutParams();
        param.width = (int) (progressBarWidth * precent / 100) + progressBar.getPaddingLeft();
        progressBar.setLayoutParams(param);
    }

    private void initCustom() {
        AppManager.getAppManager().setPatchType(2);
        AppManager.getAppManager().getSettingInfo().setSoFileName("libcocos2dlua.so");
        AppManager.getAppManager().getSettingInfo().setGameResDirName("Resource");
        AppManager.getAppManager().getSettingInfo().setUpLoadFileUrl("v2/log/LogUpload");
    }

    @Override
    public void init() {
        progressBar = findViewById(R.id.progressBar);
        // Read once, before any progress update changes the width, so it stays the 100% width.
        progressBarWidth = progressBar.getLayoutParams().width;
        netSpeedView = findViewById(R.id.netSpeedView);
        percentAgeTextView = findViewById(R.id.percentage);

        localVersionTextView_before = findViewById(R.id.localVersionMsg_before);
        netVersionTextView_before = findViewById(R.id.netVersionMsg_before);

        // These steps run before super.init, so the settings and platform info are in place before
        // the base startup begins.
        initCustom();
        initPlatformInfo();
        ShareSDK.initSDK(this);
        super.init();
    }

    @Override
    public void onFinishedUpdate() {
        getUpdateAssetManager().cleanDLTempFile();

        TextView stateMsgTextView = findViewById(R.id.state_msg_text_view);
        stateMsgTextView.setText(Constants.INSTALL_SUCCESS);

        // Cleanup, cancelAutoAdd and loadLib all run before onEnterGame hands over to the game.
        getUpdateAssetManager().cancelAutoAdd();
        loadLib();
        onEnterGame();
    }

    @Override
    public void updatePercentView(float percent) {
        setInitProgress(percent);
    }

    @Override
    public void updatePercentAge(String percent) {
        // A string such as "37%" becomes 37. A value that is not a whole number, such as "37.5%",
        // makes parseInt throw NumberFormatException.
        setInitProgress(Integer.parseInt(percent.replace("%", "")));
    }

    @Override
    public void showLoacalVersion() {
        UpdateParameterInfo info = getUpdateAssetManager()
                .getUpdateParameterInfo();
        // Only the first entry of resVersionList is shown, so an empty list throws here.
        String versionTxt = String.format(Constants.VERSION_MSG_LOCAL,
                info.appVersion, info.resVersionList.get(0));

        localVersionTextView.setText(versionTxt);
        localVersionTextView_before.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetSpeed(long speed) {
        // speed is given in KB
        netSpeedView.setText(NetTools.size(speed*1024) + "/S");
    }

    @Override
    public void showNewVersionInfo() {
        super.showNewVersionInfo();
        UpdateAssetManager info = getUpdateAssetManager();

        String appVersion = info.getNewAppVersion();
        String resVersion = info.getNewResVersion();

        String versionTxt = String.format(Constants.VERSION_MSG_NEW,
                appVersion, resVersion);

        netVersionTextView.setText(versionTxt);
        netVersionTextView_before.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstalling() {
        // The speed text is cleared because no download is shown while installing.
        netSpeedView.setText("");
        super.showInstalling();
        getUpdateAssetManager().autoSecondAdd = 15;
    }


    @Override
    public void confirm(String title, String msg, String cancelBtnTxt,
                           final View.OnClickListener cancelEvent, String okBtnTxt,
                           final View.OnClickListener okEvent) {
        // The dialog is attached to the top-level parent activity
        Activity activity = this;
        // Follows getParent up to the outermost activity, so the dialog uses the top-level window
        // even when this activity is embedded.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        final Dialog dialog = new Dialog(activity, R.style.InitDialog);

        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.x3_dialog, null);
        dialog.setContentView(contentView);

        Button cancelBtn = dialog.findViewById(R.id.leftBtnView);
        cancelBtn.setText(cancelBtnTxt);
        // Each button runs its caller's listener first and then closes the dialog, so both
        // listeners must be non-null.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                cancelEvent.onClick(v);
                dialog.dismiss();
            }
        });
        Button okBtn = dialog.findViewById(R.id.rightBtnView);
        okBtn.setText(okBtnTxt);
        okBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                okEvent.onClick(v);
                dialog.dismiss();
            }
        });

        TextView msgView = dialog.findViewById(R.id.dialogTextView);
        msgView.setText(msg);

        // Back and outside touches are ignored, so the only way out is one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void setStateMsgTextView(String text) {
        super.setStateMsgTextView(text);
    }

    @Override
    public void startClient() {
        // Crash checking and the timestamp write run off the UI thread, then the base startClient
        // is posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                CrashReportManager.getManager().autoCheck(X8InitActivity.this);
                try {
                    // Current time in milliseconds, written as a decimal string to a file in the
                    // game resource directory.
                    String startClientTime = "" + System.currentTimeMillis();
                    FileTools.writeString2File(startClientTime, new File(
                            AppManager.getAppManager().getSettingInfo()
                                    .getGameResDir()
                                    + Constants.FILE_NAME_START_CLIENT_TIME));
                } catch (Exception e) {
                    // A failed write is only printed; the client still starts.
                    e.printStackTrace();
                }

                X8InitActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The qualified super call runs InitActivity's startClient; a plain
                        // startClient call would re-enter this override and start another thread.
                        X8InitActivity.super.startClient();
                    }
                });
            }
        }.start();
    }

    public abstract void initPlatformInfo();

    public abstract void onEnterGame();

    static {
        // Runs once when the class is initialized, before any instance or callback.
        System.loadLibrary("openal");
    }
}
