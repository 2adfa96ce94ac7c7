/*
 * Robolectric tests for the gallery flow: the grid's title, columns and cells; thumbnail loading
 * and the callback's tag check; tapping into Gallery215572_Content and going Up; sharing through
 * FileAssetProvider; and an unhandled context item. Images are decoded on ImageLoader's background
 * thread, so tests that need them poll the main looper through waitForImage. Once an image is
 * cached, a later load call for the same path returns it at once, and several asserts rely on
 * that.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Gallery215572Test {

    /**
     * Gallery215572_Content prefixes this same folder to the photo file names, so the thumbnails
     * and photos share it.
     */
    private static final String FOLDER = "Gallery215572/gallery_0/";

    /// Runs the main looper until the view shows an image.
    private static void waitForImage(ImageView view) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, about five seconds. Each idle runs the loader's
        // posted callbacks, and the assert fails the test if no image arrived in time.
        for (int tries = 0; tries < 250 && view.getDrawable() == null; tries++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * getChildAt indexes the visible children, so it equals the adapter position only while the
     * grid is scrolled to the top, as after setup().
     */
    private static ImageView thumbnail(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    @Test
    public void opensWithTitleAndOneCellPerThumbnailInComputedColumns() {
        // The default display is 320x470: a third of 320 is 106, 320/106 rounds up to 4 columns.
        Gallery215572 gallery = Robolectric.buildActivity(Gallery215572.class).setup().get();
        GridView grid = gallery.findViewById(R.id.recycler);
        assertEquals("Cute Baby Clothes Designs", gallery.getActionBar().getTitle().toString());
        assertEquals(4, grid.getNumColumns());
        // GridView creates children only for visible cells, so this count holds only when every
        // thumbnail fits on the default screen.
        assertEquals(gallery.getResources().getStringArray(R.array.Gallery215572_photo_index_files).length,
                grid.getChildCount());
        // The launcher gallery has no parent it can reach, so AndromoActivity leaves its Up button
        // off.
        assertFalse(gallery.isParentReachable());

        // 1080 divides by a third of itself with no remainder: 3 columns.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp-mdpi");
        // Only an activity built after setQualifiers sees the 1080 dp width.
        grid = Robolectric.buildActivity(Gallery215572.class).setup().get().findViewById(R.id.recycler);
        assertEquals(3, grid.getNumColumns());
    }

    @Test
    public void thumbnailsLoadAndABoundAgainCellShowsTheKeptImageAtOnce() throws Exception {
        Gallery215572 gallery = Robolectric.buildActivity(Gallery215572.class).setup().get();
        GridView grid = gallery.findViewById(R.id.recycler);
        // Waiting for every cell puts each thumbnail into the loader's cache before the rebind
        // below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            waitForImage(thumbnail(grid, i));
        }

        // A fresh holder bound to position 2 should get the cached drawable at once from load: the
        // same object as in cell 2, with its tag cleared, as happens on a cache hit.
        Gallery215572.ThumbnailAdapter.ThumbnailViewHolder holder =
                (Gallery215572.ThumbnailAdapter.ThumbnailViewHolder) gallery.adapter.onCreateViewHolder(grid, 0);
        gallery.adapter.onBindViewHolder(holder, 2);
        assertSame(thumbnail(grid, 2).getDrawable(), holder.thumbnail.getDrawable());
        assertNull(holder.thumbnail.getTag());
    }

    @Test
    public void aCallbackForAnotherPhotoLeavesTheReboundViewAlone() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(FOLDER + "thumb_1.jpg");
        // The view's tag already names thumb_1 while the callback was made for thumb_0, as when a
        // cell is rebound before its first load ends. onImageLoaded compares the tag and leaves
        // the view without a drawable.
        new ThumbnailLoadCallback(view, FOLDER + "thumb_0.jpg").onImageLoaded(
                new BitmapDrawable(null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertNull(view.getDrawable());
    }

    @Test
    public void tapOpensThePhotoAndUpGoesBack() throws Exception {
        Gallery215572 gallery = Robolectric.buildActivity(Gallery215572.class).setup().get();
        GridView grid = gallery.findViewById(R.id.recycler);
        // Tapping the third cell should start Gallery215572_Content with position 2 in the
        // index_position extra.
        grid.getChildAt(2).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery215572_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));

        // Built from the recorded intent, the content screen reads position 2 and loads that
        // photo.
        Gallery215572_Content content = Robolectric.buildActivity(Gallery215572_Content.class, started).setup().get();
        ImageView photo = content.findViewById(R.id.photo);
        waitForImage(photo);
        // After the background load, load returns the cached drawable at once, so assertSame
        // checks that the view shows that very object. The null callback is never used on a cache
        // hit.
        assertSame(ImageLoader.from(content).load(FOLDER + "photo_2.jpg", null), photo.getDrawable());

        // Up looks up the parent among activity_000_classes, starts it with CLEAR_TOP and finishes
        // the content screen. The test expects that parent to be Gallery215572.
        assertTrue(shadowOf(content).clickMenuItem(android.R.id.home));
        assertEquals(Gallery215572.class.getName(),
                shadowOf(content).getNextStartedActivity().getComponent().getClassName());
        assertTrue(content.isFinishing());
    }

    @Test
    public void longPressSharesThePhotoThroughTheAssetProvider() throws Exception {
        Gallery215572 gallery = Robolectric.buildActivity(Gallery215572.class).setup().get();
        GridView grid = gallery.findViewById(R.id.recycler);
        // A long press on the second cell should open a dialog titled Photo whose only item is
        // Share.
        assertTrue(grid.getChildAt(1).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Photo", shadowOf(menu).getTitle().toString());
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals("Share", menu.getListView().getAdapter().getItem(0).toString());

        shadowOf(menu).clickOnItem(0);
        // Share should start a chooser that wraps an ACTION_SEND intent. Its stream is a content
        // Uri on the provider's authority whose path is the asset path of photo_1.jpg.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.Vellalia.BabyGirlFrock.NextDesignGeneration.provider.FileAssetProvider/"
                + FOLDER + "photo_1.jpg", stream.toString());

        // Resolving the Uri goes through FileAssetProvider: the type is guessed from the .jpg
        // name, and the bytes read through the resolver must match the asset read directly.
        assertEquals("image/jpeg", gallery.getContentResolver().getType(stream));
        try (InputStream shared = gallery.getContentResolver().openInputStream(stream);
             InputStream asset = gallery.getAssets().open(FOLDER + "photo_1.jpg")) {
            assertArrayEquals(asset.readAllBytes(), shared.readAllBytes());
        }
    }

    @Test
    public void aContextItemWithoutPositionStartsNothing() {
        Gallery215572 gallery = Robolectric.buildActivity(Gallery215572.class).setup().get();
        // The gallery must not act on this item: it returns false and starts no activity.
        RoboMenuItem item = new RoboMenuItem(-1);
        item.setGroupId(3);
        assertFalse(gallery.onContextItemSelected(item));
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }
}
