/*
 * Checks that ids from the compiled R class resolve, through the application's resource table, to
 * the expected package:type/name strings, with one check each for layout, id, string, style, attr
 * and menu. It also checks that base_url holds the loopback address on port 8070.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checked-in R.java is compiled as it is: the linked resource table must give its ids the same names. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void checkedInIdsNameTheLinkedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getResourceName returns "package:type/entry", so an id that points at a different entry
        // fails by name.
        assertEquals("ua.norteren.android:layout/fragment_login", res.getResourceName(R.layout.fragment_login));
        assertEquals("ua.norteren.android:id/drawer_layout", res.getResourceName(R.id.drawer_layout));
        assertEquals("ua.norteren.android:string/base_url", res.getResourceName(R.string.base_url));
        assertEquals("ua.norteren.android:style/AppTheme", res.getResourceName(R.style.AppTheme));
        assertEquals("ua.norteren.android:attr/color_theme", res.getResourceName(R.attr.color_theme));
        assertEquals("ua.norteren.android:menu/activity_main_drawer", res.getResourceName(R.menu.activity_main_drawer));
        assertEquals("http://127.0.0.1:8070/", res.getString(R.string.base_url));
    }
}
