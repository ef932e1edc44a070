/*
 * Holds the launcher settings: the engine library file name, the resource folder name, the crash
 * upload path and the server address. The resource folder path and the server address are resolved
 * through AppManager's current activity, so InitActivity must have set it first.
 */
package com.ucweb.db.xlib.bean;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ucweb.db.xlib.AppManager;

public class SettingInfo {
    private String soFileName;
    private String gameResDirName;
    private String upLoadFileUrl;
    /**
     * Defaults to login_action, the key under which the tests read the platform name from the
     * login message.
     */
    private String loginActionField = "login_action";
    private String serverUrl;

    public String getSoFileName() {
        return soFileName;
    }

    public void setSoFileName(String soFileName) {
        this.soFileName = soFileName;
    }

    public void setGameResDirName(String gameResDirName) {
        this.gameResDirName = gameResDirName;
    }

    public String getUpLoadFileUrl() {
        return upLoadFileUrl;
    }

    public void setUpLoadFileUrl(String upLoadFileUrl) {
        this.upLoadFileUrl = upLoadFileUrl;
    }

    public String getLoginActionField() {
        return loginActionField;
    }

    /**
     * The game server's address, from the manifest's application meta-data server_url.
     */
    public String getServerUrl() {
        // Read once and then cached. If the server_url entry is missing, the value stays null and
        // is looked up again on the next call.
        if (serverUrl == null) {
            Activity activity = AppManager.getAppManager().getCurActivity();
            try {
                serverUrl = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("server_url");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return serverUrl;
    }

    public String getGameResDir() {
        // Always ends with a slash, so callers can append bare names. Example: files dir
        // /data/data/pkg/files and name res give /data/data/pkg/files/res/.
        return AppManager.getAppManager().getCurActivity().getFilesDir() + "/" + gameResDirName + "/";
    }
}
