package com.ucweb.db.xlib.tools.network;

import java.util.Locale;

public class NetTools {
    /**
     * A short readable size: 512 bytes is "512B", 1536 is "1.5KB", 2097152 is "2.0MB".
     */
    public static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
