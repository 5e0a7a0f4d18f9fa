/*
 * Feeds made-up touch sequences to OverlayImageView and checks its imageMatrix by mapping two
 * bitmap points. A one-finger drag must translate the overlay, and a two-finger pinch must scale
 * and turn it about the fingers' midpoint. touch builds multi-pointer MotionEvents, pinch strings
 * them into down, second down, move, second up and up, and assertMaps reads the result. Every test
 * starts from a fresh overlay made in setUp, whose matrix leaves points where they are.
 */
package com.ixrilix.funnyfacechanger.overlay;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixrilix.funnyfacechanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayImageViewTest {

    private OverlayImageView overlay;

    @Before
    public void setUp() {
        overlay = new OverlayImageView(Robolectric.buildActivity(Activity.class).setup().get(),
                R.drawable.mos1);
    }

    /** Sends one event with a finger at each point; action carries the pointer index. */
    private void touch(int action, PointF... fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the array index, so the second finger keeps id 1 in every event.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i].x;
            coords[i].y = fingers[i].y;
        }
        // Both times are 0; meta and button state are 0, x and y precision are 1, and device, edge
        // flags, source and flags are 0.
        overlay.onTouchEvent(MotionEvent.obtain(0, 0, action, fingers.length, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Where the overlay's matrix now puts the bitmap points (0, 0) and (10, 0). */
    private void assertMaps(float... expected) {
        float[] points = {0, 0, 10, 0};
        // mapPoints writes the mapped coordinates back into the same array.
        overlay.imageMatrix.mapPoints(points);
        assertArrayEquals(expected, points, 0.01f);
    }

    /** Two fingers land at a and b, move to c and d, and lift. */
    private void pinch(PointF a, PointF b, PointF c, PointF d) {
        touch(MotionEvent.ACTION_DOWN, a);
        // Pointer index 1 shifted into the action marks the second finger as the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b);
        touch(MotionEvent.ACTION_MOVE, c, d);
        // No move follows the lift, so the matrix stays as the move left it.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, d);
        touch(MotionEvent.ACTION_UP, c);
    }

    @Test
    public void oneFingerDragMovesByTheDrag() {
        touch(MotionEvent.ACTION_DOWN, new PointF(10, 10));
        touch(MotionEvent.ACTION_MOVE, new PointF(40, 50));
        touch(MotionEvent.ACTION_UP, new PointF(40, 50));
        // The drag is (+30, +40): (0, 0) goes to (30, 40) and (10, 0) to (40, 40), with no scale
        // or turn.
        assertMaps(30, 40, 40, 40);
    }

    @Test
    public void twoFingersSpreadToTwiceTheirGapScaleByTwoAboutTheirMidpoint() {
        // The gap of 100 grows to 200 while the midpoint stays at (150, 100), so the scale is 2
        // and (10, 0) lands 20 to the right of where (0, 0) lands.
        pinch(new PointF(100, 100), new PointF(200, 100), new PointF(50, 100), new PointF(250, 100));
        // (0, 0) lies (-150, -100) from the midpoint (150, 100), so it goes to (-150, -100).
        assertMaps(-150, -100, -130, -100);
    }

    @Test
    public void twoFingersTurningByNinetyDegreesRotateByNinety() {
        // The line from the first finger to the second points along +x before and along +y after:
        // a 90-degree turn with the same gap of 100 and the same midpoint, so no scale.
        pinch(new PointF(100, 100), new PointF(200, 100), new PointF(150, 50), new PointF(150, 150));
        // Clockwise on screen about (150, 100): (0, 0) goes to (250, -50), +x turns to +y.
        assertMaps(250, -50, 250, -40);
    }
}
