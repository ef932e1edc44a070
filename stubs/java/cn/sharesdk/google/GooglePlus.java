package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Google Plus platform, a sign-in and share SDK that no reachable registry serves.
 */
public class GooglePlus extends Platform {
    public static final String NAME = "GooglePlus";

    public GooglePlus() {
        super(NAME);
    }
}
