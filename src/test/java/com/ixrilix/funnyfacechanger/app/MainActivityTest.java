/*
 * Drives MainActivity end to end in Robolectric. start launches it with an ACTION_VIEW Intent;
 * pick presses a bottom-bar button, opens its grid picker and taps an item; shows draws an overlay
 * into a bitmap and compares it with a drawable. withAllFour sets one overlay of every kind, and
 * the overlay and remove tests build on that. The photo test writes a real JPEG into a
 * TemporaryFolder so the loader's downscaling and the order of the bars can be measured.
 */
package com.ixrilix.funnyfacechanger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixrilix.funnyfacechanger.R;
import com.ixrilix.funnyfacechanger.overlay.OverlayImageView;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * setup() runs create, start and resume, so the views exist on return; a null Uri gives an
     * Intent with no data.
     */
    private MainActivity start(Uri photo) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, photo)).setup().get();
    }

    private static Bitmap image(View view) {
        // The cast fails unless the view is an ImageView showing a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static void touch(View button, int action) {
        // One event at (5, 5) inside the button, with time 0 and no meta state; only the action
        // changes.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /** Presses and releases a bottom-bar button, checks the picker, and taps its item. */
    private void pick(MainActivity activity, int button, int pressed, int count, int position) {
        ImageButton imageButton = (ImageButton) activity.findViewById(button);
        touch(imageButton, MotionEvent.ACTION_DOWN);
        // While held, the button must show the same bitmap as its pressed drawable decodes to.
        assertTrue(image(imageButton).sameAs(
                BitmapFactory.decodeResource(activity.getResources(), pressed)));
        touch(imageButton, MotionEvent.ACTION_UP);
        // The click is posted after ACTION_UP, so the main looper must run before the dialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) shadowOf(picker).getView();
        // Every picker lays its items out in two columns; count is the number of accessories of
        // that kind.
        assertEquals(2, grid.getNumColumns());
        assertEquals(count, grid.getAdapter().getCount());
        // position is passed as the item id too; the picker must close once an item is chosen.
        grid.performItemClick(null, position, position);
        assertFalse(picker.isShowing());
    }

    /** Whether the overlay draws the given drawable. */
    private static boolean shows(OverlayImageView overlay, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(overlay.getResources(), drawable);
        // The canvas has the expected bitmap's size, so an overlay that was never moved matches
        // pixel for pixel from the origin.
        Bitmap drawn = Bitmap.createBitmap(expected.getWidth(), expected.getHeight(),
                Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(drawn));
        return drawn.sameAs(expected);
    }

    private MainActivity withAllFour() {
        MainActivity activity = start(null);
        // Positions are zero-based: 3 of 20 is mos4, 25 of 26 is glass26, 0 of 14 is hat1 and 11
        // of 12 is beared12, as the next test checks.
        pick(activity, R.id.mostach, R.drawable.mostache_button_selector, 20, 3);
        pick(activity, R.id.glasses, R.drawable.glasses_button_selector, 26, 25);
        pick(activity, R.id.hats, R.drawable.hat_button_selector, 14, 0);
        pick(activity, R.id.bread, R.drawable.beared_button_selector, 12, 11);
        return activity;
    }

    @Test
    public void opensThePhotoDownscaledBetweenBothBars() throws Exception {
        File file = folder.newFile("face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity activity = start(Uri.fromFile(file));

        Bitmap photo = image(activity.findViewById(R.id.photo));
        // 2048 x 1536 divided by 4 gives 512 x 384; the JPEG has no EXIF orientation, so the sides
        // are not swapped.
        assertEquals(512, photo.getWidth());
        assertEquals(384, photo.getHeight());
        int[] top = new int[2], frame = new int[2], bottom = new int[2];
        activity.findViewById(R.id.removebread).getLocationInWindow(top);
        activity.overlayFrame.getLocationInWindow(frame);
        activity.findViewById(R.id.mostach).getLocationInWindow(bottom);
        // Window y grows downward: the remove bar sits above the frame and the frame above the
        // accessory bar.
        assertTrue(top[1] < frame[1] && frame[1] < bottom[1]);
        for (int id : new int[] {R.id.removemostach, R.id.removeglasses, R.id.removehats,
                R.id.removebread, R.id.glasses, R.id.hats, R.id.bread}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void eachPickerPutsItsDrawableOverThePhotoOneOfAKind() {
        MainActivity activity = withAllFour();
        assertTrue(shows(activity.mustache, R.drawable.mos4));
        assertTrue(shows(activity.glasses, R.drawable.glass26));
        assertTrue(shows(activity.hat, R.drawable.hat1));
        assertTrue(shows(activity.beard, R.drawable.beared12));
        // Four overlays plus the frame's own child make five.
        assertEquals(5, activity.overlayFrame.getChildCount());

        // A second mustache replaces the first, so the count stays at five and the new view is the
        // one inside the frame.
        pick(activity, R.id.mostach, R.drawable.mostache_button_selector, 20, 19);
        assertTrue(shows(activity.mustache, R.drawable.mos20));
        assertEquals(5, activity.overlayFrame.getChildCount());
        assertEquals(activity.overlayFrame, activity.mustache.getParent());
    }

    @Test
    public void eachRemoveButtonTakesOffOnlyItsKind() {
        MainActivity activity = withAllFour();
        // The views are kept here because the fields are not read again; after removal each must
        // have lost its parent.
        OverlayImageView glasses = activity.glasses, hat = activity.hat, beard = activity.beard;
        View remove = activity.findViewById(R.id.removemostach);
        touch(remove, MotionEvent.ACTION_DOWN);
        // While held, the remove button shows its pressed image, like the bottom-bar buttons.
        assertTrue(image(remove).sameAs(BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.remove_mostache_button_selector)));
        touch(remove, MotionEvent.ACTION_UP);
        assertNull(activity.mustache);
        // Only the mustache is gone; the other three stay in the frame.
        assertEquals(4, activity.overlayFrame.getChildCount());

        int[] buttons = {R.id.removeglasses, R.id.removehats, R.id.removebread};
        View[] left = {glasses, hat, beard};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(activity.overlayFrame, left[i].getParent());
            touch(activity.findViewById(buttons[i]), MotionEvent.ACTION_DOWN);
            touch(activity.findViewById(buttons[i]), MotionEvent.ACTION_UP);
            assertNull(left[i].getParent());
            // Starting from four children, the removals leave 3, 2 and then 1, the frame's own
            // child.
            assertEquals(3 - i, activity.overlayFrame.getChildCount());
        }
    }
}
