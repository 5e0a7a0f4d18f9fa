/*
 * Touch handler for the remove-glasses button. Going down swaps in the pressed image; lifting
 * swaps back and passes null to the host activity's OverlayCallback.setGlasses to clear the
 * glasses. Other actions are ignored.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

class RemoveGlassesTouchListener implements View.OnTouchListener {
    final TopFragment topFragment;

    RemoveGlassesTouchListener(TopFragment topFragment) {
        this.topFragment = topFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                topFragment.removeGlassesButton.setImageResource(R.drawable.remove_glasses_button_selector);
                break;
            case MotionEvent.ACTION_UP:
                topFragment.removeGlassesButton.setImageResource(R.drawable.remove_glasses_button);
                // The host activity must be an OverlayCallback, or this cast throws
                // ClassCastException.
                final OverlayCallback overlayCallback = (OverlayCallback) topFragment.getActivity();
                overlayCallback.setGlasses(null);
                break;
        }
        // False means the listener does not consume the event, so the view still handles it.
        return false;
    }
}
