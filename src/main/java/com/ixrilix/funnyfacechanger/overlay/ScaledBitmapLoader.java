/*
 * Loads an image file at a reduced size. It reads the dimensions without decoding pixels, picks a
 * power-of-two sample size, decodes at that size and then passes the result to
 * BitmapPostProcessor.process together with the path.
 */
package com.ixrilix.funnyfacechanger.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ScaledBitmapLoader {

    public Bitmap loadScaledBitmap(final String path) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);

        int width = opts.outWidth;
        int height = opts.outHeight;
        int scaleFactor = 1;
        // halve the sample size until both sides are below 1024 pixels
        while(width >= 1024 || height >= 1024) {
            width /= 2;
            height /= 2;
            scaleFactor *= 2;
        }

        final BitmapFactory.Options opts1 = new BitmapFactory.Options();
        // A fresh Options object is used so inJustDecodeBounds is off for the real decode.
        opts1.inSampleSize = scaleFactor;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts1);
        // Whatever the post processor returns is the result, including any null from a failed
        // decode.
        bitmap = BitmapPostProcessor.process(path, bitmap);
        return bitmap;
    }
}
