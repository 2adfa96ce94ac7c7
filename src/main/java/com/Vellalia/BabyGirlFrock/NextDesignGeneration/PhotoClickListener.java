package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

/**
 * Listener for clicks on the photo thumbnails.
 */
public interface PhotoClickListener {
    void onPhotoSelected(int position);
}
