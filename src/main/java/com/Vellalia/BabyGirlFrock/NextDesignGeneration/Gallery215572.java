/*
 * Displays bundled image assets as a scrollable grid of square thumbnails, opens a detail activity
 * for a tapped photo, and offers wallpaper and share actions from a long-press context menu. The
 * adapter and its view holders report taps back to the activity through the PhotoClickListener
 * interface, and they encode the photo position as the menu item id. The wallpaper action first
 * makes sure storage write permission is held, then copies the asset into a public pictures folder
 * and resolves a MediaStore content URI for it. It hands that URI to an attach-data chooser,
 * falling back to a prompt or to WallpaperManager.setStream. pendingPhotoIndex carries the chosen
 * photo across the asynchronous permission request, and wallpaperPending ties a wallpaper set here
 * to the confirmation shown by the broadcast receiver.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Acts as its own PhotoClickListener, so thumbnail taps arrive in onPhotoSelected with the adapter
 * position of the tapped entry.
 */
public class Gallery215572 extends AndromoActivity implements PhotoClickListener {

    /// Enables wallpaper functionality via context menu.
    private static boolean wallpaperEnabled = false;

    /// Enables sharing functionality via context menu.
    private static boolean shareEnabled = true;

    // Request code for WRITE_EXTERNAL_STORAGE permission.
    int permissionRequestCode;

    /// Index of the photo waiting for the wallpaper action.
    private int pendingPhotoIndex;

    // The main UI components.
    protected RecyclerView recyclerView;
    /**
     * Set in onCreate to a grid or linear manager, depending on layoutMode.
     */
    protected RecyclerView.LayoutManager layoutManager;
    ThumbnailAdapter adapter;

    // The uninitialized theme ID.
    static final int THEME_UNKNOWN = -1;

    /// The current theme.
    int themeId = THEME_UNKNOWN;

    /// The navigation helper gathering various utilities.
    private static AndromoActivity.NavigationHelper navigationHelper = new AndromoActivity.NavigationHelper();

    private int savedIndex = -1;

    /**
     * Set just before WallpaperManager.setStream is called and cleared on failure or once the
     * receiver has shown its confirmation, so system wallpaper changes not started here produce no
     * message.
     */
    private boolean wallpaperPending;
    /**
     * Inner, non-static receiver so it can read and clear this activity's wallpaperPending; it is
     * registered in onCreate and must be unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperChangedReceiver();
    /**
     * Edge length in pixels of each square thumbnail, computed in onCreate from the display size
     * and passed to the adapter.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    /**
     * 1 selects the grid layout with spacing decoration; 0 or any other value falls to the linear
     * layout in onCreate.
     */
    private int layoutMode = 1; // grid


    private Uri saveImageToPictures(int selectedPhotoIndex, boolean setWallpaper) {
        String assetPath = getPhotoAssetPath(selectedPhotoIndex);
        if (assetPath != "") {
            Uri origSrcUri = Uri.parse(assetPath);
            if (origSrcUri != null) {
                String filename = origSrcUri.getLastPathSegment();
                // The extension includes the dot, so "rose.png" yields ".png" and is appended to
                // whichever base name is chosen below.
                String extension = filename.substring(filename.lastIndexOf("."));
                if (setWallpaper) {
                    if (filename == null || "".equals(filename)) {
                        filename = "wallpaper";
                        extension = ".jpg";
                    } else {
                        extension = filename.substring(filename.lastIndexOf("."));
                        filename = "wallpaper";
                    }
                } else {
                    if (filename == null || "".equals(filename)) {
                        filename = "image";
                        extension = ".jpg";
                    }
                }
                File fileOrDirectory = null;
                // Uses the public pictures directory API where the platform provides it, otherwise
                // builds the same Pictures path under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    fileOrDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Cute Baby Clothes Designs");
                } else {
                    fileOrDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
                            File.separator + "Cute Baby Clothes Designs");
                }
                if (fileOrDirectory != null) {
                    if (!fileOrDirectory.exists()) {
                        fileOrDirectory.mkdirs();
                    }
                }
                String outputFilePath = null;
                if (fileOrDirectory != null) {
                    outputFilePath = fileOrDirectory.getAbsolutePath();
                }
                if (outputFilePath != null) {
                    // Turns the folder path into a URI string with a name not yet on disk;
                    // Uri.parse then getPath below strips the file scheme back to a plain path for
                    // File.
                    outputFilePath = uniqueFilePath(outputFilePath, filename, extension);
                }
                Uri resultUri = null;
                if (outputFilePath != null) {
                    resultUri = Uri.parse(outputFilePath);
                }
                File newFile = null;
                if (resultUri != null) {
                    newFile = new File(resultUri.getPath());
                }
                if (newFile != null) {
                    // Copy data from asset to destination file.
                    AssetFileDescriptor afd = null;
                    try {
                        afd = getResources().getAssets().openFd(assetPath);
                        copyAssetToFile(afd, newFile);
                        // Asks the media scanner to index the new file so other apps and the
                        // MediaStore query in findOrInsertMediaUri can see it.
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The URI is returned even when the copy failed with an IOException, since that
                // exception is only printed here.
                return resultUri;
            }
        }
        return null;
    }


