package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad service, which is not available here: show and hide are written
 * to the log under the tag "Appodeal" with the ad types asked for, and no ad is shown.
 */
public final class Appodeal {

    private static final String TAG = "Appodeal";

    private Appodeal() {
    }

    public static void show(Activity activity, int adTypes) {
        Log.i(TAG, "show " + adTypes + " " + activity.getClass().getSimpleName());
    }

    public static void hide(Activity activity, int adTypes) {
        Log.i(TAG, "hide " + adTypes + " " + activity.getClass().getSimpleName());
    }
}
