/*
 * Holds a grid cell's label and icon views so a recycled cell skips new lookups.
 */
package com.ixrilix.funnyfacechanger.overlay;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
public TextView label;
public ImageView icon;
}
