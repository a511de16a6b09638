/*
 * Tests KeySetupActivity through its KeySetupViews against an S3StandIn server with a bucket
 * photos. Helpers open the screen, pick drop-down items as a tap would, fill the form for S3
 * Compatible mode and wait for the sign-in thread. The tests cover which fields each access mode
 * shows and the order of the validation messages. They also cover a sign-in that stores the
 * profile and finishes with RESULT_OK, and a rejected key whose error dialog offers another try or
 * exit.
 */
package mr.onno.aws.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.KeySetupViews;
import mr.onno.aws.S3StandIn;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.ProviderType;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.SimpleEditBox;

/**
 * Adding a profile, against the S3 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KeySetupActivityTest {
    @Rule
    public final S3StandIn s3 = new S3StandIn("photos");

    private static KeySetupViews start() {
        // setup runs create, start and resume, so the form is laid out before the test touches it.
        return Robolectric.buildActivity(KeySetupActivity.class).setup().get().views;
    }

    /** Picks an item of the drop-down as a tap on its list does. */
    private static void choose(SimpleDropDownBox box, int position) {
        AutoCompleteTextView view = box.autoCompleteView;
        // The list must be shown and the looper idled before setListSelection can pick a row.
        // performCompletion then applies that row as a click would.
        view.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        view.setListSelection(position);
        view.performCompletion();
    }

    /** Fills the form for the stand-in in "S3 Compatible" mode. */
    private void fill(KeySetupViews views, String name, String accessKey) {
        views.profileNameBox.setText(name);
        // Position 1 is S3 Compatible, as the first test asserts.
        choose(views.accessModeBox, 1);
        views.endpointBox.setText(s3.url());
        views.accessKeyBox.setText(accessKey);
        views.secretKeyBox.setText(S3StandIn.KEY);
    }

    /** Lets SignInTask's thread work and runs what it posts to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertStopped(KeySetupViews views, SimpleEditBox box, String message) {
        // Each click reruns the checks. The named field must carry the message while the form
        // stays out of its progress state.
        views.loginButton.performClick();
        // String.valueOf turns a missing error into the text null, so the failure still shows a
        // value.
        assertEquals(message, String.valueOf(box.getTextInputLayout().getError()));
        assertEquals(View.GONE, views.progressBar.getVisibility());
        assertEquals(View.VISIBLE, views.loginButton.getVisibility());
    }

    @Test
    public void accessModeShowsTheUrlFieldAndRegionsAreOffered() {
        KeySetupViews views = start();
        assertEquals(View.GONE, views.endpointBox.getVisibility());
        choose(views.accessModeBox, 1);
        assertEquals("S3 Compatible", views.accessModeBox.getText());
        assertEquals(View.VISIBLE, views.endpointBox.getVisibility());
        assertEquals(View.VISIBLE, views.bucketBox.getVisibility());
        assertEquals(View.GONE, views.regionBox.getVisibility());
        choose(views.accessModeBox, 0);
        assertEquals("AWS S3", views.accessModeBox.getText());
        assertEquals(View.GONE, views.endpointBox.getVisibility());
        assertEquals(View.GONE, views.bucketBox.getVisibility());
        assertEquals(View.VISIBLE, views.regionBox.getVisibility());
        ListAdapter regions = views.regionBox.autoCompleteView.getAdapter();
        // 29 regions are offered, with us-east-1 preselected and at index 2.
        assertEquals(29, regions.getCount());
        assertEquals("us-east-1", views.regionBox.getText());
        assertEquals("us-east-1", regions.getItem(2));
    }

    @Test
    public void checksPutTheirMessageOnTheFieldUntilItIsEdited() {
        S3Profile taken = new S3Profile();
        taken.profileName = "taken";
        // A stored profile named taken makes the duplicate-name check fail below.
        Persistence.Companion.getSingleton().getDb().getAccessProfileDao().insert(taken);
        KeySetupViews views = start();
        // Checks run in form order, so with everything empty only the name error shows.
        assertStopped(views, views.profileNameBox, "Please provide a name so that you can easily switch profiles later");
        views.profileNameBox.setText("taken");
        // Editing a field clears its error at once, before any new click.
        assertTrue(TextUtils.isEmpty(views.profileNameBox.getTextInputLayout().getError()));
        assertStopped(views, views.profileNameBox,
                "Another profile with this name already exists, please choose a different profile name");
        views.profileNameBox.setText("checked");
        assertStopped(views, views.accessKeyBox, "Access Key Id is required");
        views.accessKeyBox.setText(S3StandIn.KEY);
        assertTrue(TextUtils.isEmpty(views.accessKeyBox.getTextInputLayout().getError()));
        assertStopped(views, views.secretKeyBox, "Access Secret Key is required");
        views.secretKeyBox.setText(S3StandIn.KEY);
        // The endpoint is required only in S3 Compatible mode, so its check can fail only after
        // the mode is switched.
        choose(views.accessModeBox, 1);
        assertStopped(views, views.endpointBox,
                "Compatible S3 URL is required when S3 Compatible access mode selected");
        views.endpointBox.setText(s3.url());
        assertTrue(TextUtils.isEmpty(views.endpointBox.getTextInputLayout().getError()));
    }

    @Test
    public void goodKeysSignInStoreTheProfileAndFinish() throws Exception {
        KeySetupViews views = start();
        // Persistence lives for the whole test JVM: make this the first profile.
        Persistence.Companion.getSingleton().getDb().getAccessProfileDao().dropAllProfiles();
        // start returns only the views, so the activity is reached through the root view's
        // context.
        Activity activity = (Activity) views.root.getContext();
        fill(views, "local", S3StandIn.KEY);
        views.loginButton.performClick();
        // While signing in, the form fields hide and the progress bar shows.
        assertEquals(View.GONE, views.profileNameBox.getVisibility());
        assertEquals(View.VISIBLE, views.progressBar.getVisibility());
        // Finishing marks success. The sign-in result is posted to the main thread, which waitFor
        // pumps.
        waitFor(activity::isFinishing);
        assertEquals("Sign-In Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        S3Profile profile = Persistence.Companion.getSingleton().getDb().getAccessProfileDao().getAccessProfile("local");
        assertNotNull(profile);
        // As the only profile it gets priority 1, which makes it active.
        assertEquals(1, profile.priority);
        assertEquals(ProviderType.S3_COMPATIBLE, profile.provider);
        assertEquals(s3.url(), profile.compatibleUrl);
        assertEquals(S3StandIn.KEY, profile.accessKeyId);
    }

    @Test
    public void wrongKeysShowTheServersMessageThenTryAgainOrExit() throws Exception {
        KeySetupViews views = start();
        Activity activity = (Activity) views.root.getContext();
        // WRONG is not a key id S3StandIn knows, so sign-in gets the 403 checked below.
        fill(views, "wrong", "WRONG");
        views.loginButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sign-In Error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("403 InvalidAccessKeyId: The AWS Access Key Id you provided does not exist in our records.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button closes the dialog and brings the form back for another try.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, views.profileNameBox.getVisibility());
        assertEquals(View.VISIBLE, views.loginButton.getVisibility());
        assertEquals(View.GONE, views.progressBar.getVisibility());
        views.loginButton.performClick();
        // A second failed attempt shows a new dialog object, which tells it apart from the first.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the error dialog finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
