/*
 * Runs the resource update for one InitActivity. checkUpdate fetches update.json on a background
 * thread and compares its resource version with the newest installed one. If they are equal, it
 * goes straight to onFinishedUpdate; if not, it shows a dialog whose Yes button starts download.
 * download streams the archive to a temp file while posting percent and speed, then install
 * unpacks it, puts the new version first in the version file and finishes. A network or install
 * failure opens the error dialog, whose Retry restarts the check. download and install need the
 * fields that checkUpdate fills, so that order is required.
 */
package com.ucweb.db.xlib.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.Constants;
import com.ucweb.db.xlib.bean.SettingInfo;
import com.ucweb.db.xlib.bean.UpdateParameterInfo;
import com.ucweb.db.xlib.tools.FileTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Checks the game server for newer resources, downloads and installs them into the game
 * resource folder, and reports each step to its InitActivity.
 */
public class UpdateAssetManager {
    /** Percent added each second while installing; the activity sets it. */
    public int autoSecondAdd = 0;
    /**
     * Receives every progress report and dialog, and is closed by the exit action.
     */
    private final InitActivity activity;
    /**
     * These three fields are filled by checkUpdate and stay null until its request succeeds.
     */
    private String newAppVersion;
    private String newResVersion;
    private String resUrl;
    /**
     * Created by startAutoAdd; cancelAutoAdd is the only place here that stops it.
     */
    private Timer autoAddTimer;
    private int autoPercent;
    /**
     * Used as the Cancel or Exit action in both dialogs; it closes the start screen.
     */
    private final View.OnClickListener exit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    };

    public UpdateAssetManager(InitActivity activity) {
        this.activity = activity;
    }

    public String getNewAppVersion() {
        return newAppVersion;
    }

    public String getNewResVersion() {
        return newResVersion;
    }

    /**
     * The app version and the installed resource versions, newest first; before any update the
     * list holds the app version alone.
     */
    public UpdateParameterInfo getUpdateParameterInfo() {
        UpdateParameterInfo info = new UpdateParameterInfo();
        try {
            info.appVersion = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        info.resVersionList = new ArrayList<String>();
        // The file holds one version per line, newest first, in the order install writes them.
        File versionFile = new File(gameResDir(), Constants.FILE_NAME_RES_VERSION);
        // A missing file means no update has been installed yet.
        if (versionFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(versionFile));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.isEmpty()) {
                            info.resVersionList.add(line);
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                // A read error keeps whatever lines were read before it, possibly none.
                e.printStackTrace();
            }
        }
        // Example: a fresh install with app version 1.0.0 gives [1.0.0], so a server resVersion of
        // 1.0.0 means nothing to download.
        if (info.resVersionList.isEmpty()) {
            info.resVersionList.add(info.appVersion);
        }
        return info;
    }

    /**
     * Asks the game server for its versions, off the UI thread, and goes on to the game, to the
     * update dialog or to the error dialog.
     */
    public void checkUpdate() {
        // The request runs on its own thread, and every UI change below goes back through
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                try {
                    SettingInfo settingInfo = AppManager.getAppManager().getSettingInfo();
                    // The server URL is used as a plain prefix, so it needs a trailing slash for
                    // update.json to be addressed correctly.
                    JSONObject json = new JSONObject(read(new URL(settingInfo.getServerUrl() + "update.json")));
                    newAppVersion = json.getString("appVersion");
                    newResVersion = json.getString("resVersion");
                    resUrl = json.getString("resUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                    showRequestError();
                    return;
                }
                // Only the newest installed version is compared, by exact string equality. Any
                // difference, older or newer, offers a download.
                if (newResVersion.equals(getUpdateParameterInfo().resVersionList.get(0))) {
                    finishUpdate();
                    return;
                }
                // Example: installed [1.0.0] and server 1.0.1 get here and ask the player; Cancel
                // closes the screen.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showNewVersionInfo();
                        activity.confirm(Constants.DIALOG_TITLE, Constants.UPDATE_FOUND_SHOW_MSG,
                                Constants.CANCEL_BTN, exit, Constants.YES_BTN, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        download();
                                    }
                                });
                    }
                });
            }
        }.start();
    }

    private void showRequestError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.confirm(Constants.DIALOG_TITLE, Constants.UPDATE_REQUEST_ERROR,
                        Constants.DIALOG_BTN_ESC, exit, Constants.DIALOG_BTN_RETRY, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startClient();
                            }
                        });
            }
        });
    }

    /**
     * Reads the whole body as UTF-8 and appends a newline after every line, including the last.
     */
    private static String read(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            return text.toString();
        } finally {
            in.close();
        }
    }

    /**
     * Downloads the new resources into the temp file, reporting the percent and the speed in KB
     * per second, then installs them.
     */
    private void download() {
        new Thread() {
            @Override
            public void run() {
                try {
                    File tempFile = dlTempFile();
                    tempFile.getParentFile().mkdirs();
                    // resUrl is appended to the server URL in the same way as update.json.
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            AppManager.getAppManager().getSettingInfo().getServerUrl() + resUrl).openConnection();
                    // This is -1 when the server sends no length, and then the percent below stays
                    // 0.
                    final int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(tempFile);
                    try {
                        long start = System.currentTimeMillis();
                        long done = 0;
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            done += count;
                            // Example: 4096 of 8192 bytes gives 50.0.
                            final float percent = total > 0 ? done * 100f / total : 0;
                            // Gives KB per second as bytes times 1000, divided by 1024, divided by
                            // the elapsed milliseconds, using integer division. max(1, …) avoids
                            // dividing by zero in the first millisecond. Example: 1048576 bytes in
                            // 2000 ms gives 512.
                            final long speed = done * 1000 / 1024 / Math.max(1, System.currentTimeMillis() - start);
                            // percent and speed are final copies, so each posted task shows the
                            // values from its own read; one task is posted per buffer.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.updatePercentView(percent);
                                    activity.showNetSpeed(speed);
                                }
                            });
                        }
                    } finally {
                        // Both streams are closed before install opens the temp file, so every
                        // written byte is in the file when it is read.
                        in.close();
                        out.close();
                    }
                    install(tempFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed download or install shows the same retry dialog, which starts again
                    // from checkUpdate.
                    showRequestError();
                }
            }
        }.start();
    }

    private void install(File zipFile) throws IOException {
        // The installing text and the auto-advancing percent start on the UI thread while the
        // unpacking goes on in this thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showInstalling();
                startAutoAdd();
            }
        });
        String gameResDir = gameResDir();
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names are resolved under the resource folder, so names with slashes land
                // in subfolders.
                File file = new File(gameResDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made for file entries as well, because an archive does not
                // have to list its folders.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int count;
                    // zip.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((count = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
        StringBuilder versions = new StringBuilder(newResVersion);
        for (String version : getUpdateParameterInfo().resVersionList) {
            versions.append('\n').append(version);
        }
        // Written only after every entry has been unpacked. If unpacking fails, the newest version
        // in the file stays the old one, so the next check offers the update again.
        FileTools.writeString2File(versions.toString(), new File(gameResDir, Constants.FILE_NAME_RES_VERSION));
        finishUpdate();
    }

    /**
     * Posts to the UI thread because both of its callers run on background threads.
     */
    private void finishUpdate() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onFinishedUpdate();
            }
        });
    }

    /**
     * Adds autoSecondAdd percent each second, kept below 100, while the resources install.
     */
    void startAutoAdd() {
        // Starts again from 0 on every call; the first step comes after one second, then another
        // every second.
        autoPercent = 0;
        autoAddTimer = new Timer();
        autoAddTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Capped at 99, so this counter alone never shows 100. Example: autoSecondAdd 30
                // gives 30, 60, 90, 99, 99.
                autoPercent = Math.min(autoPercent + autoSecondAdd, 99);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.updatePercentAge(autoPercent + "%");
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Does nothing if startAutoAdd has not run yet.
     */
    public void cancelAutoAdd() {
        if (autoAddTimer != null) {
            autoAddTimer.cancel();
        }
    }

    /**
     * install does not delete the temp file, so this method is the only place here that removes
     * it.
     */
    public void cleanDLTempFile() {
        dlTempFile().delete();
    }

    /**
     * Kept inside the resource folder, next to the unpacked files.
     */
    private File dlTempFile() {
        return new File(gameResDir(), "download.tmp");
    }

    private String gameResDir() {
        return AppManager.getAppManager().getSettingInfo().getGameResDir();
    }
}
