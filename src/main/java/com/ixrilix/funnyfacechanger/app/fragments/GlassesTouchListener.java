/*
 * Shows the pressed image on the glasses button during a touch and, on release, restores the
 * normal image and opens the fragment's glasses picker.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

class GlassesTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  GlassesTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      fragment.glassesButton.setImageResource(R.drawable.glasses_button_selector);
      break;
    case MotionEvent.ACTION_UP:
      fragment.glassesButton.setImageResource(R.drawable.glasses_button);
      fragment.showGlassesDialog();
      break;
    default: 
      break;
    }
    // Returning false lets the clickable ImageButton handle the touch too, which keeps the gesture
    // alive until ACTION_UP reaches this listener.
    return false;
  }
}
