/*
 * Starts LauncherActivity in a native-graphics sandbox, waits for it to start MainActivity, checks
 * that the main fragment container exists, and saves a screenshot of the main screen.
 */
package com.tordetra;

import static org.junit.Assert.assertNotNull;

import com.tordetra.ui.activity.LauncherActivity;
import com.tordetra.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: LauncherActivity through the splash to MainActivity, with a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void splashOpensMainScreen() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = next(launcher, MainActivity.class);
        assertNotNull(main.findViewById(R.id.main_fragment_container));
        // Prints the absolute PNG path so the screenshot can be found after the run.
        System.out.println("screenshot: " + screenshot(main, "main").getAbsolutePath());
    }
}
