/*
 * Holds the fixed English texts that the start screen shows in its dialogs and status line, and
 * the names of two files. FILE_NAME_RES_VERSION names the newest-first list of installed resource
 * versions that UpdateAssetManager reads and rewrites. Both version formats take two %s arguments.
 */
package com.ucweb.db.xlib;

public class Constants {
    public static final String DIALOG_TITLE = "Notice";
    public static final String DIALOG_BTN_ESC = "Exit";
    public static final String DIALOG_BTN_RETRY = "Retry";
    public static final String CANCEL_BTN = "Cancel";
    public static final String YES_BTN = "Yes";
    public static final String UPDATE_FOUND_SHOW_MSG = "A new version of the game resources was found. Download it now?";
    public static final String UPDATE_REQUEST_ERROR = "The update server could not be reached. Check your network and try again.";
    public static final String INSTALLING = "Installing...";
    public static final String INSTALL_SUCCESS = "Installed, entering the game...";
    public static final String VERSION_MSG_LOCAL = "App %s, resources %s";
    public static final String VERSION_MSG_NEW = "App %s, resources %s";
    public static final String FILE_NAME_START_CLIENT_TIME = "start_client_time.txt";
    public static final String FILE_NAME_RES_VERSION = "res_version.txt";
}
