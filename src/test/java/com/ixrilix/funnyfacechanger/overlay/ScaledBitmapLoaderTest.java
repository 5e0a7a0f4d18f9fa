/*
 * Writes JPEGs of known size and EXIF orientation through photo and checks that ScaledBitmapLoader
 * shrinks them and turns them upright. nearest reduces a JPEG pixel to red or blue, so the colour
 * checks survive compression. One photo is tagged 6 and the other has no tag, so the turn shows up
 * as the difference between the two results.
 */
package com.ixrilix.funnyfacechanger.overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaledBitmapLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a JPEG, red above and blue below, with the given EXIF orientation (or none). */
    static String photo(File file, int width, int height, String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // Blue fills everything first, then the clip keeps the red fill to the top half, rows 0 to
        // 599 of a 1200-high image.
        canvas.clipRect(0, 0, width, height / 2);
        canvas.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // ExifInterface rewrites the file's EXIF block after the JPEG is written; with null no
        // orientation tag is added.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file.getPath();
    }

    @Test
    public void largePhotoComesBackReducedAndUpright() throws Exception {
        // 2400 x 1200 halves twice to 600 x 300; orientation 6 turns it 90 degrees clockwise.
        Bitmap upright = new ScaledBitmapLoader().loadScaledBitmap(
                photo(folder.newFile("turned.jpg"), 2400, 1200, "6"));
        // After the turn the sides swap, so 600 x 300 becomes 300 x 600.
        assertEquals(300, upright.getWidth());
        assertEquals(600, upright.getHeight());
        // A clockwise turn moves the red top half to the right: x 250 lies right of the centre at
        // 150, and x 50 lies left of it.
        assertEquals(Color.RED, nearest(upright.getPixel(250, 300)));
        assertEquals(Color.BLUE, nearest(upright.getPixel(50, 300)));

        Bitmap untagged = new ScaledBitmapLoader().loadScaledBitmap(
                photo(folder.newFile("plain.jpg"), 2400, 1200, null));
        assertEquals(600, untagged.getWidth());
        assertEquals(300, untagged.getHeight());
        // The untagged photo stays landscape with red on top: row 50 of 300 is in the top half.
        assertEquals(Color.RED, nearest(untagged.getPixel(300, 50)));
    }

    /** JPEG blurs colours a little: red or blue, whichever channel wins. */
    private static int nearest(int pixel) {
        // A tie between the channels counts as blue.
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }
}
