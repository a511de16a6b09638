/*
 * Provides seven fixed composable bodies through one class that has the two-argument composable
 * lambda shape; each static instance carries a fixed index, and invoke switches on it. Every
 * branch follows the same frame: skip when the composer allows it, otherwise open a trace event,
 * emit its content and close the trace. Indexes 1 to 4 emit one fixed text, and index 0 emits
 * nothing. Indexes 5 and 6 read the current Activity from the local context, remember a click
 * action built from it, and emit an IconButton whose icon is a shared lambda singleton.
 */
package app.compose;

import android.app.Activity;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import mr.onno.aws.ui.activities.FinishActivityAction;

public final class ComposableLambdaHolder implements Function2 {
    /**
     * Each instance is created once and handed out wherever that content is needed, so callers get
     * the same object on every composition instead of a new lambda.
     */
    public static final ComposableLambdaHolder emptyContent = new ComposableLambdaHolder(0);
    public static final ComposableLambdaHolder friendListTitle = new ComposableLambdaHolder(1);
    public static final ComposableLambdaHolder importText = new ComposableLambdaHolder(2);
    public static final ComposableLambdaHolder exportText = new ComposableLambdaHolder(3);
    public static final ComposableLambdaHolder manageProfilesTitle = new ComposableLambdaHolder(4);
    public static final ComposableLambdaHolder profileManagerBackButton = new ComposableLambdaHolder(5);
    public static final ComposableLambdaHolder stateTestBackButton = new ComposableLambdaHolder(6);
    /**
     * Selects the branch of invoke: 0 to 5 have their own cases, and any other value, including
     * stateTestBackButton's 6, runs the default branch.
     */
    public final int index;

    public ComposableLambdaHolder(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;

        switch (index) {
            case 0:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it may skip; skipToGroupEnd then leaves what the last
                // composition emitted for this group in place.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end trace calls are each guarded by the same in-progress
                    // check, so no tracing work is done when no trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-706564210, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$NavTestKt.lambda-1.<anonymous> (NavTest.kt:59)");
                    }
                    // Index 0 emits no UI between the trace markers, which makes it an empty
                    // content slot.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            case 1:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-432679630, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$NavTestKt.lambda-3.<anonymous> (NavTest.kt:76)");
                    }
                    // $changed 6 marks the literal text as static.
                    JavaCallsKt.text("Hello: Friend List", null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            case 2:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1724467693, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-10.<anonymous> (ProfileManagerActivity.kt:215)");
                    }
                    JavaCallsKt.text("Import", null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            case 3:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2093304156, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-11.<anonymous> (ProfileManagerActivity.kt:216)");
                    }
                    JavaCallsKt.text("Export", null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            case 4:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(269765568, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-5.<anonymous> (ProfileManagerActivity.kt:187)");
                    }
                    JavaCallsKt.text("Manage Profiles", null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            case 5:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1012406718, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-7.<anonymous> (ProfileManagerActivity.kt:189)");
                    }
                    // consume reads the Context provided by the nearest LocalContext; it is cast
                    // only when it is an Activity, so any other context leaves activity null, and
                    // that null is what the action receives.
                    Object localContext = composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalContext()
                    );
                    Activity activity = localContext instanceof Activity ? (Activity) localContext : null;

                    // The replace group gives the remembered slot a stable position, so
                    // rememberedValue reads back the object stored at this spot in the last
                    // composition.
                    composer.startReplaceGroup(-1012609923);
                    boolean activityChanged = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is created on first composition, while the slot still holds
                    // Empty, or when the activity instance differs from the one recorded last
                    // time; otherwise the stored Function0 is reused, so IconButton sees the same
                    // onClick across recompositions.
                    if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // The two back buttons differ only in this second argument (1 here, 2 in
                        // the default branch) and in their icon singleton.
                        rememberedValue = new FinishActivityAction(activity, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();

                    IconButtonKt.IconButton(
                            onClick,
                            null, false, null, null,
                            (Function2) ProfileManagerComposableSingletons.ProfileBackIconLambda,
                            composer, 196608, 30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            default:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-635618425, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.ComposableSingletons$StateTestActivityKt.lambda-2.<anonymous> (StateTestActivity.kt:159)");
                    }
                    Object localContext = composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalContext()
                    );
                    Activity activity = localContext instanceof Activity ? (Activity) localContext : null;

                    composer.startReplaceGroup(1150063247);
                    boolean activityChanged = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // Same remember pattern as index 5, under its own group key so the two
                        // bodies keep separate slots.
                        rememberedValue = new FinishActivityAction(activity, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();

                    // Uses the state-test icon singleton in place of the profile manager one.
                    IconButtonKt.IconButton(
                            onClick,
                            null, false, null, null,
                            (Function2) StateTestComposables.StateTestBackIconLambda,
                            composer, 196608, 30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
