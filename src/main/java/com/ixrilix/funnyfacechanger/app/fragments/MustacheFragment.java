/*
 * Shows the mustache choices as a grid. On view creation it inflates the layout, finds the
 * GridView and gives it an ImageGridAdapter built from two static arrays of labels and icon
 * drawables.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixrilix.funnyfacechanger.R;
import com.ixrilix.funnyfacechanger.ui.adapter.ImageGridAdapter;

public class MustacheFragment extends Fragment {

    /**
     * Set in onCreateView; null until the view has been created.
     */
    GridView mustacheGrid;
    /**
     * Index i here labels the icon at index i of mustacheIcons; both arrays hold eight entries.
     */
    public static String[] mustacheNames = {"Mushtach 1", "Mushtach 2", "Mushtach 3", "Mushtach 4", "Mushtach 5",
            "Mushtach 6", "Mushtach 7", "Mushtach 8"};

    /**
     * Drawable resource IDs in the same order as mustacheNames.
     */
    public static int[] mustacheIcons = {R.drawable.mos1,
            R.drawable.mos2, R.drawable.mos3, R.drawable.mos4, R.drawable.mos5,
            R.drawable.mos6, R.drawable.mos7,
            R.drawable.mos8

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mustache_fragment_layout,
                container, false);
        mustacheGrid = (GridView) view.findViewById(R.id.mustache_Grid_View);
        // Both static arrays are passed together, so adding a mustache means adding to both at the
        // same index.
        mustacheGrid.setAdapter(new ImageGridAdapter(getActivity(),
                mustacheNames, mustacheIcons));
        return view;
    }

}
