/*
 * Runs the app's UI without a device and reports what ends up on screen. start picks the first
 * intent, then loops: it builds and sets up each intent's activity class, advances the looper by
 * three seconds, and takes the next started activity as the new intent until none remains. The
 * last activity reached is the one printed and drawn. printTexts walks the view tree and, at
 * Compose roots, switches to the semantics tree, so text from both kinds of UI is listed.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host here, Robolectric (not a test): boots the Application named in the
 * manifest, then the LAUNCHER activity, or the activity named by -Dactivity=CLASS; runs the main
 * looper past the splash delay, follows the activities that are started, prints the one showing
 * with the texts on its screen and saves its PNG to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // An empty property means no override, and the package's launch intent is used instead.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        Activity activity = null;
        // A missing intent, or one without an explicit component, ends the chain of screens.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the clock lets delayed posts, such as a splash screen's timed start, run
            // before the next started activity is read.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            // Gives null when nothing new was started, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Drains tasks posted by the final activity before its tree is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(root);
        // Clamped to 1 because a zero width or height makes createBitmap throw, for example when
        // the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewRootForTest) {
            // Compose content holds no TextViews, so its text is read from the unmerged semantics
            // tree, one node per composable.
            printTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(SemanticsNode node) {
        // getOrNull gives null for nodes without a Text property. One node's Text can hold several
        // strings, and each is printed.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) System.out.println("  " + text);
        }
        // Children are visited depth first, in the order the semantics tree lists them.
        for (SemanticsNode child : node.getChildren()) printTexts(child);
    }
}
