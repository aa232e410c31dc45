// Stand-in for the Facebook Android SDK (sign-in and sharing), which no machine here reaches.
package com.facebook.share;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/** Posts nothing: writes to the Android log each photo it was handed, its size and caption. */
public final class ShareApi {
    public static final String TAG = "ShareApi";

    public static void share(SharePhotoContent content, FacebookCallback<?> callback) {
        for (SharePhoto photo : content.getPhotos()) {
            Log.i(TAG, "photo " + photo.getBitmap().getWidth() + "x" + photo.getBitmap().getHeight()
                    + ", caption: " + photo.getCaption());
        }
    }
}
