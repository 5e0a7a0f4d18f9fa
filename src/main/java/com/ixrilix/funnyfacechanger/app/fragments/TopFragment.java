/*
 * Inflates the top bar of four remove buttons (mustache, glasses, hat and beard) and attaches a
 * separate touch listener to each. Every listener gets this fragment so it can reach the button
 * fields.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ixrilix.funnyfacechanger.R;

public class TopFragment
  extends Fragment
{
  /**
   * Package-private so the remove listeners in this package can reach the buttons through the
   * fragment.
   */
  ImageButton removeMustacheButton;
  ImageButton removeGlassesButton;
  ImageButton removeHatButton;
  ImageButton removeBeardButton;
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Inflated with a null parent, so the root's layout_ attributes are not resolved against
    // paramViewGroup. The returned view is attached by the fragment framework.
    View localView = paramLayoutInflater.inflate(R.layout.top_fragment_layout, null);
    removeMustacheButton = ((ImageButton)localView.findViewById(R.id.removemostach));
    removeGlassesButton = ((ImageButton)localView.findViewById(R.id.removeglasses));
    removeHatButton = ((ImageButton)localView.findViewById(R.id.removehats));
    removeBeardButton = ((ImageButton)localView.findViewById(R.id.removebread));
    removeMustacheButton.setOnTouchListener(new RemoveMustacheTouchListener(this));
    removeGlassesButton.setOnTouchListener(new RemoveGlassesTouchListener(this));
    removeHatButton.setOnTouchListener(new RemoveHatTouchListener(this));
    removeBeardButton.setOnTouchListener(new RemoveBeardTouchListener(this));
    return localView;
  }
}
