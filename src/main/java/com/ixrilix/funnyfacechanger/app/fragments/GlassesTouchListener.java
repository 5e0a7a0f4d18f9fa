package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

/**
 * Swaps the glasses button image while pressed and opens the glasses picker on release.
 */
class GlassesTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  GlassesTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  // 0: pressed, 1: released
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0: 
      fragment.glassesButton.setImageResource(R.drawable.glasses_button_selector);
      break;
    case 1: 
      fragment.glassesButton.setImageResource(R.drawable.glasses_button);
      fragment.showGlassesDialog();
      break;
    default: 
      break;
    }
    // Returning false leaves the event to the button's own touch handling as well.
    return false;
  }
}
