/*
 * Re-runs one of two composables with arguments captured earlier. Kind 0 calls ProfileView with a
 * profile, a modifier and a callback. Any other kind calls AppWindow on a StateTestActivity with
 * two MutableLiveData values. The three Object fields are cast according to kind, so a mismatch
 * throws ClassCastException on invoke.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.MutableLiveData;

import mr.onno.aws.services.S3Profile;
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda  implements Function2  {

    /**
     * The changed flags of the original call, reused on each re-run.
     */
    public final int changedFlags;
    public final Object target;
    public final Object param1;
    public final Object param2;
    // 0: profile view, otherwise: state test window
    public final int kind;

    public ComposeUpdateLambda(
            final Object target,
            final Object param1,
            final Object param2,
            final int changedFlags,
            final int kind
            ) {
        super();
        this.kind = kind;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read; instead the stored flags, with bit 0 set, go through
        // updateChangedFlags.
        switch (this.kind) {
            case 0:
                ProfileManagerComposablesKt.ProfileView(
                        (S3Profile) this.target,
                        (Modifier) this.param1,
                        (Function0) this.param2,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                break;

            default:
                ((StateTestActivity) this.target).AppWindow(
                        (MutableLiveData) this.param1,
                        (MutableLiveData) this.param2,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                break;

        }
        // Returns Unit in both branches.
        return Unit.INSTANCE;
    }
}
