// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook;

/** The token of the logged-in user, made by a successful login. */
public final class AccessToken {
    private static AccessToken current;

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
