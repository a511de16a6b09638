/*
 * Provides the composable content blocks of the preference screen, chosen by kind. The default
 * kind wraps everything in the app theme and passes it kind 1 as remembered content. Kind 1 reads
 * the settings and calls AppScreen with four callbacks that are created once and kept across
 * recompositions, and kind 0 draws the app bar alone. Each branch skips its work when Compose
 * reports an unchanged call and skipping is allowed, and records trace events only while a trace
 * is running.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.store.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeKt;
import app.util.Utils;
import kotlin.jvm.functions.Function1;

public final class PreferenceContentLambda implements Function2 {
    public final int kind;
    public final PreferenceActivity activity;

    public PreferenceContentLambda(PreferenceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // The two low bits equal to 2 mark an unchanged call: with changed = 2 and a
                // skipping composer the group is skipped, while changed = 0, or a composer that
                // cannot skip, runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are paired inside the same branch and both run only
                        // while tracing is on.
                        ComposerKt.traceEventStart(1440012366, changed, -1, "mr.onno.aws.ui.activities.PreferenceActivity.AppScreen.<anonymous> (PreferenceActivity.kt:136)");
                    }
                    // Passes a null callback with a defaults mask of 1, so AppBar uses its own
                    // default for its first parameter.
                    this.activity.AppBar(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps past this group's content and leaves the previous output in
                    // place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1881860877, changed, -1, "mr.onno.aws.ui.activities.PreferenceActivity.onCreate.<anonymous>.<anonymous> (PreferenceActivity.kt:62)");
                    }
                    // Settings are read on each run of this block and passed to AppScreen as they
                    // are.
                    KeyValueStore settings = Utils.INSTANCE.getSettings();
                    // Each replace group with its own key gives one callback a fixed slot, and the
                    // callback is built only when that slot is empty, so later recompositions
                    // reuse the same instance and AppScreen gets stable arguments.
                    composer.startReplaceGroup(254741245);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new PreferenceCallback(3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onBandwidthLimitToggle = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(254751996);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new PreferenceCallback(4);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 onObjectListCacheToggle = (Function1) rememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(254762607);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new PreferenceCallback(5);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 onUploadLimitChange = (Function1) rememberedValue3;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(254772881);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = new PreferenceCallback(6);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function1 onDownloadLimitChange = (Function1) rememberedValue4;
                    composer.endReplaceGroup();
                    // Arguments five to seven are null here. The settings and the enabled flag come
                    // from this composition.
                    this.activity.AppScreen(onBandwidthLimitToggle, onObjectListCacheToggle, onUploadLimitChange, onDownloadLimitChange, null, null, null, settings, true, composer, 100666806, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1388303741, changed, -1, "mr.onno.aws.ui.activities.PreferenceActivity.onCreate.<anonymous> (PreferenceActivity.kt:61)");
                    }
                    // The key -1881860877 is the same as the trace key of kind 1, and
                    // rememberComposableLambda keeps that kind 1 content across recompositions of
                    // this block.
                    ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1881860877, true, new PreferenceContentLambda(this.activity, 1), composer, 54), composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
