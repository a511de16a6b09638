package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.store.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs AppScreen with the arguments it captured, so Compose can recompose
 * that call alone.
 */
public final class PreferenceScreenLambda implements Function2 {
    public final PreferenceActivity activity;
    public final P0.c first;
    public final P0.c second;
    public final P0.c third;
    public final P0.c fourth;
    public final P0.c fifth;
    public final P0.c sixth;
    public final P0.c seventh;
    public final KeyValueStore settings;
    public final boolean enabledFlag;
    public final int changedFlags;

    public PreferenceScreenLambda(PreferenceActivity activity, P0.c composableSlot, P0.c composableSlot2, P0.c composableSlot3, P0.c composableSlot4, P0.c composableSlot5, P0.c composableSlot6, P0.c composableSlot7, KeyValueStore settings, boolean enabledFlag, int changedFlags) {
        this.activity = activity;
        this.first = composableSlot;
        this.second = composableSlot2;
        this.third = composableSlot3;
        this.fourth = composableSlot4;
        this.fifth = composableSlot5;
        this.sixth = composableSlot6;
        this.seventh = composableSlot7;
        this.settings = settings;
        this.enabledFlag = enabledFlag;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = PreferenceActivity.dummy;
        // Setting bit 0 marks the call as forced, so the callee does not skip on unchanged inputs.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        P0.c composableSlot = this.first;
        P0.c composableSlot2 = this.second;
        P0.c composableSlot3 = this.third;
        P0.c composableSlot4 = this.fourth;
        this.activity.AppScreen(composableSlot, composableSlot2, composableSlot3, composableSlot4, this.fifth, this.sixth, this.seventh, this.settings, this.enabledFlag, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
