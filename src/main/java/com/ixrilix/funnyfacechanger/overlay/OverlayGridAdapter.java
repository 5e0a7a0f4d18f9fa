/*
 * Feeds a grid from two parallel lists. Each cell inflates gridview_row once, then is reused
 * through a ViewHolder, and gets the label and icon at the same position.
 */
package com.ixrilix.funnyfacechanger.overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.funnyfacechanger.R;

import java.util.ArrayList;

public class OverlayGridAdapter extends BaseAdapter {

/**
 * Raw lists: labels must hold Strings and icons Integer drawable IDs at matching positions; icons
 * needs at least as many entries as labels or getView throws.
 */
private ArrayList labels, icons;

private Activity activity;

public OverlayGridAdapter(Activity activity, ArrayList labelIn, ArrayList iconIn) {
labels = labelIn;
icons = iconIn;
this.activity = activity;
}

public String getLabel(int index) { return (String)labels.get(index); }

/**
 * The count comes from labels alone.
 */
@Override
public int getCount() { return labels.size(); }

@Override
public Object getItem(int position) { return getLabel(position); }

/**
 * Every item reports ID 0.
 */
@Override
public long getItemId(int position) { return 0; }

@Override
public View getView(int position, View convertView, ViewGroup parent) {
ViewHolder holder;
LayoutInflater inflator = activity.getLayoutInflater();
// A null convertView means no recycled cell exists, so one is inflated and its views are looked up
// once and cached in the tag.
if (convertView == null) {
holder = new ViewHolder();
// Inflated with no parent, so it is not attached here; the grid adds it.
convertView = inflator.inflate(R.layout.gridview_row, null);

holder.label = (TextView)convertView.findViewById(R.id.textView1);
holder.icon = (ImageView)convertView.findViewById(R.id.imageView1);

convertView.setTag(holder);
}
else {
holder = (ViewHolder)convertView.getTag();
}

// Recycled or new, each cell is rebound here, so stale data from a reused cell is overwritten.
holder.label.setText((CharSequence) labels.get(position));
holder.icon.setImageResource((Integer)icons.get(position));

return convertView;

}

}