    /**
     * Resolves a content URI for an image file by looking up its path in the external images
     * table; a found row with id 42 yields the table URI with "/42" appended.
     */
    private static Uri findOrInsertMediaUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        String[] projection = { MediaStore.Images.Media._ID };
        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + "=? ";
        String[] selectionArgs = new String[] { absolutePath };
        @SuppressWarnings("WrongConstant")
        Cursor c = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                null);
        // Only the first matching row is used; with no match the file is inserted as a new row
        // when it exists on disk.
        if (c != null && c.moveToFirst()) {
            // We have found the item, retrieve a content URI from its Id.
            @SuppressWarnings("WrongConstant")
            int mediaId = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    String.valueOf(mediaId));
        } else if (file.exists()) {
            // We have found the file, add it to the database.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, absolutePath);
            // The inserted row carries only the file path; the returned URI is whatever the
            // resolver reports for the insert.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } else {
            // File not found on disk.
            return null;
        }
    }

    /**
     * Probes the folder for a free name by appending an increasing counter before the extension:
     * if "wallpaper.jpg" and "wallpaper1.jpg" exist, the result names "wallpaper2.jpg".
     */
    private static String uniqueFilePath(String outputFilePath, String filename, String extension) {
        String filenameAndExtension = filename + extension;
        File myFile = new File(outputFilePath, filenameAndExtension);
        // The counter starts at 1 and the loop only ends on a name that does not exist, so an
        // existing file is never overwritten.
        for (int i = 1; myFile.exists(); i++) {
            filenameAndExtension = filename + i + extension;
            myFile = new File(outputFilePath, filenameAndExtension);
        }
        // Returns a string with a file scheme rather than a plain path; callers parse it as a Uri.
        return "file://" + outputFilePath + File.separator + filenameAndExtension;
    }


    /**
     * Streams the asset into the target file in 8 KB chunks, and both streams are closed in the
     * finally block whether or not the copy succeeds.
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File newFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(afd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(newFile));

            // Transfer bytes from in to out
            byte[] buf = new byte[8192];
            int len;
            // read returns -1 at end of stream; each chunk writes only the len bytes actually
            // read, so a short final chunk adds no stale buffer bytes.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after printing so the caller's catch can skip the media scan broadcast.
            throw e;
        } finally {
            // Both closes share one try, so if closing the input throws, the output close is
            // skipped and that exception propagates.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }


    /**
     * Helper method extracting the asset path and filename for a given photo
     * index (0 .. n-1).
     */
    private String getPhotoAssetPath(int photoIndexPosition) {

        String assetPath = "";

        // Reads the photo_files array, while the adapter displays entries from photo_index_files;
        // the menu actions index this array with the adapter position, so both arrays must list
        // photos in the same order.
        String[] photoFiles = getResources().getStringArray(R.array.Gallery215572_photo_files);
        if (photoFiles[photoIndexPosition] != "") {
            assetPath = "Gallery215572/gallery_0/" + photoFiles[photoIndexPosition];
        }
        return assetPath;
    }


    /**
     * Applies the given photo as wallpaper.
     */
    @SuppressWarnings("deprecation")
    private void applyWallpaper(int photoIndexPosition) {
        // Does nothing unless wallpaperEnabled is set, matching the context menu, which only
        // offers the entry under the same flag.
        if (wallpaperEnabled) {
            // Below Gingerbread, and only when WallpaperPrompt reports it cannot set a stream, the
            // asset is streamed straight into WallpaperManager; every other case goes through the
            // attach-data chooser.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperPrompt.canSetWallpaperStream()) {
                String photoAssetPath = getPhotoAssetPath(photoIndexPosition);
                if (photoAssetPath != "") {
                    try {
                        wallpaperPending = true;
                        InputStream in = getResources().getAssets().open(photoAssetPath);
                        WallpaperManager wm = WallpaperManager.getInstance(this);
                        wm.setStream(in);
                        getActivityTitleForAnalytics();
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(
                                this,
                                R.string.failed_to_set_wallpaper,
                                Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Reached on Gingerbread and later, and on older versions when WallpaperPrompt can
                // set a stream.
                attachAsWallpaper(photoIndexPosition);
            }
        }
    }


    /**
     * Attaches Image as wallpaper.
     */
    private void attachAsWallpaper(int photoIndexPosition) {
        // The attach intent needs a file on disk, so the asset is first saved, then exposed as a
        // MediaStore content URI that other apps can be granted access to.
        if (wallpaperEnabled) {
            String assetPath = getPhotoAssetPath(photoIndexPosition);
            if (assetPath != "") {
                 // Save the image to the pictures folder, the attach intent needs a file on disk.
                 Uri srcUri = saveImageToPictures(photoIndexPosition, wallpaperEnabled);

                 Uri uri = findOrInsertMediaUri(this, new File(srcUri.getPath()));
                if (uri != null) {
                    // ACTION_ATTACH_DATA with an image type lets the user pick which app should
                    // use the image; the read and write grant flags let that app open the content
                    // URI.
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK is added to the chooser so the chosen activity starts in its own
                    // task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivityTitleForAnalytics();
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        // If all fails, see if the wallpaper prompt is available.
                        if (WallpaperPrompt.isPromptAvailable()) {
                            // Used when no activity can handle the chooser; only when the prompt
                            // is unavailable does the code fall through to the stream API.
                            WallpaperPrompt.show(this);
                        } else {
                            // As last resort use stream API.
                            try {
                                if (assetPath != "") {
                                    // Marks the change as pending before setStream so that the
                                    // resulting wallpaper broadcast triggers the success toast.
                                    wallpaperPending = true;
                                    InputStream in = getResources().getAssets().open(assetPath);
                                    WallpaperManager wm = WallpaperManager.getInstance(this);
                                    wm.setStream(in);
                                    getActivityTitleForAnalytics();
                                }
                            } catch (IOException e2) {
                                wallpaperPending = false;
                                Toast.makeText(
                                        this,
                                        R.string.failed_to_set_wallpaper,
                                        Toast.LENGTH_LONG).show();
                            } catch (NullPointerException e3) {
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onPhotoSelected(int position)
    {
        // Loads the detail activity class by name, and a missing class leaves the tap with no
        // effect.
        try {
            Class<?> clazz =
                    Class.forName("com.Vellalia.BabyGirlFrock.NextDesignGeneration.Gallery215572_Content");
            Intent intent = new Intent(this, clazz);
            // CLEAR_TOP reuses an existing detail activity in the back stack instead of stacking
            // another copy; the position travels as the "index_position" extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            IntentLauncher.launch(this, intent);
        } catch(ClassNotFoundException e) {
            /// Content activity class not found.
        }
    }


    /**
     * The adapter listing the photo thumbnails.
     */
    public static final class ThumbnailAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;
        private ImageLoader imageLoader = null;

        Resources resources;

        /**
         * Thumbnails come from this array, while getPhotoAssetPath reads a separate photo_files
         * array for the full-size actions.
         */
        int photoFilesResId = R.array.Gallery215572_photo_index_files;

        /// The photo file names.
        String photoFiles[];

        /// The listener for clicks on entries.
        private PhotoClickListener clickListener;
        private int thumbnailSize;

        public ThumbnailAdapter(final Context context, int thumbnailSize, PhotoClickListener clickListener)
        {
            this.inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.from(context);
            resources = context.getResources();

            // The array is read once here, so getItemCount and binding use a fixed list for the
            // adapter's lifetime.
            this.photoFiles = resources.getStringArray(photoFilesResId);
            this.thumbnailSize = thumbnailSize;
            this.clickListener = clickListener;
        }


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each holder receives the shared thumbnail size and listener so it can size its image
            // and route clicks and menus itself.
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.index_grid_entry, viewGroup, false);
            return new ThumbnailViewHolder(v, thumbnailSize, clickListener);
        }


        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
            if (holder == null || holder.thumbnail == null) {
                return;
            }
            // Positions map one to one onto photoFiles entries, all found under the same asset
            // folder.
            String assetPath = "Gallery215572/gallery_0/" + photoFiles[position];

            BitmapDrawable drawable;

            // Image load callback updating the thumbnail.
            ThumbnailLoadCallback imageLoadCallback = new ThumbnailLoadCallback(holder.thumbnail, assetPath);

            // Set tag on image view for registering the callback.
            holder.thumbnail.setTag(assetPath);

            // Start loading process.
            drawable = imageLoader.load(assetPath, imageLoadCallback);

            // A non-null drawable means the loader already had the image, so it is shown at once
            // and the tag cleared; otherwise the view keeps the path as its tag and
            // imageLoadCallback handles the later result.
            if (drawable != null) {
                holder.thumbnail.setImageDrawable(drawable);
                // Image available right away, clear the tag.
                holder.thumbnail.setTag(null);
            }
        }


        @Override
        public final int getItemCount() {
            // The count equals the length of the thumbnail array read in the constructor.
            return photoFiles.length;
        }

        /**
         * View holder returned by {@link ThumbnailAdapter} for each entry.
         * Clicks on single entries are handled by the holders themselves by
         * calling back to the listener provided in the constructor in this
         * case.
         */
        public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private PhotoClickListener clickListener;

            public ThumbnailViewHolder(View v, int thumbnailSize, PhotoClickListener clickListener) {
                super(v);
                this.clickListener = clickListener;
                v.setOnClickListener(this);

                // The context menu listener is only attached when at least one menu action is
                // enabled, so a long press offers no menu when both are off.
                if (Gallery215572.wallpaperEnabled || Gallery215572.shareEnabled) {
                    v.setOnCreateContextMenuListener(this);
                }

                thumbnail = v.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Forces every thumbnail to the same square size so the grid cells line up.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
                }
            }


            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    // The holder's current adapter position is passed as is to the listener, which
                    // uses it as the photo index.
                    int pos = getAdapterPosition();
                    clickListener.onPhotoSelected(pos);
                }
            }


            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The menu item id carries the photo position and the group id selects the action;
                // onContextItemSelected reads both back.
                int pos = getAdapterPosition();

                /* Add the menu entries; the group id selects the action */
                menu.setHeaderTitle(R.string.photo_context_menu_title);

                if (wallpaperEnabled) {
                    // Group 1 is handled as the wallpaper action and group 3 as share in
                    // onContextItemSelected.
                    menu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
                }

                if (shareEnabled) {
                    menu.add(3, pos, 0, R.string.photo_context_menu_share);
                }
            }
        }

    }


    /**
     * Shows a confirmation once a wallpaper set from this activity has been applied.
     */
    final class WallpaperChangedReceiver extends BroadcastReceiver {
        private WallpaperChangedReceiver() {}

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only a wallpaper change started by this activity produces the toast; clearing the
            // flag afterwards keeps later system changes silent.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }


    /**
     * Define the content view for the activity.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_index_main);
    }

    /**
     * Detail activity flag.
     */
    @Override
    protected boolean isDetailActivity() {
        return false;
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
        return "Photo Index";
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
        // Delegates to the static navigation helper shared by all instances of this activity.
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
        // Supplies the parent activity class names from a string array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Builds the thumbnail list and loads the content ad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register receiver for ACTION_WALLPAPER_CHANGED broadcasts.
        IntentFilter wallpaperChangedIntentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered before the list is built so a wallpaper set from this screen is confirmed;
        // the matching unregister is in onDestroy.
        registerReceiver(wallpaperChangedReceiver, wallpaperChangedIntentFilter);

        // Determine the theme.
        if (themeId == THEME_UNKNOWN) {
            // Resolved only while still unknown, so a theme already set on this instance is not
            // replaced.
            themeId = ThemeResolver.resolve(this);
        }

        /// Set the toolbar title.
        setToolbarTitle(R.string.Gallery215572_activity_title);

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            // Determine the number of columns required based on the thumbnail size.
            thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            // Starts from a third of the shorter side, then rounds the column count up so
            // thumbnails fill the width: on 1920x1080, size is min(640, 360) = 360, 1920/360 = 5
            // but 5 < 5.33, so 6 columns.
            columnCount = display.getWidth() / thumbnailSize;
            if (columnCount < display.getWidth() / (double) thumbnailSize) {
                columnCount += 1;
            }
            // Spreads the full width over the columns, so the 1920 wide example ends with
            // thumbnails of 1920/6 = 320 pixels and no leftover gap.
            thumbnailSize = display.getWidth() / columnCount;

            // Use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            recyclerView.setHasFixedSize(true);

            // Choose the layout manager.
            switch (layoutMode) {
                // Any layoutMode other than 1 falls back to a single-column linear list.
                case 0:
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;

                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);

            // Create the adapter.
            adapter = new ThumbnailAdapter(this, thumbnailSize, this);

            // Set the item decor.
            if (layoutMode == 1) {
                // Spacing is only added in grid mode, using a 4.0 value passed to
                // GridSpacingDecoration.
                RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(this, 4.0F);
                recyclerView.addItemDecoration(itemDecoration);
            }

            // Apply the adapter.
            recyclerView.setAdapter(adapter);
        }

        // Find the content ad layout and load the ad into the layout.
        BannerAdLoader.load(this, findViewById(R.id.contentAdLayout));
    }


    /**
     * Loads the content ad when the delayed ad load is triggered.
     */
    @Override
    public void onDelayedAdLoad() {
        // Reloads the banner into the same layout when the base class triggers its delayed ad
        // load.
        super.onDelayedAdLoad();

        // Find the content ad layout and load the ad into the layout.
        BannerAdLoader.load(this, findViewById(R.id.contentAdLayout));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        super.onDestroy();
        // Remove the wallpaper changed receiver.
        unregisterReceiver(wallpaperChangedReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles the wallpaper and share entries of the photo context menu.
     *
     * @param item The context menu item that was selected.
     * @return true if the item was handled here.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is the photo position set when the menu was built, and -1 means there is no
        // valid position.
        int selectedItemId = item.getItemId();
        if (selectedItemId != -1) {
            switch (item.getGroupId()) {
                case 1:
                    /* Wallpaper */
                    if (wallpaperEnabled) {
                        // The request code and photo index are stored before asking for
                        // permission, because the dialog listener and onRequestPermissionsResult
                        // read them later.
                        permissionRequestCode = 2;
                        pendingPhotoIndex = selectedItemId;
                        // Storage write permission is needed since the wallpaper path copies the
                        // asset into the public pictures folder first.
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String message = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        // Only the OK button requests the permission; Cancel
                                        // dismisses the dialog and nothing is applied.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Gallery215572.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    permissionRequestCode);
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this)
                                        .setMessage(message)
                                        .setPositiveButton(android.R.string.ok, listener)
                                        .setNegativeButton(android.R.string.cancel, listener)
                                        .create()
                                        .show();
                            } else {
                                // Uses the literal 2, which must match both permissionRequestCode
                                // and the case handled in onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        } else {
                            // Permission is already held, so the wallpaper is applied immediately
                            // without the request round trip.
                            applyWallpaper(pendingPhotoIndex);
                        }
                    }
                    return true;
                // Group 2 is consumed without any action.
                case 2:
                    return true;
                case 3:
                    /* Share */
                    if (shareEnabled) {
                        Intent shareIntent = null;
                        if (shareEnabled) {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("image/jpeg");
                            String photoAssetPath = getPhotoAssetPath(selectedItemId);
                            if (photoAssetPath != "") {
                                // Shares the asset through a content URI built from the provider
                                // authority plus the asset path, so no file copy is made; the
                                // chooser is only built when the path is not empty.
                                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri
                                        .parse("content://com.Vellalia.BabyGirlFrock.NextDesignGeneration.provider.FileAssetProvider/" + photoAssetPath));
                                shareIntent = Intent.createChooser(sendIntent,
                                        getString(R.string.share_using));
                            }
                        }
                        if (shareIntent != null) {
                            startActivity(shareIntent);
                        }
                    }
                    return true;
            }
        }
        // Items with id -1 and groups other than 1, 2 and 3 go to the base class.
        return super.onContextItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2, the wallpaper storage request, is handled here; other codes go to
        // the base class.
        switch (requestCode) {
            case 2: {
                // An empty result array means the request was interrupted, so nothing is applied;
                // a grant applies the wallpaper to the photo saved in pendingPhotoIndex.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper(pendingPhotoIndex);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
