package app.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Body of the delete confirmation: a column with a question, the profile name and a warning,
 * separated by 10 dp spacers.
 */
public final class DeleteProfileMessage implements P0.e {

    public final String profileName;

    public DeleteProfileMessage(final String profileName) {
        super();
        this.profileName = profileName;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {

                ComposerKt.traceEventStart(
                        -2019571162,
                        changed,
                        -1,
                        "mr.onno.aws.ui.activities.profile_manager.ProfileDeleteAction.<anonymous> (ProfileManagerActivity.kt:327)"
                );
            }

            // Opens the outer group of an inline Column. This group, the node and the groups
            // started inside the helper calls are all closed by the end calls at the bottom.
            composer.startReplaceableGroup(-483455358);
            Modifier modifier = Modifier.Companion_2;
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy measurePolicy = androidx.compose.foundation.text.a.g(
                    Alignment.Companion_2,
                    arrangement,
                    composer,
                    0,
                    -1323940314
            );
            // Density, layout direction and view configuration are read from composition locals
            // before the node starts, then written into it below.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection direction = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration configuration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            P0.a constructor = companion.getConstructor();
            P0.f_2 composableFunction3 = LayoutKt.materializerOf(modifier);
            // Reached only when the applier has the wrong type; invalidApplier throws.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created from constructor only while inserting. On recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer composer2 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer2, direction,
                    androidx.activity.a.d(companion, composer2, measurePolicy, composer2, density));
            androidx.activity.a.y(0, composableFunction3,
                    androidx.activity.a.f(companion, composer2, configuration, composer, composer), composer,
                    2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int $stable = MaterialTheme.$stable;
            // The question uses titleLarge, the name titleMedium, and the warning the default text
            // style.
            TextKt.Text_fLXpl1I(
                    "Are you sure you want to delete this profile?",
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    null,
                    materialTheme.getTypography(composer, $stable).getTitleLarge(),
                    composer,
                    6,
                    0,
                    32766
            );

            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(10)), composer, 6);
            TextKt.Text_fLXpl1I(
                    this.profileName,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    null,
                    materialTheme.getTypography(composer, $stable).getTitleMedium(),
                    composer,
                    0,
                    0,
                    32766
            );


            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(10)), composer, 6);
            TextKt.Text_fLXpl1I(
                    "Deleting a profile also deletes all downloads and clears all transfer history for the profile. This action can't be undone.",
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
            );

            // Innermost first, these calls close the group, the node and the outer groups opened
            // above. Their number and order must match the start calls, including those made
            // inside the helpers.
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
        return E0.q_2.a;
    }
}
