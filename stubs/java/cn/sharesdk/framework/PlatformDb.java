package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's record of a signed-in account, a sign-in and share SDK that no
 * reachable registry serves.
 */
public class PlatformDb {
    String userName;
    String userIcon;
    String token;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
