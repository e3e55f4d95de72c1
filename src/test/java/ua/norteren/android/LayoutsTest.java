/*
 * Inflates every generated view-binding class found next to ActivityMainBinding, then a fixed list
 * of layouts through a plain inflater, all inside a Robolectric activity themed with AppTheme.
 * Binding classes are found by listing the compiled class directory. Each is loaded by name and
 * driven by reflection through its static three-argument inflate and its getRoot. Failures are
 * gathered instead of thrown, so one run reports every broken binding at once.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every checked-in binding inflates its layout with the app's theme and binds; the direct layouts inflate too. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingAndDirectLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // Set before the inflater is taken from the activity, so views that resolve theme
        // attributes while inflating see the app theme.
        activity.setTheme(R.style.AppTheme);
        // the QR scanner views open the camera as they inflate
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        // Resolving one known binding class as a resource yields its directory. This works only
        // while the test classes sit in a directory on disk rather than inside a jar.
        File dir = new File(LayoutsTest.class.getClassLoader()
                .getResource("ua/norteren/android/databinding/ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        // Every binding class name ends in "Binding.class". Other compiled classes in the same
        // directory, such as nested or helper classes, are skipped.
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("ua.norteren.android.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                // With attachToRoot false, parent only supplies layout params and the root view is
                // not added to it, so one parent serves every layout.
                assertNotNull(type.getMethod("getRoot").invoke(inflate.invoke(null, inflater, parent, false)));
                count++;
            } catch (Exception e) {
                // Reflection wraps anything thrown inside inflate in an InvocationTargetException,
                // so its cause is recorded when present.
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Comparing to the empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failed));
        // Guards against a listing that finds fewer bindings than expected, which would otherwise
        // pass with little or nothing inflated.
        assertEquals(81, count);

        int[] direct = {R.layout.cluster_view, R.layout.item_bucket_goods, R.layout.item_card, R.layout.item_custom_spinner,
                R.layout.item_gas_station, R.layout.item_refuel_goods, R.layout.item_refuel_info,
                R.layout.layout_operation_details, R.layout.layout_tab, R.layout.layout_user_agreements};
        for (int layout : direct) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
        // Inflated again on its own to look up the delete button and the card-number text inside
        // the card item.
        View card = inflater.inflate(R.layout.item_card, parent, false);
        assertTrue(card.findViewById(R.id.imb_delete) != null && card.findViewById(R.id.text_card_number) != null);
    }
}
