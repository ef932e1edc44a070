/*
 * Checks NetTools.size labels: 1023 stays in bytes, 1536 gives 1.5KB and 2 MiB gives 2.0MB.
 */
package com.ucweb.db.xlib.tools.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetToolsTest {
    @Test
    public void sizeIsInBytesKilobytesOrMegabytes() {
        assertEquals("1023B", NetTools.size(1023));
        assertEquals("1.5KB", NetTools.size(1536));
        assertEquals("2.0MB", NetTools.size(2 * 1024 * 1024));
    }
}
