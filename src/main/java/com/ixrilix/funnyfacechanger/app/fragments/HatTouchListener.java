package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

/**
 * Swaps the hat button image while pressed and opens the hat picker on release.
 */
class HatTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  HatTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  // 0: pressed, 1: released
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0: 
      fragment.hatsButton.setImageResource(R.drawable.hat_button_selector);
      break;
    case 1: 
      fragment.hatsButton.setImageResource(R.drawable.hat_button);
      fragment.showHatDialog();
      break;
    default: 
      break;
    }
    // Returning false leaves the event to the button's own touch handling as well.
    return false;
  }
}
