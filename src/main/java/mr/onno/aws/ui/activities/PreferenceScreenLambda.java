/*
 * Re-runs AppScreen with the seven callbacks, the settings and the flag captured at construction,
 * and returns Unit. The stored changed bits get their lowest bit set so the call is forced, while
 * the changed value passed to invoke is only checked for type and null.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.store.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class PreferenceScreenLambda implements Function2 {
    public final PreferenceActivity activity;
    /**
     * Every field is final, so each run uses the values given at construction.
     */
    public final Function1 onBandwidthLimitToggle;
    public final Function1 onObjectListCacheToggle;
    public final Function1 onUploadLimitChange;
    public final Function1 onDownloadLimitChange;
    public final Function1 onUploadSizeLimitToggle;
    public final Function1 onUploadSizeLimitChange;
    public final Function1 onSimultaneousTransfersChange;
    public final KeyValueStore settings;
    public final boolean enabledFlag;
    /**
     * Stored without the forced bit; invoke adds that bit on every run.
     */
    public final int changedFlags;

    public PreferenceScreenLambda(PreferenceActivity activity, Function1 onBandwidthLimitToggle, Function1 onObjectListCacheToggle, Function1 onUploadLimitChange, Function1 onDownloadLimitChange, Function1 onUploadSizeLimitToggle, Function1 onUploadSizeLimitChange, Function1 onSimultaneousTransfersChange, KeyValueStore settings, boolean enabledFlag, int changedFlags) {
        this.activity = activity;
        this.onBandwidthLimitToggle = onBandwidthLimitToggle;
        this.onObjectListCacheToggle = onObjectListCacheToggle;
        this.onUploadLimitChange = onUploadLimitChange;
        this.onDownloadLimitChange = onDownloadLimitChange;
        this.onUploadSizeLimitToggle = onUploadSizeLimitToggle;
        this.onUploadSizeLimitChange = onUploadSizeLimitChange;
        this.onSimultaneousTransfersChange = onSimultaneousTransfersChange;
        this.settings = settings;
        this.enabledFlag = enabledFlag;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The trailing 0 means no parameter takes its default, so any null callback stored here
        // reaches AppScreen as null.
        this.activity.AppScreen(this.onBandwidthLimitToggle, this.onObjectListCacheToggle, this.onUploadLimitChange, this.onDownloadLimitChange, this.onUploadSizeLimitToggle, this.onUploadSizeLimitChange, this.onSimultaneousTransfersChange, this.settings, this.enabledFlag, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
