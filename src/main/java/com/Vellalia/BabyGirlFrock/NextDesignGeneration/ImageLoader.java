package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the assets off the main thread and keeps them by asset path.
 */
public final class ImageLoader {

    /**
     * Receives a loaded image on the main thread.
     */
    public interface Callback {
        void onImageLoaded(BitmapDrawable drawable);
    }

    /// The loader of the app.
    private static ImageLoader instance;

    private final Context context;
    private final Map<String, BitmapDrawable> cache = new HashMap<>();
    /**
     * One worker thread: decodes run one at a time, in the order asked.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The loader of the application the context belongs to.
     */
    public static synchronized ImageLoader from(Context context) {
        // The application context is kept, so the shared loader holds no activity.
        Context application = context.getApplicationContext();
        // Another application context replaces the loader, which starts with an empty cache.
        if (instance == null || instance.context != application) {
            instance = new ImageLoader(application);
        }
        return instance;
    }

    /**
     * Returns the image at once when it is kept already. Otherwise it is decoded in the
     * background, kept, handed to the callback on the main thread, and null is returned.
     */
    public BitmapDrawable load(final String assetPath, final Callback callback) {
        // The cache is locked because the worker thread writes it while callers read it.
        synchronized (cache) {
            BitmapDrawable drawable = cache.get(assetPath);
            if (drawable != null) {
                return drawable;
            }
        }
        // Two loads of one path before the first ends both decode; the later put wins.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A missing or undecodable asset keeps nothing and never calls back, so the view
                // keeps waiting.
                if (bitmap == null) {
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                synchronized (cache) {
                    cache.put(assetPath, drawable);
                }
                // The callback runs on the main thread, where views may be touched; with a null
                // callback the image is only kept.
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onImageLoaded(drawable);
                        }
                    });
                }
            }
        });
        return null;
    }
}
