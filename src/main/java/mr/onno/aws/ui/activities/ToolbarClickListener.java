/*
 * Click handler for S3ViewerActivity's toolbar views, with an action code choosing what a click
 * does. Codes 0 to 5 open the parent directory, create a directory, show a settings and
 * profile-switch popup, pick a file to upload, open the navigation drawer, or start
 * PlainTransferActivity. Any other code opens key setup.
 */
package mr.onno.aws.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import java.util.List;

import listeners.ProfileMenuClickListener;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final S3ViewerActivity activity;

    public ToolbarClickListener(S3ViewerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // An empty or null currentPath has no parent to open, so the click does nothing.
                if (!TextUtils.isEmpty(this.activity.currentPath)) {
                    this.activity.openParentDir();
                    return;
                }
                return;
            case 1:
                this.activity.createDir(view);
                return;
            case 2: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                PopupMenu popupMenu = new PopupMenu(s3ViewerActivity, view);
                // Settings is added before the submenu, so it is listed first.
                popupMenu.getMenu().add("Settings");
                Menu profilesMenu = popupMenu.getMenu().addSubMenu("Switch Profile");
                // The same list goes to ProfileMenuClickListener, so the submenu items follow its
                // order.
                List<S3Profile> allAccessProfiles = s3ViewerActivity.accessProfileDao.getAllAccessProfiles();
                for (S3Profile s3Profile : allAccessProfiles) {
                    MenuItem item = profilesMenu.add(s3Profile.profileName);
                    // A profile whose priority equals 1 is shown checked in the submenu.
                    if (s3Profile.priority == 1) {
                        item.setCheckable(true).setChecked(true);
                    }
                }
                popupMenu.setOnMenuItemClickListener(new ProfileMenuClickListener(s3ViewerActivity, allAccessProfiles));
                popupMenu.show();
                return;
            }
            case 3: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                Intent intent = new Intent();
                // Any MIME type is allowed; request code 1 tags the chooser result returned to the
                // activity.
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                s3ViewerActivity.startActivityForResult(Intent.createChooser(intent, "Select File To Upload"), 1);
                return;
            }
            case 4:
                // The drawer opens from the start edge, which is the left in left-to-right
                // layouts.
                this.activity.binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 5: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                // Started with startActivity, so no result comes back.
                s3ViewerActivity.startActivity(new Intent(s3ViewerActivity, PlainTransferActivity.class));
                return;
            }
            // Every code other than 0 to 5 lands here, negative ones included.
            default: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                Intent intent = new Intent(s3ViewerActivity, KeySetupActivity.class);
                // The result is handled by the callback registered with keySetupLauncher, not by
                // onActivityResult.
                s3ViewerActivity.keySetupLauncher.launch(intent);
                return;
            }
        }
    }
}
