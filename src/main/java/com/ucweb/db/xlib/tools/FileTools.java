/*
 * Writes a string as UTF-8, first creating any missing parent folders. An existing file is
 * overwritten, not appended to.
 */
package com.ucweb.db.xlib.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileTools {
    public static void writeString2File(String text, File file) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
