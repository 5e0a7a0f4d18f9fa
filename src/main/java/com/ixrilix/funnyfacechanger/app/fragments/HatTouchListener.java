/*
 * Gives the hat button a pressed image while it is touched and, when released, restores its image
 * and opens the hat picker of the owning BottomFragment.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

class HatTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  HatTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      fragment.hatsButton.setImageResource(R.drawable.hat_button_selector);
      break;
    case MotionEvent.ACTION_UP:
      fragment.hatsButton.setImageResource(R.drawable.hat_button);
      fragment.showHatDialog();
      break;
    default: 
      break;
    }
    // Returning false leaves the event to the clickable ImageButton, which holds the gesture so
    // that ACTION_UP is delivered here.
    return false;
  }
}
