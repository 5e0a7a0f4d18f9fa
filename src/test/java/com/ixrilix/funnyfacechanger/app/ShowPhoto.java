/*
 * Renders the whole decor view of a MainActivity opened on a given photo into a bitmap and writes
 * it out as a PNG.
 */
package com.ixrilix.funnyfacechanger.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric on the photo file -Dphoto names, as an image viewer's Intent
 * would, and saves what the screen then shows as the PNG -Dscreen names (screen.png). Not one of
 * the tests: README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPhoto {

    @Test
    public void show() throws Exception {
        // The photo property must be set; File rejects a null path.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(
                Intent.ACTION_VIEW, Uri.fromFile(new File(System.getProperty("photo")))))
                .setup().get();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it holds the whole screen that setup
        // measured.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Without -Dscreen the file goes to screen.png in the working directory; PNG is lossless,
        // so quality 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
