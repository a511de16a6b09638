/*
 * Web page viewer that inflates a layout holding a progress bar and a WebView, stores them in the
 * shared binding type, enables JavaScript and loads the URL from the "url" intent extra.
 * ProgressWebViewClient receives the progress bar so it can reflect page loading. The action-bar
 * up arrow finishes the activity.
 */
package mr.onno.aws.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import binding.ActivityPlainTransferBinding;

import mr.onno.aws.R;

public class WebBrowserActivity extends AppCompatActivity {

    public ActivityPlainTransferBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_web_browser, null, false);
        // Holds the id being looked up, so the thrown message names whichever required child was
        // absent first: progressBar, then webView.
        int missingId = R.id.progressBar;
        ProgressBar bar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (bar != null) {
            missingId = R.id.webView;
            WebView web = ViewBindings.findChildViewById(view, R.id.webView);
            if (web != null) {
                RelativeLayout rootView = (RelativeLayout) view;
                // primaryView is the progress bar and secondaryView the WebView; the casts below
                // depend on this order.
                binding = new ActivityPlainTransferBinding(rootView, bar, web, 11);
                setContentView(rootView);

                if( getSupportActionBar() != null ) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                ProgressBar progressBar = (ProgressBar) binding.primaryView;
                WebView webView = (WebView) binding.secondaryView;

                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient( new ProgressWebViewClient(progressBar) );
                webView.loadUrl(getIntent().getStringExtra("url"));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id reported by the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
