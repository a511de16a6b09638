/*
 * Acts on a tapped menu item by its title. The settings title launches the profile manager through
 * the activity's launcher. A profile name makes that profile the only one with priority 1, clears
 * the selected bucket and shows the loading screen. Returning false hands the tap back to the
 * menu.
 */
package listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import mr.onno.aws.services.S3Profile;
import mr.onno.aws.ui.activities.S3ViewerActivity;
import mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity;

/**
 * The browser's grid menu: "Settings" opens the profile manager as the drawer's Settings item
 * does; a profile of the "Switch Profile" submenu becomes the active one and the browser reloads
 * with it.
 */
public final class ProfileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final S3ViewerActivity activity;
    public final List<S3Profile> profiles;

    public ProfileMenuClickListener(S3ViewerActivity activity, List<S3Profile> profiles) {
        this.activity = activity;
        this.profiles = profiles;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A submenu parent only opens its submenu, so it is never treated as a profile.
        if (item.hasSubMenu()) {
            return false;
        }
        String title = String.valueOf(item.getTitle());
        if ("Settings".equals(title)) {
            activity.profileManagerLauncher.launch(new Intent(activity, ProfileManagerActivity.class));
            return true;
        }
        // The first profile with a matching name wins, and a profile named "Settings" can never be
        // chosen here.
        for (S3Profile profile : profiles) {
            if (profile.profileName.equals(title)) {
                // The active profile is the one with priority 1.
                activity.accessProfileDao.clearPriorities();
                activity.accessProfileDao.setPriority(profile.profileName, 1);
                // Cleared so that no bucket of the previous profile stays selected once the new
                // profile is active.
                activity.selectedBucket = null;
                activity.showLoadingScreen();
                return true;
            }
        }
        return false;
    }
}
