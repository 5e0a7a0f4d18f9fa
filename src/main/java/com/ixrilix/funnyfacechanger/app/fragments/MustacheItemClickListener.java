/*
 * Handles a tap in the mustache picker grid. It maps the position to a mustache drawable id,
 * stores it in the BottomFragment, passes it to the activity through selectMustache and closes the
 * picker dialog.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixrilix.funnyfacechanger.R;

class MustacheItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BottomFragment fragment;
  final AlertDialog dialog;
  
  MustacheItemClickListener(BottomFragment paramBottomFragment, AlertDialog paramAlertDialog)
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
    // Position n maps to mos(n+1), which equals mustacheIcons[n], so the grid cell and the id sent
    // agree. For example, position 7, the eighth cell, sends R.drawable.mos8. The grid has 20
    // cells, positions 0 to 19, and each has a case here.
    switch (paramInt)
    {
    case 0: 
      fragment.mustacheResId = R.drawable.mos1;
      break;
    case 1: 
      fragment.mustacheResId = R.drawable.mos2;
      break;
    case 2: 
      fragment.mustacheResId = R.drawable.mos3;
      break;
    case 3: 
      fragment.mustacheResId = R.drawable.mos4;
      break;
    case 4: 
      fragment.mustacheResId = R.drawable.mos5;
      break;
    case 5: 
      fragment.mustacheResId = R.drawable.mos6;
      break;
    case 6: 
      fragment.mustacheResId = R.drawable.mos7;
      break;
    case 7: 
      fragment.mustacheResId = R.drawable.mos8;
      break;
    case 8: 
      fragment.mustacheResId = R.drawable.mos9;
      break;
    case 9: 
      fragment.mustacheResId = R.drawable.mos10;
      break;
    case 10: 
      fragment.mustacheResId = R.drawable.mos11;
      break;
    case 11: 
      fragment.mustacheResId = R.drawable.mos12;
      break;
    case 12: 
      fragment.mustacheResId = R.drawable.mos13;
      break;
    case 13: 
      fragment.mustacheResId = R.drawable.mos14;
      break;
    case 14: 
      fragment.mustacheResId = R.drawable.mos15;
      break;
    case 15: 
      fragment.mustacheResId = R.drawable.mos16;
      break;
    case 16: 
      fragment.mustacheResId = R.drawable.mos17;
      break;
    case 17: 
      fragment.mustacheResId = R.drawable.mos18;
      break;
    case 18: 
      fragment.mustacheResId = R.drawable.mos19;
      break;
    case 19: 
      fragment.mustacheResId = R.drawable.mos20;
      break;
    // Any other position leaves mustacheResId at its previous value, which is 0 before the first
    // pick.
    default: 
      break;
    }
    ((AccessoryListener)fragment.getActivity()).selectMustache(fragment.mustacheResId);
    dialog.dismiss();
  }
}
