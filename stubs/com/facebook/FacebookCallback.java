// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
