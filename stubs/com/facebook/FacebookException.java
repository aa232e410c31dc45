// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
