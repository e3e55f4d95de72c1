package ua.norteren.android;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ua.norteren.android.ui.MainActivity;

/** The README's start: the app as Android starts it; prints the screen's texts and writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppRun.start().get();
        System.out.println("Screen: " + (AppRun.top(activity) == null ? "-" : AppRun.top(activity).getClass().getSimpleName()));
        for (String text : AppRun.texts(activity)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + AppRun.screenshot(activity, "app-start"));
        assertNotNull(AppRun.top(activity));
    }
}
