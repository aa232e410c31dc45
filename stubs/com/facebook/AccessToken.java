// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** The token of the logged-in user, made by a successful login with the permissions it asked for. */
public final class AccessToken {
    private static AccessToken current;

    private final Set<String> permissions;

    public AccessToken(Collection<String> permissions) {
        this.permissions = new HashSet<>(permissions);
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
