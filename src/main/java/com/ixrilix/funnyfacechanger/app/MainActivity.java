/*
 * onCreate shows the photo that the Intent's data Uri points to, loaded scaled down by
 * ScaledBitmapLoader, and the activity then answers the AccessoryListener and OverlayCallback
 * calls. Each select method builds an OverlayImageView for the chosen drawable and swaps it into
 * overlay_frame in place of that kind's previous overlay. Each set method takes that kind's
 * overlay off and clears its field. The four fields are the only record of what lies over the
 * photo, so replace must always be given the field's current value.
 */
package com.ixrilix.funnyfacechanger.app;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrilix.funnyfacechanger.R;
import com.ixrilix.funnyfacechanger.app.fragments.AccessoryListener;
import com.ixrilix.funnyfacechanger.app.fragments.OverlayCallback;
import com.ixrilix.funnyfacechanger.overlay.OverlayImageView;
import com.ixrilix.funnyfacechanger.overlay.ScaledBitmapLoader;

/**
 * Shows the photo that the starting Intent names between the remove bar (TopFragment) and the
 * accessory bar (BottomFragment), and keeps at most one overlay of each kind over it.
 */
public class MainActivity extends FragmentActivity implements AccessoryListener, OverlayCallback {

    /**
     * Holds one child of its own from the layout, so four overlays make five children, as the
     * tests count.
     */
    FrameLayout overlayFrame;
    OverlayImageView mustache, glasses, hat, beard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        overlayFrame = (FrameLayout) findViewById(R.id.overlay_frame);
        // A null Uri leaves the photo view as the layout sets it.
        final Uri photo = getIntent().getData();
        if (photo != null) {
            ((ImageView) findViewById(R.id.photo)).setImageBitmap(
                    new ScaledBitmapLoader().loadScaledBitmap(photo.getPath()));
        }
    }

    /**
     * Takes a kind's old overlay off the photo and puts the new one, if any, in its place.
     */
    private OverlayImageView replace(OverlayImageView old, OverlayImageView overlay) {
        // Removing before adding keeps one overlay per kind; picking a second mustache still
        // leaves five children.
        overlayFrame.removeView(old);
        if (overlay != null) {
            overlayFrame.addView(overlay);
        }
        return overlay;
    }

    /**
     * A new view takes the old one's place, so any drag, scale or turn given to the old overlay
     * goes with it.
     */
    @Override
    public void selectMustache(int id) { mustache = replace(mustache, new OverlayImageView(this, id)); }

    @Override
    public void selectGlasses(int id) { glasses = replace(glasses, new OverlayImageView(this, id)); }

    @Override
    public void selectHat(int id) { hat = replace(hat, new OverlayImageView(this, id)); }

    @Override
    public void selectBeard(int id) { beard = replace(beard, new OverlayImageView(this, id)); }

    /**
     * Passing null removes the kind and sets its field to null, which the remove-button test
     * checks.
     */
    @Override
    public void setMustache(Bitmap bitmap) { mustache = replace(mustache, null); }

    @Override
    public void setGlasses(Bitmap bitmap) { glasses = replace(glasses, null); }

    @Override
    public void setHat(Bitmap bitmap) { hat = replace(hat, null); }

    @Override
    public void setBeard(Bitmap bitmap) { beard = replace(beard, null); }
}
