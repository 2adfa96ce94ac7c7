package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

public class Gallery215572_Content extends AndromoActivity {

    /// The navigation helper gathering various utilities.
    private static AndromoActivity.NavigationHelper navigationHelper = new AndromoActivity.NavigationHelper();

    /**
     * Define the content view for the activity.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_content_main);
    }

    /**
     * Detail activity flag.
     */
    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    /**
     * Custom window color handling flag.
     */
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * Activity type reported to analytics.
     */
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Content";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery215572_activity_title);
    }

    /**
     * Whether the parent activity can be reached.
     */
    @Override
    protected boolean isParentReachable() {
        // True only when activity_000_classes holds a loadable class other than this one; the Up
        // arrow depends on it.
        return navigationHelper.isReachable(this, "material");
    }

    /**
     * The toolbar is enabled for this activity.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Provide a reference to the parent class names.
     */
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Shows the photo at the position given as "index_position".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /// Set the toolbar title.
        setToolbarTitle(R.string.Gallery215572_activity_title);

        ImageView photo = findViewById(R.id.photo);
        // A missing extra shows photo 0; a position outside Gallery215572_photo_files throws
        // ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("index_position", 0);
        String assetPath = "Gallery215572/gallery_0/"
                + getResources().getStringArray(R.array.Gallery215572_photo_files)[position];

        // The tag names the photo the view waits for, as in the gallery's thumbnails.
        photo.setTag(assetPath);
        // A kept image comes back at once and no callback follows; otherwise null comes back and
        // the callback sets the photo if the tag still names this path.
        BitmapDrawable drawable = ImageLoader.from(this).load(assetPath, new ThumbnailLoadCallback(photo, assetPath));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            // No callback will come, so the tag is cleared as the callback would.
            photo.setTag(null);
        }
    }
}
