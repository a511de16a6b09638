package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PrefTitle. It captures the title text and flag so that call can recompose
 * on its own.
 */
public final class PreferenceItemLambda implements Function2 {
    public final PreferenceActivity activity;
    public final String text;
    public final boolean flag;
    public final int changedBits;

    public PreferenceItemLambda(PreferenceActivity activity, String str, boolean z, int i) {
        this.activity = activity;
        this.text = str;
        this.flag = z;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = PreferenceActivity.$stable;
        // Setting bit 0 forces the re-run past skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        String str = this.text;
        boolean z = this.flag;
        this.activity.PrefTitle(str, z, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
