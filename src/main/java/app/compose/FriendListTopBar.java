/*
 * Provides two composable bodies in one Function2 class, chosen by kind. The outer body draws a
 * top app bar with a shared title lambda and a navigation icon. The inner body, created by the
 * outer with the same action, draws an icon button whose click handler is remembered in the
 * composition. Both take a Composer and a changed int, skip when the composer allows it, and
 * bracket their work with trace events only while tracing is on.
 */
package app.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws the back icon button, and any other kind draws the top app bar that uses kind 0 as
 * its navigation icon.
 */
public final class FriendListTopBar implements Function2 {
    /**
     * Reaches the icon button through an ActionWrapper; the outer body forwards it unchanged to
     * the inner instance it creates.
     */
    public final Function0 action;
    public final int kind;

    public FriendListTopBar(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body runs unless the low two bits of changed equal 2 while the composer is
                // skipping; in that case the earlier output is reused through skipToGroupEnd.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2137679344, changed, -1, "mr.onno.aws.ui.activities.profile_manager.NavTest.FriendList.<anonymous>.<anonymous> (NavTest.kt:78)");
                    }
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The group key must stay the same on every composition so the remembered
                    // click wrapper is found again.
                    composer.startReplaceGroup(-911192743);
                    Function0 action = this.action;
                    // changed compares by equality, so the wrapper is rebuilt when an unequal
                    // action arrives, or while the slot is still empty.
                    boolean actionChanged = composer.changed(action);
                    Object rememberedValue = composer.rememberedValue();
                    if (actionChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // The new wrapper is stored in the slot, so later compositions reuse it
                        // until action changes.
                        rememberedValue = new ActionWrapper(action, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // Must pair with the startReplaceGroup above on this path, or the composer's
                    // group structure no longer matches.
                    composer.endReplaceGroup();
                    // The icon content is the shared BackIconButtonLambda, built once rather than
                    // on each composition.
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) NavTestComposables.BackIconLambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1701989514, changed2, -1, "mr.onno.aws.ui.activities.profile_manager.NavTest.FriendList.<anonymous> (NavTest.kt:75)");
                    }
                    // Key 2137679344 equals the trace key of kind 0, so the navigation icon keeps
                    // its group across recompositions, and the same action is passed to it.
                    AppBarKt.TopAppBar((Function2) NavTestComposables.FriendListTitleLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2137679344, true, new FriendListTopBar(this.action, 0), composer2, 54), null, null, null, null, composer2, 390, 122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When this body is skipped, no new inner instance is created, so the icon
                    // keeps the action from the last run that composed.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
