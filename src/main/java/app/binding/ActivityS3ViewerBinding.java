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
 * Views of activity_s3_viewer. Callers read some views under a second name: pathText is
 * bytesLabel, loadingView and progressBar are listLoading, recyclerView is objectList,
 * swipeRefreshLayout is refreshLayout and transferPanel is secondaryBar.
 */
public final class ActivityS3ViewerBinding implements ViewBinding {
    public final DrawerLayout root;
    public final Spinner bucketSelector;
    public final TextView bytesLabel, pathText;
    public final DrawerLayout drawerLayout;
    public final ImageButton burger;
    public final NavigationView drawerMenu;
    public final ImageButton freeButton;
    public final ImageButton gridButton;
    public final ProgressBar listLoading, loadingView, progressBar;
    public final RecyclerView objectList, recyclerView;
    public final SwipeRefreshLayout refreshLayout, swipeRefreshLayout;
    public final LinearLayout secondaryBar, transferPanel;
    public final ImageButton backButton;
    public final ImageButton homeButton;

    public ActivityS3ViewerBinding(DrawerLayout root, Spinner bucketSelector, TextView bytesLabel,
            DrawerLayout drawerLayout, ImageButton burger, NavigationView drawerMenu,
            ImageButton freeButton, ImageButton gridButton, ProgressBar listLoading,
            RecyclerView objectList, SwipeRefreshLayout refreshLayout, LinearLayout secondaryBar,
            ImageButton backButton, ImageButton homeButton) {
        this.root = root;
        this.bucketSelector = bucketSelector;
        this.bytesLabel = this.pathText = bytesLabel;
        this.drawerLayout = drawerLayout;
        this.burger = burger;
        this.drawerMenu = drawerMenu;
        this.freeButton = freeButton;
        this.gridButton = gridButton;
        this.listLoading = this.loadingView = this.progressBar = listLoading;
        this.objectList = this.recyclerView = objectList;
        this.refreshLayout = this.swipeRefreshLayout = refreshLayout;
        this.secondaryBar = this.transferPanel = secondaryBar;
        this.backButton = backButton;
        this.homeButton = homeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
