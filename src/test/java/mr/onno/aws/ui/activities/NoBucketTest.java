/*
 * Tests S3ViewerActivity against an S3StandIn server that has no buckets, with an active profile
 * naming no fixed or preferred bucket. After launch the screen must show a dialog titled Alert and
 * keep selectedBucket null. A later openDir must leave currentPath empty. The activity is paused,
 * stopped and destroyed at the end so it does not outlive the test.
 */
package mr.onno.aws.ui.activities;

import static mr.onno.aws.ui.activities.BrowserTesting.addProfile;
import static mr.onno.aws.ui.activities.BrowserTesting.clearData;
import static mr.onno.aws.ui.activities.BrowserTesting.latestDialog;
import static mr.onno.aws.ui.activities.BrowserTesting.title;
import static mr.onno.aws.ui.activities.BrowserTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import mr.onno.aws.S3StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The browser on a server without buckets.
 */
@RunWith(RobolectricTestRunner.class)
public class NoBucketTest {
    @Rule
    public final S3StandIn s3 = new S3StandIn();

    @Test
    public void aProfileThatSeesNoBucketGetsTheAlert() throws Exception {
        clearData();
        addProfile("main", s3.url(), null, null, true);
        ActivityController<S3ViewerActivity> controller = Robolectric.buildActivity(S3ViewerActivity.class).setup();

        // The alert follows a background bucket listing, so the looper is pumped until a dialog
        // exists.
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Alert", title(latestDialog()));
        assertNull(controller.get().selectedBucket);
        // A folder opened before any bucket is picked does nothing.
        controller.get().openDir("docs/");
        assertEquals("", controller.get().currentPath);
        controller.pause().stop().destroy();
    }
}
