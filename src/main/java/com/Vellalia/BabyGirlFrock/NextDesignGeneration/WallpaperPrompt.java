package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * The ways of setting a wallpaper that the system offers.
 */
public final class WallpaperPrompt {
    private WallpaperPrompt() {}

    /**
     * Whether WallpaperManager can take the wallpaper as a stream on this SDK.
     */
    public static boolean canSetWallpaperStream() {
        // ECLAIR is API level 5, where WallpaperManager appears.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    /**
     * Whether the system's set-wallpaper prompt can be shown on this SDK.
     */
    public static boolean isPromptAvailable() {
        // BASE is API level 1, so this is always true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE;
    }

    /**
     * Shows the system's set-wallpaper prompt.
     */
    public static void show(Activity activity) {
        // A chooser lets the user pick among the apps that handle ACTION_SET_WALLPAPER.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                activity.getString(R.string.set_as_chooser_title)));
    }
}
