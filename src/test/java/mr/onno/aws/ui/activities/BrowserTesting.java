/*
 * Static helpers for the S3ViewerActivity tests in this package. clearData resets persisted state,
 * and addProfile stores profiles pointing at an S3StandIn server. waitUntil pumps the main looper
 * until a condition holds, and waitForList, settle and row build on it to wait for background
 * listings and laid-out rows. The other helpers find the latest dialog through ShadowDialog, read
 * its title and message and press its buttons. They also find the popup menu's ListView by walking
 * window roots from newest to oldest.
 */
package mr.onno.aws.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.browser.ObjectListAdapter;
import listing.ListEntry;
import mr.onno.aws.App;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.ProviderType;
import mr.onno.aws.services.S3Profile;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the browser tests share: a clean database and settings, stored profiles for the S3
 * stand-in, waiting for the background listings, and reaching dialogs, popup menus and rows.
 */
final class BrowserTesting {
    private BrowserTesting() {
    }

    /** The database and the settings cache outlive a test (they are static), so each test clears them. */
    static void clearData() throws InterruptedException {
        // clearAllTables runs on its own thread and is joined, because Room refuses it on the main
        // thread, which under Robolectric is the test thread.
        Thread thread = new Thread(() -> Persistence.Companion.getSingleton().getDb().clearAllTables());
        thread.start();
        thread.join();
        // Setting the store to null keeps settings from one test out of the next.
        App.setKeyValueStore(null);
        // reset forgets earlier tests' dialogs, so latestDialog and dialog waits see only this
        // test's.
        ShadowDialog.reset();
    }

    /** An "S3 Compatible" profile for a server at url; fixedBucket and preferredBucket may be null. */
    static S3Profile addProfile(String name, String url, String fixedBucket, String preferredBucket,
            boolean active) {
        S3Profile profile = new S3Profile();
        profile.profileName = name;
        profile.accessKeyId = "S3RVER";
        profile.secretKey = "S3RVER";
        profile.provider = ProviderType.S3_COMPATIBLE;
        profile.compatibleUrl = url;
        profile.bucket = fixedBucket;
        profile.preferredBucket = preferredBucket;
        // Priority 1 makes this the active profile, the one a top-priority query returns; 0 leaves
        // it stored but not active.
        profile.priority = active ? 1 : 0;
        // The generated id is written back so callers hold the stored row's key.
        profile.profileId = dao().insert(profile);
        return profile;
    }

    static Persistence.AccessProfileDao dao() {
        return Persistence.Companion.getSingleton().getDb().getAccessProfileDao();
    }

    /** Runs the main looper (and its clock) until the condition holds; listings run on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // Waits up to 30 s, and fail throws, so the loop overruns the deadline by at most one
        // round.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // idleFor also moves the looper clock 50 ms ahead, so delayed posts run, not only what
            // is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more round after the condition holds, so work posted along with the change has run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static ObjectListAdapter adapter(S3ViewerActivity activity) {
        return (ObjectListAdapter) activity.binding.objectList.getAdapter();
    }

    /** Waits for a listing that replaces the list adapter shown before. */
    static ObjectListAdapter waitForList(S3ViewerActivity activity, Object before) {
        // A different adapter object marks a finished listing; one whose prefix is still null is
        // not yet taken as a listing.
        waitUntil("a listing", () -> activity.binding != null
                && activity.binding.objectList.getAdapter() != before
                && adapter(activity).prefix != null);
        return adapter(activity);
    }

    /**
     * Waits until no listing is loading and the list stays the same for a while. Robolectric's
     * Spinner.setSelection calls the selection listener at once as well as after layout, so a
     * bucket pick lists its root twice here.
     */
    static void settle(S3ViewerActivity activity) {
        // One-element arrays let the lambda keep state from one round to the next.
        Object[] last = {null};
        int[] quiet = {0};
        waitUntil("a settled list", () -> {
            Object now = activity.binding.objectList.getAdapter();
            boolean idle = now == last[0] && activity.binding.listLoading.getVisibility() == View.GONE;
            // A changed adapter or a visible loading indicator resets the count. Ten quiet rounds
            // in a row, at least 10 × 50 ms = 500 ms of looper time, count as settled. The first
            // round is never quiet, since last starts as null.
            quiet[0] = idle ? quiet[0] + 1 : 0;
            last[0] = now;
            return quiet[0] >= 10;
        });
    }

    /** The rows of a listing as the screen names them: folders as "name/", files by name. */
    static List<String> names(ObjectListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (ListEntry entry : adapter.items) {
            // Folder entries hold a String and files an ObjectSummary. Both have the listing
            // prefix removed, so docs/a.txt under docs/ reads as a.txt.
            if (entry.value instanceof String) {
                names.add(((String) entry.value).replace(adapter.prefix, ""));
            } else {
                names.add(((ObjectSummary) entry.value).getKey().replace(adapter.prefix, ""));
            }
        }
        return names;
    }

    /** The row showing this name, laid out on screen. */
    static View row(S3ViewerActivity activity, String name) {
        RecyclerView list = activity.binding.objectList;
        List<String> names = names(adapter(activity));
        // indexOf finds the first match, so with duplicate names the first row is used.
        int position = names.indexOf(name);
        if (position < 0) {
            fail(name + " not in " + names);
        }
        // A row may not be bound until layout has run, so the looper is pumped until a holder
        // exists for that position.
        waitUntil("row " + name, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // The cast assumes an androidx AlertDialog; any other dialog fails with
        // ClassCastException.
        return (AlertDialog) dialog;
    }

    static String title(AlertDialog dialog) {
        // alertTitle is appcompat's id for the title view, and android.R.id.message is the message
        // view's id.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // idle runs the button's handler and whatever it posts before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the popup menu shown last (appcompat's PopupMenu shows it in its own window). */
    static ListView popupList() {
        // idle first, so a popup requested just before has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Roots are walked from the last added, so the newest visible popup is chosen over older
        // windows.
        for (int i = names.length - 1; i >= 0; i--) {
            ListView list = listView(windows.getRootView(names[i]));
            if (list != null && list.isShown()) {
                return list;
            }
        }
        // fail throws, so the return after it is never reached.
        fail("no popup menu shown");
        return null;
    }

    static MenuItemImpl popupItem(String title) {
        ListView list = popupList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // The title is a CharSequence, so it is compared through String.valueOf.
            if (item instanceof MenuItemImpl && title.equals(String.valueOf(((MenuItemImpl) item).getTitle()))) {
                return (MenuItemImpl) item;
            }
        }
        fail(title + " not in the popup menu");
        return null;
    }

    static void clickPopupItem(String title) {
        ListView list = popupList();
        // The item is found by title, then its position in the same adapter by identity, because
        // performItemClick needs the position.
        MenuItemImpl item = popupItem(title);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == item) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Short names for the dialog button constants, for use with click.
     */
    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
