package com.yandex.metrica;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Yandex Metrica analytics SDK, whose reporting server cannot be reached here:
 * each call is written to the log under the tag "YandexMetrica" and nothing is sent.
 */
public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, String apiKey) {
        Log.i(TAG, "activate " + context.getPackageName());
    }

    public static void onResumeActivity(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPauseActivity(Activity activity) {
        Log.i(TAG, "pause " + activity.getClass().getSimpleName());
    }
}
