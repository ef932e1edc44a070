package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's listener type, a sign-in and share SDK that no reachable registry serves.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
