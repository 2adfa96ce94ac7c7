/*
 * A Robolectric run that starts the activity the manifest declares as launcher. It then idles the
 * main looper until the grid's thumbnails, decoded on the image loader's background thread, have
 * been posted back. Finally it draws the decor view into a bitmap with native graphics, writes it
 * as a PNG and prints the title and the count of thumbnails shown.
 */
package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does (`mvn -q test -Dtest=AppLauncher`): the manifest's launcher
 * activity, its thumbnails loaded, its window drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity. The cast is unchecked
        // because Class.forName returns Class<?>.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        GridView grid = activity.findViewById(R.id.recycler);
        int shown = 0;
        // The loop polls up to 100 times, 20 ms apart, about two seconds at most, and stops once
        // every child cell shows a drawable. With no children the loop never runs and shown stays
        // 0.
        for (int tries = 0; tries < 100 && shown < grid.getChildCount(); tries++) {
            Thread.sleep(20);
            // Idling runs the callbacks the loader posted to the main looper, which set the
            // drawables.
            shadowOf(Looper.getMainLooper()).idle();
            shown = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() != null) {
                    shown++;
                }
            }
        }

        View window = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height are known. NATIVE graphics
        // mode makes draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // shown can be lower than the number of cells when the tries ran out.
        System.out.println(activity.getTitle() + ": " + shown + " thumbnails shown");
    }
}
