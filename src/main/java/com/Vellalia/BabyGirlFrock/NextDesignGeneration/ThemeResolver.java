package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Finds the theme that applies to an activity.
 */
public final class ThemeResolver {
    private ThemeResolver() {}

    /**
     * The activity's own theme from the manifest, else the application's.
     */
    public static int resolve(Activity activity) {
        try {
            // getThemeResource already gives the application's theme when the activity sets none.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the activity is not in the manifest; the value may be 0.
            return activity.getApplicationInfo().theme;
        }
    }
}
