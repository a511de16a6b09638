/*
 * Re-runs PrefTitle with the text and flag captured at construction, setting the lowest bit of the
 * stored changed bits so Compose treats the call as forced. The changed value handed to invoke is
 * only checked for being a non-null Integer, and its value is ignored.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceItemLambda implements Function2 {
    public final PreferenceActivity activity;
    public final String text;
    public final boolean flag;
    public final int changedBits;

    public PreferenceItemLambda(PreferenceActivity activity, String text, boolean z, int changedBits) {
        this.activity = activity;
        this.text = text;
        this.flag = z;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        boolean z = this.flag;
        this.activity.PrefTitle(this.text, z, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
