/*
 * Draws the body of a delete-profile confirmation: a large question, the profile name and a
 * warning paragraph stacked in a Column, with spacers of height 10 between them. The Column is
 * laid out inline by hand. An outer group, a layout group around one layout node, and a content
 * group inside the node are opened in that order and closed in reverse at the end. When nothing
 * changed and the composer allows skipping, the whole body is skipped.
 */
package app.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeleteProfileMessage implements Function2 {

    public final String profileName;

    public DeleteProfileMessage(final String profileName) {
        super();
        this.profileName = profileName;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the output of the last run.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {

                // Trace events are emitted only while tracing is active, and each start is matched
                // by the end after the content.
                ComposerKt.traceEventStart(
                        -2019571162,
                        changed,
                        -1,
                        "mr.onno.aws.ui.activities.profile_manager.ProfileDeleteAction.<anonymous> (ProfileManagerActivity.kt:327)"
                );
            }

            // Opens the outer group of an inline Column. This group, the node and the groups
            // started below are all closed by the end calls at the bottom.
            composer.startReplaceableGroup(-483455358);
            // This one empty modifier serves both the Column and the two spacers.
            Modifier modifier = Modifier.Companion;
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // Children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                    arrangement,
                    Alignment.Companion.getStart(),
                    composer,
                    0
            );
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from the current
            // composition locals and written into the node below, so the Column follows the host's
            // settings.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection direction = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration configuration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 composableFunction3 = LayoutKt.materializerOf(modifier);
            // Reports an invalid applier through the Compose runtime before any node is touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a node is built from the constructor; on later passes the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuse is switched off while the four node properties are written and switched back
            // on after.
            composer.disableReusing();
            JavaCallsKt.updateNode(composer, measurePolicy, companion.getSetMeasurePolicy());
            JavaCallsKt.updateNode(composer, density, companion.getSetDensity());
            JavaCallsKt.updateNode(composer, direction, companion.getSetLayoutDirection());
            JavaCallsKt.updateNode(composer, configuration, companion.getSetViewConfiguration());
            composer.enableReusing();
            JavaCallsKt.materialize(composableFunction3, composer);
            composer.startReplaceableGroup(2058660585);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            JavaCallsKt.text(
                    "Are you sure you want to delete this profile?",
                    materialTheme.getTypography(composer, themeStable).getTitleLarge(),
                    composer,
                    6
            );

            SpacerKt.Spacer(JavaCallsKt.height(modifier, 10), composer, 6);
            // Only the profile name differs between instances; the other texts are fixed strings.
            JavaCallsKt.text(
                    this.profileName,
                    materialTheme.getTypography(composer, themeStable).getTitleMedium(),
                    composer,
                    0
            );


            SpacerKt.Spacer(JavaCallsKt.height(modifier, 10), composer, 6);
            // No style is passed for the warning, unlike the two titles above it.
            JavaCallsKt.text(
                    "Deleting a profile also deletes all downloads and clears all transfer history for the profile. This action can't be undone.",
                    null,
                    composer,
                    6
            );

            // Closes the content group, the node, the layout group and the outer group in exact
            // reverse of their starts. Any change to the starts needs the matching change here, or
            // the composer's groups no longer nest.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
