package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.store.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Restart callback that re-runs AppScreen with the arguments it captured, so Compose can recompose
 * that call alone.
 */
public final class PreferenceScreenLambda implements Function2 {
    public final PreferenceActivity activity;
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;
    public final Function1 fourth;
    public final Function1 fifth;
    public final Function1 sixth;
    public final Function1 seventh;
    public final KeyValueStore settings;
    public final boolean enabledFlag;
    public final int changedFlags;

    public PreferenceScreenLambda(PreferenceActivity activity, Function1 composableSlot, Function1 composableSlot2, Function1 composableSlot3, Function1 composableSlot4, Function1 composableSlot5, Function1 composableSlot6, Function1 composableSlot7, KeyValueStore settings, boolean enabledFlag, int changedFlags) {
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
        int i = PreferenceActivity.$stable;
        // Setting bit 0 marks the call as forced, so the callee does not skip on unchanged inputs.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 composableSlot = this.first;
        Function1 composableSlot2 = this.second;
        Function1 composableSlot3 = this.third;
        Function1 composableSlot4 = this.fourth;
        this.activity.AppScreen(composableSlot, composableSlot2, composableSlot3, composableSlot4, this.fifth, this.sixth, this.seventh, this.settings, this.enabledFlag, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
