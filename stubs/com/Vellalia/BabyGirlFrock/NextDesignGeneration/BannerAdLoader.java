/*
 * Stand-in for the banner ad service, which is not rebuilt here: it loads no ad and leaves the
 * banner area empty.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.app.Activity;
import android.widget.LinearLayout;

public final class BannerAdLoader {
    private BannerAdLoader() {}

    public static void load(Activity activity, LinearLayout adLayout) {
    }
}
