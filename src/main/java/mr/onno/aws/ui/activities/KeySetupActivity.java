/*
 * Collects an access profile (name, keys, access mode, region and, for S3 Compatible mode, an
 * endpoint and bucket) and hands it to a SignInTask on a background thread. onCreate binds the
 * required views into a KeySetupViews holder, fills the region list from a switch over region
 * codes, and wires up the mode drop-down, the buttons and the text watchers. onLoginAction reads
 * every field and stops at the first check that fails, marking that field with an error. If all
 * checks pass, it hides the form, shows the progress bar and starts the task. The views field is
 * set in onCreate and read by onLoginAction and the listeners, so it must be bound before any
 * click arrives.
 */
package mr.onno.aws.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import support.EnumValues;
import app.util.KeySetupViews;
import mr.onno.aws.R;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.SimpleEditBox;

public class KeySetupActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    public KeySetupViews views;

    /**
     * Attaches a ValidationTextWatcher to the layout's edit text. The layout must already contain
     * an EditText, because getEditText returns null otherwise and this call would throw.
     */
    public static void clearErrorOnTextChange(TextInputLayout layout) {
        layout.getEditText().addTextChangedListener(new ValidationTextWatcher(layout, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can be passed to setContentView below. The root of
        // activity_key_setup must be a RelativeLayout, or the cast when building the holder fails.
        View view = this.getLayoutInflater().inflate(R.layout.activity_key_setup, null, false);
        KeySetupViews inflated = null;
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // nesting stops and the exception names that view. For example, a layout lacking regionBox
        // leaves missingId at R.id.regionBox and inflated at null.
        int missingId = R.id.accessModeBox;
        SimpleDropDownBox accessModeBox = ViewBindings.findChildViewById(view, R.id.accessModeBox);
        if (accessModeBox != null) {
            missingId = R.id.regionBox;
            SimpleDropDownBox regionBox = ViewBindings.findChildViewById(view, R.id.regionBox);
            if (regionBox != null) {
                missingId = R.id.btn_back;
                AppCompatImageButton backButton = ViewBindings.findChildViewById(view, R.id.btn_back);
                if (backButton != null) {
                    missingId = R.id.bucket;
                    SimpleEditBox bucketBox = ViewBindings.findChildViewById(view, R.id.bucket);
                    if (bucketBox != null) {
                        missingId = R.id.endpointBox;
                        SimpleEditBox endpointBox = ViewBindings.findChildViewById(view, R.id.endpointBox);
                        if (endpointBox != null) {
                            missingId = R.id.accessKeyBox;
                            SimpleEditBox accessKeyBox = ViewBindings.findChildViewById(view, R.id.accessKeyBox);
                            if (accessKeyBox != null) {
                                missingId = R.id.secretKeyBox;
                                SimpleEditBox secretKeyBox = ViewBindings.findChildViewById(view, R.id.secretKeyBox);
                                if (secretKeyBox != null) {
                                    missingId = R.id.loginButton;
                                    Button loginButton = ViewBindings.findChildViewById(view, R.id.loginButton);
                                    if (loginButton != null) {
                                        missingId = R.id.profileNameBox;
                                        SimpleEditBox profileNameBox = ViewBindings.findChildViewById(view, R.id.profileNameBox);
                                        if (profileNameBox != null) {
                                            missingId = R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                            if (progressBar != null) {
                                                // Reached only when all ten lookups succeeded, so
                                                // the holder is never partly filled.
                                                inflated = new KeySetupViews();
                                                inflated.root = (RelativeLayout) view;
                                                inflated.accessModeBox = accessModeBox;
                                                inflated.regionBox = regionBox;
                                                inflated.backButton = backButton;
                                                inflated.bucketBox = bucketBox;
                                                inflated.endpointBox = endpointBox;
                                                inflated.accessKeyBox = accessKeyBox;
                                                inflated.secretKeyBox = secretKeyBox;
                                                inflated.loginButton = loginButton;
                                                inflated.profileNameBox = profileNameBox;
                                                inflated.progressBar = progressBar;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null holder means some lookup failed; the exception carries the resource name of that
        // view instead of letting setup continue.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.views = inflated;
        // Must come before any listener is attached, since every listener and onLoginAction read
        // this.views.
        this.setContentView(this.views.root);

        var allRegions = new ArrayList<String>();

        // Each region code maps to its AWS region id
        for (int code : EnumValues.ordinals(29)) {
            String regionId;
            // Codes 1 through 29 each map to an id, and any other code reaches default and throws,
            // so EnumValues.ordinals(29) must yield only values in that range. The list keeps the
            // order in which the codes are returned.
            switch (code) {
                case 1:
                    regionId = "us-gov-west-1";
                    break;
                case 2:
                    regionId = "us-gov-east-1";
                    break;
                case 3:
                    regionId = "us-east-1";
                    break;
                case 4:
                    regionId = "us-east-2";
                    break;
                case 5:
                    regionId = "us-west-1";
                    break;
                case 6:
                    regionId = "us-west-2";
                    break;
                case 7:
                    regionId = "eu-south-1";
                    break;
                case 8:
                    regionId = "eu-south-2";
                    break;
                case 9:
                    regionId = "eu-west-1";
                    break;
                case 10:
                    regionId = "eu-west-2";
                    break;
                case 11:
                    regionId = "eu-west-3";
                    break;
                case 12:
                    regionId = "eu-central-1";
                    break;
                case 13:
                    regionId = "eu-central-2";
                    break;
                case 14:
                    regionId = "eu-north-1";
                    break;
                case 15:
                    regionId = "ap-east-1";
                    break;
                case 16:
                    regionId = "ap-south-1";
                    break;
                case 17:
                    regionId = "ap-southeast-1";
                    break;
                case 18:
                    regionId = "ap-southeast-2";
                    break;
                case 19:
                    regionId = "ap-northeast-1";
                    break;
                case 20:
                    regionId = "ap-northeast-2";
                    break;
                case 21:
                    regionId = "sa-east-1";
                    break;
                case 22:
                    regionId = "ca-central-1";
                    break;
                case 23:
                    regionId = "cn-north-1";
                    break;
                case 24:
                    regionId = "cn-northwest-1";
                    break;
                case 25:
                    regionId = "me-south-1";
                    break;
                case 26:
                    regionId = "af-south-1";
                    break;
                case 27:
                    regionId = "ap-southeast-3";
                    break;
                case 28:
                    regionId = "me-central-1";
                    break;
                case 29:
                    regionId = "ap-south-2";
                    break;
                default:
                    throw new NullPointerException();
            }
            allRegions.add(regionId);
        }

        // Both labels are matched by exact string in the mode listener and in onLoginAction.
        // Renaming one here without the others breaks the field toggling and the endpoint check.
        var modeLabels = new String[] {"AWS S3", "S3 Compatible"};
        this.views.accessModeBox.setText(modeLabels[0]);
        this.views.accessModeBox.setItems(Arrays.asList(modeLabels));
        // Bucket and endpoint are shown only while S3 Compatible is selected. Any other selection
        // sets them to GONE, so they take no space.
        this.views.accessModeBox.setOnItemChangedListener(selected -> {
            var isS3CompatibleMode = "S3 Compatible".equals(selected);
            this.views.bucketBox.setVisibility(isS3CompatibleMode ? View.VISIBLE : View.GONE);
            this.views.endpointBox.setVisibility(isS3CompatibleMode ? View.VISIBLE : View.GONE);
        });
        // us-east-1 is preset as text; it is also the id for code 3 in the list built above.
        this.views.regionBox.setText("us-east-1");
        this.views.regionBox.setItems(allRegions);
        // Clicks go to onLoginAction with the clicked view, which that method does not read.
        this.views.loginButton.setOnClickListener(c -> this.onLoginAction(c));
        this.views.backButton.setOnClickListener(c -> KeySetupActivity.this.finish());
        // Each of the five edit boxes gets a watcher. Four are fields that onLoginAction can mark
        // with an error, and bucketBox is included as well.
        clearErrorOnTextChange(views.profileNameBox.getTextInputLayout());
        clearErrorOnTextChange(views.accessKeyBox.getTextInputLayout());
        clearErrorOnTextChange(views.secretKeyBox.getTextInputLayout());
        clearErrorOnTextChange(views.endpointBox.getTextInputLayout());
        clearErrorOnTextChange(views.bucketBox.getTextInputLayout());
    }

    /**
     * Validates the entered profile and starts a background task with it.
     */
    public void onLoginAction(View v) {
        // All seven values are read before any check, so the task receives the text exactly as it
        // stood at the click.
        var profileName = views.profileNameBox.getText();
        var accessKey = views.accessKeyBox.getText();
        var secretKey = views.secretKeyBox.getText();
        var region = views.regionBox.getText();
        var bucketName = views.bucketBox.getText();
        var accessMode = views.accessModeBox.getText();
        var endpoint = views.endpointBox.getText();

        // A null name fails here as well as an empty one, since TextUtils.isEmpty treats both as
        // empty.
        if (TextUtils.isEmpty(profileName)) {
            views.profileNameBox.getTextInputLayout().setError("Please provide a name so that you can easily switch profiles later");
            return;
        } else {
            // An existing stored profile with the same name blocks saving. The lookup runs
            // synchronously inside this click handler.
            var existingDupe =
                    Persistence.Companion.getSingleton().getDb().getAccessProfileDao().getAccessProfile(profileName);
            if (existingDupe != null) {
                views.profileNameBox.getTextInputLayout().setError("Another profile with this name already exists, please choose a different profile name");
                return;
            }
        }

        // Checks run in a fixed order and each returns on failure, so each click marks only the
        // first invalid field. For example, with both keys empty only accessKeyBox gets an error.
        if (TextUtils.isEmpty(accessKey)) {
            views.accessKeyBox.getTextInputLayout().setError("Access Key Id is required");
            return;
        }

        if (TextUtils.isEmpty(secretKey)) {
            views.secretKeyBox.getTextInputLayout().setError("Access Secret Key is required");
            return;
        }

        // The endpoint is required only in S3 Compatible mode. bucketName is never checked and is
        // passed as read, possibly empty.
        if ("S3 Compatible".equals(accessMode)) {
            if (TextUtils.isEmpty(endpoint)) {
                views.endpointBox.getTextInputLayout().setError("Compatible S3 URL is required when " +
                        "S3 Compatible access mode selected");
                return;
            }
        }

        // The whole form is hidden, including endpoint and bucket whatever the mode, while the
        // back button stays visible. Nothing in this class shows the fields again.
        views.progressBar.setVisibility(View.VISIBLE);

        views.profileNameBox.setVisibility(View.GONE);
        views.accessKeyBox.setVisibility(View.GONE);
        views.secretKeyBox.setVisibility(View.GONE);
        views.loginButton.setVisibility(View.GONE);
        views.regionBox.setVisibility(View.GONE);
        views.endpointBox.setVisibility(View.GONE);
        views.accessModeBox.setVisibility(View.GONE);
        views.bucketBox.setVisibility(View.GONE);

        // The task gets this activity plus the raw field values; the region is whatever text
        // regionBox holds at the click.
        Thread st = new Thread(new SignInTask(
                this,
                accessKey,
                secretKey,
                accessMode,
                endpoint,
                region,
                bucketName,
                profileName,
                0
        ));
        st.start();
    }
}
