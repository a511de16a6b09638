/*
 * Holds the key setup screen's eleven views in mutable public fields. Each stays null until
 * whoever inflates the layout assigns it, and nothing here looks views up or checks them, so
 * reading a field before assignment gives null.
 */
package app.util;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.SimpleEditBox;

/**
 * The views of KeySetupActivity's layout, as its onCreate looks them up.
 */
public final class KeySetupViews {
    public RelativeLayout root;
    public SimpleDropDownBox accessModeBox;
    public SimpleDropDownBox regionBox;
    public AppCompatImageButton backButton;
    public SimpleEditBox bucketBox;
    public SimpleEditBox endpointBox;
    public SimpleEditBox accessKeyBox;
    public SimpleEditBox secretKeyBox;
    public Button loginButton;
    public SimpleEditBox profileNameBox;
    public ProgressBar progressBar;
}
