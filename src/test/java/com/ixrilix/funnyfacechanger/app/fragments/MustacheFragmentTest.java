/*
 * Adds a MustacheFragment to a bare FragmentActivity and checks its grid: eight items, with the
 * last one named by its one-based number.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrilix.funnyfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MustacheFragmentTest {

    @Test
    public void showsItsEightNamedMustaches() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MustacheFragment fragment = new MustacheFragment();
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        GridView grid = (GridView) fragment.getView().findViewById(R.id.mustache_Grid_View);
        assertEquals(8, grid.getAdapter().getCount());
        // Position 7 is the eighth item, hence the 8 in its name.
        TextView name = (TextView) grid.getAdapter().getView(7, null, grid)
                .findViewById(R.id.grid_mustache_name);
        assertEquals("Mushtach 8", name.getText().toString());
    }
}
