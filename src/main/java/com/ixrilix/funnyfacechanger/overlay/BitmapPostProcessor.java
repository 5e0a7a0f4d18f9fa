/*
 * Reads a photo file's EXIF orientation and returns the decoded bitmap turned to match; process is
 * static and keeps no state.
 */
package com.ixrilix.funnyfacechanger.overlay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapPostProcessor {

    /**
     * Turns a decoded photo upright by its file's EXIF orientation; a file without a 90, 180 or
     * 270 degree orientation gets the bitmap back as it is.
     */
    public static Bitmap process(final String path, final Bitmap bitmap) {
        int degrees;
        try {
            // A missing tag reads as ORIENTATION_NORMAL and so reaches the default branch.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // Mirrored and transposed orientations also land here and come back unturned.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is treated like an upright photo.
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps the sides, so 600 x 300 becomes 300 x 600; the true flag
        // filters the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
