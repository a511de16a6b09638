/*
 * No-argument callback that finishes the wrapped activity when invoked and returns Unit; index
 * values 0, 1, 2 and any other value take the same path.
 */
package mr.onno.aws.ui.activities;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class FinishActivityAction implements Function0 {

    public final Activity activity;
    /**
     * Selects a switch branch, but every branch finishes the activity, so the value does not
     * change the outcome.
     */
    public final int index;

    public FinishActivityAction(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Activity activity = this.activity;
                // A null activity makes the call do nothing instead of throwing.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 2:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
            default:
                Activity activity4 = this.activity;
                if (activity4 != null) {
                    activity4.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
