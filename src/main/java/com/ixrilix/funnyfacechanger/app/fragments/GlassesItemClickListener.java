/*
 * Handles a tap in the glasses picker grid. It turns the tapped position into a glasses drawable
 * id and stores it in the BottomFragment. It then hands the id to the hosting activity through
 * selectGlasses and closes the dialog it was built with.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixrilix.funnyfacechanger.R;

class GlassesItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * fragment gives access to glassesResId and the hosting activity. dialog is the picker that this
   * listener closes after a pick.
   */
  final BottomFragment fragment;
  final AlertDialog dialog;
  
  GlassesItemClickListener(BottomFragment paramBottomFragment, AlertDialog paramAlertDialog)
  {
    fragment = paramBottomFragment;
    dialog = paramAlertDialog;
  }
  
  /**
   * The object from fragment.getActivity() must implement AccessoryListener, or the cast throws
   * ClassCastException before the dialog is dismissed.
   */
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position n maps to glass(n+1), which equals glassesIcons[n], so the id sent matches the
    // thumbnail that was tapped. For example, the third cell is position 2 and sends
    // R.drawable.glass3. The grid has 26 cells, positions 0 to 25, and each has a case here.
    switch (paramInt)
    {
    case 0: 
      fragment.glassesResId = R.drawable.glass1;
      break;
    case 1: 
      fragment.glassesResId = R.drawable.glass2;
      break;
    case 2: 
      fragment.glassesResId = R.drawable.glass3;
      break;
    case 3: 
      fragment.glassesResId = R.drawable.glass4;
      break;
    case 4: 
      fragment.glassesResId = R.drawable.glass5;
      break;
    case 5: 
      fragment.glassesResId = R.drawable.glass6;
      break;
    case 6: 
      fragment.glassesResId = R.drawable.glass7;
      break;
    case 7: 
      fragment.glassesResId = R.drawable.glass8;
      break;
    case 8: 
      fragment.glassesResId = R.drawable.glass9;
      break;
    case 9: 
      fragment.glassesResId = R.drawable.glass10;
      break;
    case 10: 
      fragment.glassesResId = R.drawable.glass11;
      break;
    case 11: 
      fragment.glassesResId = R.drawable.glass12;
      break;
    case 12: 
      fragment.glassesResId = R.drawable.glass13;
      break;
    case 13: 
      fragment.glassesResId = R.drawable.glass14;
      break;
    case 14: 
      fragment.glassesResId = R.drawable.glass15;
      break;
    case 15: 
      fragment.glassesResId = R.drawable.glass16;
      break;
    case 16: 
      fragment.glassesResId = R.drawable.glass17;
      break;
    case 17: 
      fragment.glassesResId = R.drawable.glass18;
      break;
    case 18: 
      fragment.glassesResId = R.drawable.glass19;
      break;
    case 19: 
      fragment.glassesResId = R.drawable.glass20;
      break;
    case 20: 
      fragment.glassesResId = R.drawable.glass21;
      break;
    case 21: 
      fragment.glassesResId = R.drawable.glass22;
      break;
    case 22: 
      fragment.glassesResId = R.drawable.glass23;
      break;
    case 23: 
      fragment.glassesResId = R.drawable.glass24;
      break;
    case 24: 
      fragment.glassesResId = R.drawable.glass25;
      break;
    case 25: 
      fragment.glassesResId = R.drawable.glass26;
      break;
    // A position outside 0 to 25 leaves glassesResId unchanged, so the previous pick is sent
    // again, or 0 if nothing was picked yet.
    default: 
      break;
    }
    ((AccessoryListener)fragment.getActivity()).selectGlasses(fragment.glassesResId);
    dialog.dismiss();
  }
}
