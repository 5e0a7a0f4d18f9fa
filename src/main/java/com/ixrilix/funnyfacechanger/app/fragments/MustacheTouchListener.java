/*
 * Shows the pressed image on the mustache button while it is touched and, on release, puts back
 * the normal image and opens the mustache picker.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

class MustacheTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  MustacheTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      fragment.mostacheButton.setImageResource(R.drawable.mostache_button_selector);
      break;
    case MotionEvent.ACTION_UP:
      fragment.mostacheButton.setImageResource(R.drawable.mostache_button);
      fragment.showMustacheDialog();
      break;
    default: 
      break;
    }
    // Returning false lets the clickable ImageButton process the event as well, which keeps the
    // gesture and brings ACTION_UP back here.
    return false;
  }
}
