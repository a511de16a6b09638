/*
 * Starts SplashActivity, advances the main looper past its delay and reads which activity it
 * launched, once with no stored profile and once with one. Data is cleared before each test, so
 * the choice rests only on the profile added there.
 */
package mr.onno.aws.ui.activities;

import static mr.onno.aws.ui.activities.BrowserTesting.addProfile;
import static mr.onno.aws.ui.activities.BrowserTesting.clearData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After its delay the splash hands over to key setup or to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        clearData();
    }

    private static String next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs two seconds of posted main-thread work, enough for the handoff the tests expect.
        // The splash must also be finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutAProfileTheSplashOpensKeySetup() {
        assertEquals(KeySetupActivity.class.getName(), next());
    }

    @Test
    public void withAProfileTheSplashOpensTheBrowser() {
        addProfile("main", "http://127.0.0.1:9", null, null, true);
        assertEquals(S3ViewerActivity.class.getName(), next());
    }
}
