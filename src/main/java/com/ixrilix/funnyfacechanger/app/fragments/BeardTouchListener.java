/*
 * Swaps the beard button's image while it is held down and opens the beard picker of the owning
 * BottomFragment when the finger lifts.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.funnyfacechanger.R;

class BeardTouchListener
  implements View.OnTouchListener
{
  final BottomFragment fragment;
  
  BeardTouchListener(BottomFragment paramBottomFragment)
  {
    fragment = paramBottomFragment;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      fragment.beardButton.setImageResource(R.drawable.beared_button_selector);
      break;
    case MotionEvent.ACTION_UP:
      fragment.beardButton.setImageResource(R.drawable.beared_button);
      fragment.showBeardDialog();
      break;
    default: 
      break;
    }
    // Returning false lets the clickable ImageButton handle the event as well, so it keeps the
    // gesture and the later ACTION_UP reaches this listener.
    return false;
  }
}
