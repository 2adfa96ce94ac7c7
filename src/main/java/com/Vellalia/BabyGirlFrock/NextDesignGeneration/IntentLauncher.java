/*
 * Starts the given intent from the given activity exactly as passed, adding no flags and no
 * checks.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's activities.
 */
public final class IntentLauncher {
    private IntentLauncher() {}

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
