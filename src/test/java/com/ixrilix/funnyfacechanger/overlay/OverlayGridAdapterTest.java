/*
 * Checks that OverlayGridAdapter pairs each label with the drawable at the same index, and that it
 * reuses a row passed back in, together with its ViewHolder, instead of inflating a new one.
 */
package com.ixrilix.funnyfacechanger.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;

import com.ixrilix.funnyfacechanger.R;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayGridAdapterTest {

    @Test
    public void rowsShowLabelAndIconAndRecycleTheirHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        // Labels and drawable ids are parallel lists: index 0 pairs Hat with hat1, and index 1
        // pairs Beard with beared2.
        OverlayGridAdapter adapter = new OverlayGridAdapter(activity,
                new ArrayList<>(Arrays.asList("Hat", "Beard")),
                new ArrayList<>(Arrays.asList(R.drawable.hat1, R.drawable.beared2)));
        grid.setAdapter(adapter);
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, grid);
        // The first inflation stores a ViewHolder as the row's tag.
        ViewHolder holder = (ViewHolder) row.getTag();
        assertEquals("Hat", holder.label.getText().toString());
        assertEquals(200, ((BitmapDrawable) holder.icon.getDrawable()).getBitmap().getWidth());

        // Passing the row back as convertView must return that same view, rebound to position 1.
        assertSame(row, adapter.getView(1, row, grid));
        assertSame(holder, row.getTag());
        assertEquals("Beard", holder.label.getText().toString());
        // Compared by constant state because the adapter's drawable is a different instance from
        // the one fetched here.
        assertEquals(activity.getResources().getDrawable(R.drawable.beared2, null).getConstantState(),
                holder.icon.getDrawable().getConstantState());
    }
}
