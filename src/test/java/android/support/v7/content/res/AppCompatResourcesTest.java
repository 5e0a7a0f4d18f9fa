/*
 * Checks AppCompatResources under Robolectric, once on the platform path and once with SDK_INT
 * forced to 22, so the cache path must inflate the list and then return that same object.
 */
package android.support.v7.content.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.ixrilix.funnyfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppCompatResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertPrimaryText(ColorStateList list) {
        // The negated state_enabled asks for the color of the disabled state.
        assertEquals(0xde000000, list.getDefaultColor());
        assertEquals(0x39000000, list.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
    }

    @Test
    public void resolvesColorStateListsAndDrawables() {
        assertPrimaryText(AppCompatResources.getColorStateList(context, R.color.abc_primary_text_material_light));
        // The drawable goes through AppCompatDrawableManager; mos1 decodes 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) AppCompatResources.getDrawable(context, R.drawable.mos1)).getBitmap().getWidth());
    }

    @Test
    public void belowApi23InflatesOnceThenServesTheCache() {
        int sdk = Build.VERSION.SDK_INT;
        // Setting SDK_INT by reflection sends getColorStateList into its pre-23 branch within this
        // test's JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ColorStateList first = AppCompatResources.getColorStateList(context, R.color.abc_primary_text_material_light);
            assertPrimaryText(first);
            // assertSame rather than assertEquals, so the second call must come from the cache and
            // not from a second inflation.
            assertSame(first, AppCompatResources.getColorStateList(context, R.color.abc_primary_text_material_light));
        } finally {
            // Restored in finally so later tests see the real level even when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
