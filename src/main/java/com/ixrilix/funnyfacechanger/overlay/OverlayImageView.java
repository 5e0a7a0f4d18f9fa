/*
 * Shows one decoded bitmap that the user drags with one finger and pinches with two to scale and
 * rotate. Each gesture snapshots the current matrix in savedMatrix, builds a candidate in
 * tempMatrix from that snapshot plus the gesture so far, and copies the candidate into
 * imageMatrix, which onDraw uses, when checkBounds returns false. mode tracks the gesture: 0 idle,
 * 1 drag, 2 pinch.
 */
package com.ixrilix.funnyfacechanger.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

public class OverlayImageView extends ImageView {

    /**
     * Decoded once in the constructor and drawn through imageMatrix.
     */
    Bitmap bitmap;
    int screenWidth;
    int screenHeight;
    /**
     * Position of the first finger when the drag began.
     */
    float startX = 0, startY = 0;
    /**
     * Position used as the pivot for scaling and rotating during a pinch.
     */
    PointF firstPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger gap when the pinch began; the scale divides by it.
     */
    float oldDistance = 1f;
    /**
     * Angle of the finger line in degrees when the pinch began.
     */
    float oldRotation = 0;
    /**
     * The matrix actually drawn.
     */
    Matrix imageMatrix = new Matrix();
    /**
     * Candidate matrix built on each move before it is committed.
     */
    Matrix tempMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken at the start of each gesture.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * 0 idle, 1 one-finger drag, 2 two-finger pinch.
     */
    int mode;
    boolean outOfBounds = false;

    public OverlayImageView(Activity context, int bitmapResource) {
        super(context);
        // Decodes the resource at full size.
        bitmap = BitmapFactory.decodeResource(getResources(),
                bitmapResource);
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        mode = 0;
        imageMatrix = new Matrix();
    }

    // distance between the first two pointers
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the halfway point of the first two pointers into point; for fingers at (100,200) and
     * (300,400) that is (200,300).
     */
    private void midPointTo(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    // computes the transformed corners but always reports the image as in bounds
    private boolean checkBounds() {
        float values[] = new float[9];
        tempMatrix.getValues(values);

        // Maps the bitmap corners through the matrix with x' = MSCALE_X*x + MSKEW_X*y + MTRANS_X
        // and y' = MSKEW_Y*x + MSCALE_Y*y + MTRANS_Y; corner 0 is the origin, 1 top-right, 2
        // bottom-left, 3 bottom-right.
        float x0 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0
                + values[Matrix.MSKEW_X] * 0;
        float y0 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0
                + values[Matrix.MSCALE_Y] * 0;

        float x1 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X]
                * bitmap.getWidth() + values[Matrix.MSKEW_X] * 0;
        float y1 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y]
                * bitmap.getWidth() + values[Matrix.MSCALE_Y] * 0;

        float x2 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0
                + values[Matrix.MSKEW_X] * bitmap.getHeight();
        float y2 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0
                + values[Matrix.MSCALE_Y] * bitmap.getHeight();

        float x3 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X]
                * bitmap.getWidth() + values[Matrix.MSKEW_X]
                * bitmap.getHeight();
        float y3 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y]
                * bitmap.getWidth() + values[Matrix.MSCALE_Y]
                * bitmap.getHeight();

        // Length of the transformed top edge, that is the bitmap width after scaling.
        double distance = Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1)
                * (y0 - y1));

        return false;
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, between -180 and 180; a gap of dx
     * 0 and dy 100 gives 90.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the bitmap through imageMatrix; super.onDraw is not called, so a drawable set
        // through the usual ImageView calls is not drawn.
        canvas.save();
        canvas.drawBitmap(bitmap, imageMatrix, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index so a second finger shows up as ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                startX = event.getX();
                startY = event.getY();
                // The drag is measured from this snapshot, not added to each move.
                savedMatrix.set(imageMatrix);
                break;
            // A second finger switches to pinch and records the starting gap, angle and midpoint;
            // the midpoint stays fixed for the whole pinch.
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                oldDistance = spacing(event);
                oldRotation = rotation(event);
                savedMatrix.set(imageMatrix);
                midPointTo(midPoint, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2) {
                    // Rebuilding from the snapshot on each move keeps the result tied to the
                    // gesture start; without it scale and rotation would compound on every event.
                    tempMatrix.set(savedMatrix);

                    // If the finger line started at 10 degrees and is now 40, the image turns 30
                    // degrees about the midpoint.
                    float rotation = rotation(event) - oldRotation;
                    float newDistance = spacing(event);
                    // Doubling the finger gap gives a scale of 2. If both pointers start at the
                    // same spot, oldDistance is 0 and the scale is infinite or NaN.
                    float scale = newDistance / oldDistance;
                    // Scale then rotate, both about the same pivot, so the point under the
                    // fingers' start midpoint stays put.
                    tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    tempMatrix
                            .postRotate(rotation, midPoint.x, midPoint.y);

                    outOfBounds = checkBounds();
                    if (!outOfBounds) {
                        imageMatrix.set(tempMatrix);
                        // Requests a redraw so onDraw picks up the new matrix.
                        invalidate();
                    }
                } else if (mode == 1) {
                    // Offset from the start point: from (50,50) to (80,40) moves the image by
                    // (30,-10).
                    tempMatrix.set(savedMatrix);
                    tempMatrix.postTranslate(event.getX() - startX,
                            event.getY() - startY);

                    outOfBounds = checkBounds();
                    outOfBounds = checkBounds();
                    if (!outOfBounds) {
                        imageMatrix.set(tempMatrix);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; after a pinch the finger still down moves
            // nothing until a new ACTION_DOWN starts a drag.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

}
