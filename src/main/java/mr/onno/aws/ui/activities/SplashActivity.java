/*
 * Shows the splash layout, then posts a DeferredTask in mode 3 to run two seconds later.
 */
package mr.onno.aws.ui.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.DeferredTask;

import mr.onno.aws.R;

public class SplashActivity extends AppCompatActivity {

    //declare constants
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // inside onCreate.
        new Handler().postDelayed(new DeferredTask(this, 3), 2000L);
    }
}
