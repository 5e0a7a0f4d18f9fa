/*
 * Holds the name, image and background views of one grid cell, plus the adapter that filled it in
 * getView.
 */
package com.ixrilix.funnyfacechanger.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridViewHolder
{
  TextView nameView;
  ImageView imageView;
  LinearLayout background;
  final ImageGridAdapter adapter;
  
  public GridViewHolder(ImageGridAdapter paramImageGridAdapter)
  {
    adapter = paramImageGridAdapter;
  }
}
