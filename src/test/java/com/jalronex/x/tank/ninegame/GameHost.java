/*
 * Runs a local game server for the app under Robolectric and drives the app from launch into the
 * game. serve fills a fresh temporary folder with update.json and a resource zip, then starts
 * GameServer on the port named in the app's server_url meta-data. launch, runUntil and enterGame
 * then take MainActivity through its start to the game activity, and stop frees the port.
 */
package com.jalronex.x.tank.ninegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import gameserver.GameServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lua.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part in the tests and the example: the stand-in game server, the launch, and the main
 * looper run until the app gets where it is going.
 */
public class GameHost {
    /**
     * A new temporary folder for each host; GameServer serves its files and stores posted bodies
     * under it, which tests then read back.
     */
    public final File serverFolder;
    private GameServer server;

    public GameHost() throws IOException {
        serverFolder = Files.createTempDirectory("gameserver").toFile();
    }

    /** Starts the stand-in game server offering this resource version, zipped. */
    public void serve(String resVersion) throws Exception {
        // The path is relative to the server root and is also written as resUrl, so the app
        // fetches the zip from this server; for example, "1.0.1" gives res/1.0.1.zip.
        String zipName = "res/" + resVersion + ".zip";
        Files.write(new File(serverFolder, "update.json").toPath(), ("{\"appVersion\": \"1.0.0\", \"resVersion\": \""
                + resVersion + "\", \"resUrl\": \"" + zipName + "\"}").getBytes(StandardCharsets.UTF_8));
        File zipFile = new File(serverFolder, zipName);
        // The res folder must exist before FileOutputStream can create the zip inside it.
        zipFile.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
        // The zip has one entry whose text names the version, so a test can tell which zip was
        // installed.
        zip.putNextEntry(new ZipEntry("scripts/main.lua"));
        zip.write(("-- resources " + resVersion).getBytes(StandardCharsets.UTF_8));
        zip.close();
        String serverUrl = RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(
                "com.jalronex.x.tank.ninegame", PackageManager.GET_META_DATA).metaData.getString("server_url");
        server = new GameServer(serverFolder, Uri.parse(serverUrl).getPort());
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls for up to ten seconds of wall time. Each pass runs the main looper's pending tasks,
     * then sleeps 10 ms so background work can go on. A condition that is already true returns at
     * once, without idling.
     */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the start screen starts the game's activity, and starts that. */
    public static Activity enterGame(MainActivity main) {
        final ShadowActivity shadow = shadowOf(main);
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda keeps it in a
        // one-element array for use after the loop.
        runUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        return Robolectric.buildActivity(AppActivity.class, started[0]).setup().get();
    }
}
