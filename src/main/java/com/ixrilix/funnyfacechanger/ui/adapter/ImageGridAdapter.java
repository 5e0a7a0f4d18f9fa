/*
 * Feeds a GridView from two parallel arrays: labels and drawable ids. The cell count comes from
 * the id array. Each cell is inflated from grid_item_layout and shows names[i] with the image
 * imageIds[i].
 */
package com.ixrilix.funnyfacechanger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilix.funnyfacechanger.R;

public class ImageGridAdapter
  extends BaseAdapter
{
  private LayoutInflater inflater = null;
  int[] imageIds;
  String[] names;
  Context context;
  
  public ImageGridAdapter(Context paramContext, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    context = paramContext;
    imageIds = paramArrayOfInt;
    names = paramArrayOfString;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    inflater = (LayoutInflater)paramContext.getSystemService("layout_inflater");
  }
  
  public int getCount()
  {
    // Because the count follows imageIds, names must be at least as long, or getView throws
    // ArrayIndexOutOfBoundsException.
    return imageIds.length;
  }
  
  public Object getItem(int paramInt)
  {
    // The item is just the boxed position. The click listeners shown here work from the position
    // alone.
    return Integer.valueOf(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Every call builds a new holder and a new cell. paramView is not reused, and the holder is
    // not stored on the view.
    GridViewHolder localGridViewHolder = new GridViewHolder(this);
    View localView = inflater.inflate(R.layout.grid_item_layout, null);
    localGridViewHolder.nameView = ((TextView)localView.findViewById(R.id.grid_mustache_name));
    localGridViewHolder.imageView = ((ImageView)localView.findViewById(R.id.grid_mustache));
    localGridViewHolder.background = ((LinearLayout)localView.findViewById(R.id.grid_item_bg));
    localGridViewHolder.nameView.setText(names[paramInt]);
    localGridViewHolder.imageView.setImageResource(imageIds[paramInt]);
    return localView;
  }
}
