/*
 * Drives S3ViewerActivity under Robolectric against the S3StandIn rule, whose buckets music and
 * photos the profiles reach through s3.url(). Each test clears stored data, adds profiles through
 * the BrowserTesting helpers, starts the activity and waits for its listing. It then clicks rows,
 * buttons, popups or drawer items and checks the shown list, the activity's fields, the database
 * and the objects on the server. Listings arrive asynchronously, so every reloading action
 * captures the adapter shown before and hands it to waitForList, which returns the
 * ObjectListAdapter of the new listing. The controller kept by start() lets tearDown take the
 * activity down after each test.
 */
package mr.onno.aws.ui.activities;

import static mr.onno.aws.ui.activities.BrowserTesting.NEGATIVE;
import static mr.onno.aws.ui.activities.BrowserTesting.POSITIVE;
import static mr.onno.aws.ui.activities.BrowserTesting.addProfile;
import static mr.onno.aws.ui.activities.BrowserTesting.adapter;
import static mr.onno.aws.ui.activities.BrowserTesting.clearData;
import static mr.onno.aws.ui.activities.BrowserTesting.click;
import static mr.onno.aws.ui.activities.BrowserTesting.clickPopupItem;
import static mr.onno.aws.ui.activities.BrowserTesting.dao;
import static mr.onno.aws.ui.activities.BrowserTesting.editText;
import static mr.onno.aws.ui.activities.BrowserTesting.latestDialog;
import static mr.onno.aws.ui.activities.BrowserTesting.message;
import static mr.onno.aws.ui.activities.BrowserTesting.names;
import static mr.onno.aws.ui.activities.BrowserTesting.popupItem;
import static mr.onno.aws.ui.activities.BrowserTesting.row;
import static mr.onno.aws.ui.activities.BrowserTesting.settle;
import static mr.onno.aws.ui.activities.BrowserTesting.title;
import static mr.onno.aws.ui.activities.BrowserTesting.waitForList;
import static mr.onno.aws.ui.activities.BrowserTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.browser.ObjectListAdapter;
import app.dispatch.Dispatcher;
import mr.onno.aws.R;
import mr.onno.aws.S3StandIn;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.ui.activities.profile_manager.NavTest;
import mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The browser against the S3 stand-in, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class S3ViewerActivityTest {
    /**
     * The tests expect music before photos in the spinner, which makes music the fallback pick
     * whenever no preferred bucket applies.
     */
    @Rule
    public final S3StandIn s3 = new S3StandIn("music", "photos");

    /**
     * Set only by start(). It stays null in tests that build a different activity, and tearDown
     * then skips it.
     */
    private ActivityController<S3ViewerActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Profiles left from an earlier test would change which screen and bucket appear, so every
        // test begins with clearData.
        clearData();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the remaining lifecycle steps so the activity is destroyed before the next test
            // builds another.
            controller.pause().stop().destroy();
        }
    }

    private S3ViewerActivity start() {
        // setup() takes the activity through create, start and resume, which is where its first
        // load begins.
        controller = Robolectric.buildActivity(S3ViewerActivity.class).setup();
        return controller.get();
    }

    /** The browser with its first listing shown. */
    private S3ViewerActivity browse() {
        S3ViewerActivity activity = start();
        // Passes null because no listing has been shown yet.
        waitForList(activity, null);
        settle(activity);
        return activity;
    }

    /**
     * Fails with "nothing started" when the activity launched nothing, so a missing launch shows
     * as an assertion rather than a NullPointerException.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent.getComponent().getClassName();
    }

    /**
     * Clicks the first child of the named row, which is the part a folder binding makes clickable.
     * It then waits for the listing that replaces the adapter captured before the click.
     */
    private ObjectListAdapter open(S3ViewerActivity activity, String folder) {
        Object before = activity.binding.objectList.getAdapter();
        ((ViewGroup) row(activity, folder)).getChildAt(0).performClick();
        return waitForList(activity, before);
    }

    /**
     * Fires the refresh listener the activity registered on the SwipeRefreshLayout, as a pull-down
     * would, by reading the private mListener field through reflection.
     */
    private static void pullDown(S3ViewerActivity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Switching the spinner on first lets the test check afterwards that the activity switches
        // it off once the reload ends.
        activity.binding.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.binding.refreshLayout)).onRefresh();
    }

    // No profile yet: the setup screen
    @Test
    public void noProfileShowsSetupWhoseButtonLeadsToKeySetupAndBack() {
        S3ViewerActivity activity = start();
        // With no stored profile, the activity shows the setup view instead of any listing.
        assertEquals(S3ViewerActivity.VIEW_SETUP, activity.viewState);

        activity.findViewById(R.id.gotoProfileManagerButton).performClick();
        // The button starts key setup for a result, so the return from it is delivered below with
        // receiveResult.
        Intent keySetup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KeySetupActivity.class.getName(), keySetup.getComponent().getClassName());

        // The arguments are name, address, fixed bucket, preferred bucket and whether the profile
        // is the chosen one, as these tests use them. The profile is stored before the result
        // arrives so that the activity finds it on return.
        addProfile("main", s3.url(), null, null, true);
        shadowOf(activity).receiveResult(keySetup, Activity.RESULT_OK, null);
        waitForList(activity, null);
        assertEquals(S3ViewerActivity.VIEW_BUCKETS, activity.viewState);
    }

    // The bucket choice
    @Test
    public void bucketsFillTheSpinnerAndThePreferredOneIsPicked() {
        addProfile("main", s3.url(), null, "photos", true);
        S3ViewerActivity activity = browse();
        // Both of the server's buckets appear. The stored preferred bucket, photos, is selected
        // even though music comes first.
        assertEquals(2, activity.binding.bucketSelector.getCount());
        assertEquals("photos", activity.binding.bucketSelector.getSelectedItem());
        assertEquals("photos", activity.selectedBucket.getName());
    }

    @Test
    public void withoutAPreferredBucketTheFirstIsPicked() {
        addProfile("main", s3.url(), null, null, true);
        S3ViewerActivity activity = browse();
        assertEquals("music", activity.binding.bucketSelector.getSelectedItem());
        assertEquals("music", activity.selectedBucket.getName());
    }

    @Test
    public void aFixedBucketIsTheOnlyOneShown() {
        // The third argument fixes the profile to photos, so the spinner holds one entry although
        // the server has two buckets.
        addProfile("main", s3.url(), "photos", null, true);
        S3ViewerActivity activity = browse();
        assertEquals(1, activity.binding.bucketSelector.getCount());
        assertEquals("photos", activity.selectedBucket.getName());
    }

    // Picking a bucket
    @Test
    public void pickingABucketListsItsRootAndStoresIt() throws Exception {
        S3Profile profile = addProfile("main", s3.url(), null, null, true);
        s3.put("photos", "cat.jpg", "meow".getBytes());
        S3ViewerActivity activity = browse();
        Object before = activity.binding.objectList.getAdapter();

        // Position 1 is photos, after music. Changing the selection starts a listing of that
        // bucket's root.
        activity.binding.bucketSelector.setSelection(1);
        waitForList(activity, before);
        settle(activity);
        ObjectListAdapter list = adapter(activity);

        assertEquals(Collections.singletonList("cat.jpg"), names(list));
        // The picked bucket is written back as the profile's preferred bucket, which is what the
        // preferred-bucket test reads on start.
        assertEquals("photos", dao().getAccessProfile(profile.profileId).preferredBucket);
    }

    // Folders, back and refresh
    @Test
    public void foldersOpenAndBackGoesUp() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        s3.put("photos", "b.txt", "bb".getBytes());
        s3.put("photos", "2024/a.jpg", "aaa".getBytes());
        S3ViewerActivity activity = browse();
        // The key 2024/a.jpg shows at the root as the folder 2024/, listed before the file b.txt.
        // The root path reads as /.
        assertEquals(Arrays.asList("2024/", "b.txt"), names(adapter(activity)));
        assertEquals("/", activity.binding.pathText.getText().toString());

        ObjectListAdapter inside = open(activity, "2024/");
        assertEquals(Collections.singletonList("a.jpg"), names(inside));
        // Inside a folder, the path text shows the prefix itself, with no leading slash.
        assertEquals("2024/", activity.binding.pathText.getText().toString());
        View row = row(activity, "a.jpg");
        String details = ((android.widget.TextView) row.findViewById(R.id.detailText)).getText().toString();
        // a.jpg holds the three bytes "aaa", so its details read 3 B after the storage class. The
        // rest of the line is not checked.
        assertTrue(details, details.startsWith("STANDARD · 3 B · "));

        // Both the back button and, below, the system back go one folder up to the empty root
        // prefix.
        activity.binding.backButton.performClick();
        waitForList(activity, inside);
        assertEquals("", activity.currentPath);

        open(activity, "2024/");
        Object before = activity.binding.objectList.getAdapter();
        activity.onBackPressed();
        waitForList(activity, before);
        assertEquals("", activity.currentPath);
    }

    @Test
    public void pullDownReloadsAndTheCacheServesReopenedFolders() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        s3.put("photos", "2024/a.jpg", "aaa".getBytes());
        S3ViewerActivity activity = browse();
        open(activity, "2024/");
        // This object is added after the folder was listed, so a listing served from the cache
        // will not show it.
        s3.put("photos", "2024/b.jpg", "bbb".getBytes());

        activity.binding.backButton.performClick();
        waitForList(activity, adapter(activity));
        // Reopening 2024/ still shows only a.jpg, which shows that the earlier listing was reused
        // rather than fetched again.
        assertEquals(Collections.singletonList("a.jpg"), names(open(activity, "2024/")));

        Object before = adapter(activity);
        // A pull-down fetches the folder again, now with both files, and the refreshing state must
        // be off afterwards.
        pullDown(activity);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), names(waitForList(activity, before)));
        assertFalse(activity.binding.refreshLayout.isRefreshing());
    }

    // Create folder
    @Test
    public void createFolderMakesAFolderKeyUnderThePath() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        s3.put("photos", "2024/a.jpg", "aaa".getBytes());
        S3ViewerActivity activity = browse();
        open(activity, "2024/");
        Object before = adapter(activity);

        // The free button opens a name dialog. The name raw becomes the key 2024/raw/ under the
        // current prefix.
        activity.binding.freeButton.performClick();
        AlertDialog dialog = latestDialog();
        editText(dialog.getWindow().getDecorView()).setText("raw");
        click(dialog, POSITIVE);

        // The new folder is listed ahead of the existing file.
        assertEquals(Arrays.asList("raw/", "a.jpg"), names(waitForList(activity, before)));
        // The key is also checked on the server, through the Dispatcher's client, by listing with
        // the folder's own key as the prefix.
        List<ObjectSummary> onServer = Dispatcher.getInstance().getClient()
                .listObjects("photos", "2024/raw/").getObjectSummaries();
        assertEquals("2024/raw/", onServer.get(0).getKey());
    }

    // Delete
    @Test
    public void deleteAsksFirstThenRemovesTheObject() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        s3.put("photos", "a.jpg", "aaa".getBytes());
        s3.put("photos", "b.jpg", "bbb".getBytes());
        S3ViewerActivity activity = browse();

        // Delete is reached through the row's more button and its popup menu.
        row(activity, "a.jpg").findViewById(R.id.moreButton).performClick();
        clickPopupItem("Delete");
        AlertDialog confirm = latestDialog();
        assertEquals("Confirm", title(confirm));
        // Cancelling the confirmation must leave both objects on the server.
        click(confirm, NEGATIVE);
        assertEquals(2, Dispatcher.getInstance().getClient().listObjects("photos", "").getObjectSummaries().size());

        Object before = adapter(activity);
        row(activity, "a.jpg").findViewById(R.id.moreButton).performClick();
        clickPopupItem("Delete");
        // Confirming removes the object, reloads the list and shows a toast.
        click(latestDialog(), POSITIVE);
        assertEquals(Collections.singletonList("b.jpg"), names(waitForList(activity, before)));
        assertEquals("Object Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Dispatcher.getInstance().getClient().listObjects("photos", "").getObjectSummaries().size());
    }

    // Object details
    @Test
    public void tappingAFileOpensItsDetails() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        s3.put("photos", "a.jpg", "aaa".getBytes());
        S3ViewerActivity activity = browse();

        // A click on the whole file row, rather than on a folder's first child, opens the detail
        // screen.
        row(activity, "a.jpg").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(S3ObjectDetailActivity.class.getName(), started(activity));
        // The tapped object is handed over through the static objectSummary field.
        assertEquals("a.jpg", S3ObjectDetailActivity.objectSummary.getKey());
    }

    // Switch profile
    @Test
    public void switchProfileMakesTheChosenOneActive() {
        addProfile("main", s3.url(), null, "photos", true);
        // The second profile is not the chosen one and is fixed to music, so switching to it
        // changes both the bucket and the spinner size.
        S3Profile other = addProfile("other", s3.url(), "music", null, false);
        S3ViewerActivity activity = browse();

        activity.binding.gridButton.performClick();
        clickPopupItem("Switch Profile");
        assertTrue(popupItem("main").isChecked());
        assertFalse(popupItem("other").isChecked());
        clickPopupItem("other");

        // The reload after switching is awaited until music is selected and is the only spinner
        // entry.
        waitUntil("the other profile's bucket", () -> activity.selectedBucket != null
                && activity.selectedBucket.getName().equals("music") && activity.binding.bucketSelector.getCount() == 1);
        // The picked profile becomes the top-priority profile in the database.
        assertEquals(other.profileId, dao().getTopPriorityProfile().profileId);

        activity.binding.gridButton.performClick();
        clickPopupItem("Settings");
        assertEquals(ProfileManagerActivity.class.getName(), started(activity));
    }

    // The drawer
    @Test
    public void theDrawerOpensEachScreen() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        S3ViewerActivity activity = browse();

        activity.binding.burger.performClick();
        // Robolectric draws nothing, so the drawer's slide is moved on here.
        waitUntil("the drawer", () -> {
            activity.binding.drawerLayout.computeScroll();
            return activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        });

        // Each entry pairs a drawer menu id with the activity it must start. nav_settings comes
        // last so that intent is left holding the profile manager's intent, which receives the
        // result at the end.
        Object[][] items = {
                {R.id.nav_offline, OfflineFilesActivity.class}, {R.id.nav_transfer, PlainTransferActivity.class},
                {R.id.nav_navtest, NavTest.class}, {R.id.nav_contact, WebBrowserActivity.class},
                {R.id.nav_cloudly, WebBrowserActivity.class}, {R.id.nav_settings, ProfileManagerActivity.class}};
        Intent intent = null;
        for (Object[] item : items) {
            activity.binding.drawerMenu.getMenu().performIdentifierAction((Integer) item[0], 0);
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), intent.getComponent().getClassName());
            // Both web entries open WebBrowserActivity with an https address in the url extra.
            if (item[1] == WebBrowserActivity.class) {
                assertTrue(intent.getStringExtra("url").startsWith("https://"));
            }
        }

        // With no app able to take a mailto intent, the feedback item shows a toast.
        activity.binding.drawerMenu.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        assertEquals("Couldn't find an email app and account", ShadowToast.getTextOfLatestToast());
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        // Registering one activity for ACTION_SENDTO with a mailto URI makes the same item start a
        // chooser instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")), mail);
        activity.binding.drawerMenu.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the profile manager with every profile deleted.
        dao().dropAllProfiles();
        // Returning from the profile manager after all profiles are dropped brings back the setup
        // view.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(S3ViewerActivity.VIEW_SETUP, activity.viewState);
    }

    @Test
    public void webBrowserLoadsTheUrlGiven() {
        // The url extra is the address the WebView is expected to load.
        WebBrowserActivity web = Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent().putExtra("url", "https://vendor.example/contact/")).setup().get();
        assertEquals("https://vendor.example/contact/",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // Listing errors
    @Test
    public void aFailedListingShowsTheErrorAndStopsLoading() throws Exception {
        int closed;
        // Binding port 0 takes a free port. Closing the socket leaves that port with nothing
        // listening, so the profile's connections are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        addProfile("main", "http://127.0.0.1:" + closed, "photos", null, true);
        S3ViewerActivity activity = start();
        // The error dialog appears asynchronously, so the test waits for any dialog before reading
        // it.
        waitUntil("the error", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        settle(activity);

        AlertDialog error = latestDialog();
        assertEquals("Error", title(error));
        // The message carries the connection error text, and both the loading view and the refresh
        // spinner must be off.
        assertTrue(message(error), message(error).contains("Connection refused"));
        assertEquals(View.GONE, activity.binding.listLoading.getVisibility());
        assertFalse(activity.binding.refreshLayout.isRefreshing());
    }

    // Rule: the parent-path walk
    @Test
    public void upGoesOneFolderAtATimeAndStopsAtTheRoot() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        S3ViewerActivity activity = browse();
        Object start = adapter(activity);
        // Opens a three-level prefix; each back then strips one segment, from a/b/c/ to a/b/, then
        // a/, then the empty root.
        activity.openDir("a/b/c/");
        waitForList(activity, start);
        for (String parent : new String[] {"a/b/", "a/", ""}) {
            activity.binding.backButton.performClick();
            waitUntil(parent, () -> adapter(activity).prefix.equals(parent));
        }
        // At the root, back loads nothing: after the main looper is idled, the same adapter is
        // still shown.
        Object root = adapter(activity);
        activity.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(root, adapter(activity));
    }

    // Rule: which keys count as files
    @Test
    public void emptyObjectsAndTheFolderItselfAreNotListed() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        // docs/ is the folder's own key and docs/empty.txt has zero bytes, so neither is listed.
        // docs/sub/b.txt shows as the folder sub/, ahead of the file a.txt.
        s3.put("photos", "docs/", new byte[0]);
        s3.put("photos", "docs/empty.txt", new byte[0]);
        s3.put("photos", "docs/a.txt", "a".getBytes());
        s3.put("photos", "docs/sub/b.txt", "b".getBytes());
        S3ViewerActivity activity = browse();
        assertEquals(Arrays.asList("sub/", "a.txt"), names(open(activity, "docs/")));
    }

    // Rule: the bucket choice
    @Test
    public void aPreferredBucketThatIsGoneFallsBackToTheFirst() {
        // videos is not on the server, so the preference is ignored and the first bucket, music,
        // is picked.
        addProfile("main", s3.url(), null, "videos", true);
        S3ViewerActivity activity = browse();
        assertEquals("music", activity.selectedBucket.getName());
    }

    // Rule: a recycled row keeps no click of its previous use
    @Test
    public void aRecycledRowKeepsNoClickOfItsOtherKind() throws Exception {
        addProfile("main", s3.url(), null, "photos", true);
        S3ViewerActivity activity = browse();
        ObjectListAdapter adapter = adapter(activity);
        // Creates a holder of view type 0 directly and rebinds it as folder, then file, then
        // folder, the way RecyclerView reuses a row.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                adapter.onCreateViewHolder(activity.binding.objectList, 0);
        adapter.items.add(new listing.ListEntry("dir/"));
        adapter.onBindViewHolder(holder, 0);
        ObjectSummary file = new ObjectSummary();
        file.setKey("a.txt");
        file.setSize(1);
        adapter.items.set(0, new listing.ListEntry(file));
        adapter.onBindViewHolder(holder, 0);
        // After being rebound as a file, the first child must lose the clickability the folder
        // binding gave it.
        assertFalse(((RelativeLayout) holder.itemView).getChildAt(0).isClickable());
        adapter.items.set(0, new listing.ListEntry("dir/"));
        adapter.onBindViewHolder(holder, 0);
        // Earlier intents are cleared so that only a start caused by the click below would be
        // seen.
        shadowOf(activity).clearNextStartedActivities();
        // A file row opens details on a row click. Once rebound as a folder, the same click must
        // start nothing.
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
