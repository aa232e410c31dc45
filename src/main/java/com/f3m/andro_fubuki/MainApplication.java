/*
 * Initializes the Facebook SDK once at application start, before any activity uses its login or
 * sharing calls.
 */
package com.f3m.andro_fubuki;

import android.app.Application;

import com.facebook.FacebookSdk;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
