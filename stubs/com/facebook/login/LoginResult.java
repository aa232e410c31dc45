// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook.login;

/** What a successful login hands to onSuccess; the token itself is AccessToken's current one. */
public class LoginResult {
}
