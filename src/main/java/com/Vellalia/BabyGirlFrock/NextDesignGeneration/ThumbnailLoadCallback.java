package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Puts a loaded image into its view, unless the view was bound to another image meanwhile.
 */
public final class ThumbnailLoadCallback implements ImageLoader.Callback {
    private final ImageView imageView;
    private final String assetPath;

    public ThumbnailLoadCallback(ImageView imageView, String assetPath) {
        this.imageView = imageView;
        this.assetPath = assetPath;
    }

    /**
     * A view rebound to another path, or filled already (null tag), is left alone.
     */
    @Override
    public void onImageLoaded(BitmapDrawable drawable) {
        // The view's tag names the image it waits for.
        if (assetPath.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            // Later callbacks then skip this view.
            imageView.setTag(null);
        }
    }
}
