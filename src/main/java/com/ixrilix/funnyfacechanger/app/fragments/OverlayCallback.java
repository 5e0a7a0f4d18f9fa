/*
 * Lets a host activity receive the overlay bitmap for each accessory; the remove listeners pass
 * null to clear one.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.graphics.Bitmap;

public interface OverlayCallback {
    public void setMustache(Bitmap mustache);

    public void setGlasses(Bitmap glasses);

    public void setHat(Bitmap hat);

    public void setBeard(Bitmap beard);
}
