/*
 * Holds direct references to the views of one inflated layout, so callers reach them without
 * repeated lookups. The constructor only stores what it is given, and getRoot returns the top
 * drawer layout as ViewBinding requires. The binding is immutable once built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_s3_viewer. pathText is the view with id bytesLabel and transferPanel the one
 * with id secondaryBar.
 */
public final class ActivityS3ViewerBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. It is passed separately from drawerLayout, and
     * nothing here checks whether the two are the same view.
     */
    public final DrawerLayout root;
    public final Spinner bucketSelector;
    public final TextView pathText;
    public final DrawerLayout drawerLayout;
    public final ImageButton burger;
    public final NavigationView drawerMenu;
    public final ImageButton freeButton;
    public final ImageButton gridButton;
    public final ProgressBar listLoading;
    public final RecyclerView objectList;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout transferPanel;
    public final ImageButton backButton;
    public final ImageButton homeButton;

    /**
     * Each argument is stored as given with no null check, so a missing view only shows up later
     * as a NullPointerException at its first use.
     */
    public ActivityS3ViewerBinding(DrawerLayout root, Spinner bucketSelector, TextView pathText,
            DrawerLayout drawerLayout, ImageButton burger, NavigationView drawerMenu,
            ImageButton freeButton, ImageButton gridButton, ProgressBar listLoading,
            RecyclerView objectList, SwipeRefreshLayout refreshLayout, LinearLayout transferPanel,
            ImageButton backButton, ImageButton homeButton) {
        this.root = root;
        this.bucketSelector = bucketSelector;
        this.pathText = pathText;
        this.drawerLayout = drawerLayout;
        this.burger = burger;
        this.drawerMenu = drawerMenu;
        this.freeButton = freeButton;
        this.gridButton = gridButton;
        this.listLoading = listLoading;
        this.objectList = objectList;
        this.refreshLayout = refreshLayout;
        this.transferPanel = transferPanel;
        this.backButton = backButton;
        this.homeButton = homeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
