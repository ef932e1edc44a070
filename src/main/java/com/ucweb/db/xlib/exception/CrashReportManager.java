/*
 * Replaces the thread default uncaught-exception handler the first time getManager runs, and keeps
 * the previous one. Each crash stack trace is written to a file named by the crash time in
 * milliseconds, in a crash folder inside the game resource folder. The previous handler then still
 * runs, so the usual crash behaviour follows. autoCheck later posts each of those files to the
 * server's upload address and deletes every file the server accepted. A failed or refused upload
 * leaves its file in place for a later call.
 */
package com.ucweb.db.xlib.exception;

import android.app.Activity;

import com.ucweb.db.xlib.AppManager;
import com.ucweb.db.xlib.bean.SettingInfo;
import com.ucweb.db.xlib.tools.DBLog;
import com.ucweb.db.xlib.tools.FileTools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Writes each uncaught exception to a file in the crash folder, and uploads those files to the
 * game server on the next start.
 */
public class CrashReportManager implements Thread.UncaughtExceptionHandler {
    private static CrashReportManager manager;
    /**
     * May be null when no handler was installed before this one; uncaughtException checks for
     * that.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashReportManager() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Only the first getManager call hooks in, because the instance is kept after that.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashReportManager getManager() {
        if (manager == null) {
            manager = new CrashReportManager();
        }
        return manager;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        try {
            // The file is written before the crash is handed on, because the previous handler may
            // end the process.
            FileTools.writeString2File(trace.toString(), new File(crashDir(), System.currentTimeMillis() + ".log"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Posts each crash file to the game server and deletes it once the server answers 200.
     */
    public void autoCheck(Activity activity) {
        File[] files = crashDir().listFiles();
        // listFiles returns null when the folder does not exist yet, that is, when no crash has
        // been written.
        if (files == null) {
            return;
        }
        SettingInfo settingInfo = AppManager.getAppManager().getSettingInfo();
        for (File file : files) {
            try {
                // The upload address is the server URL with the upload path appended as plain
                // text, so the two must join without a missing or doubled slash.
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        settingInfo.getServerUrl() + settingInfo.getUpLoadFileUrl()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(Files.readAllBytes(file.toPath()));
                } finally {
                    out.close();
                }
                // Any other status keeps the file, so it is sent again on a later call.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    file.delete();
                }
            } catch (IOException e) {
                DBLog.e("crash upload failed: " + e);
            }
        }
    }

    private File crashDir() {
        return new File(AppManager.getAppManager().getSettingInfo().getGameResDir(), "crash");
    }
}
