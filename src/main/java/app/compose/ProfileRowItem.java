/*
 * Composes one profile row inside a lazy list item. It builds a Row layout node directly, with the
 * item's animated placement modifier and vertically centered children, and places a ProfileView
 * inside it. The view fills the remaining width and receives a remembered delete action, which
 * removes the profile from the list and the database and then shows a snackbar. The nested groups
 * and the node must be opened and closed in strict reverse order, because the composer matches
 * each end call to the most recent start.
 */
package app.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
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
import kotlinx.coroutines.CoroutineScope;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.S3Profile;

public final class ProfileRowItem implements Function2 {
    public final LazyItemScope itemScope;
    public final S3Profile profile;
    public final Persistence.AccessProfileDao dao;
    public final CoroutineScope scope;
    public final SnapshotStateList profiles;
    public final SnackbarHostState snackbarHostState;

    public ProfileRowItem(LazyItemScope itemScope, S3Profile profile, Persistence.AccessProfileDao dao, CoroutineScope scope, SnapshotStateList profiles, SnackbarHostState snackbarHostState) {
        this.itemScope = itemScope;
        this.profile = profile;
        this.dao = dao;
        this.scope = scope;
        this.profiles = profiles;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1972015284, changed, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileManagerActivity.kt:146)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // The modifier comes from the lazy item scope, so the row animates when its position
            // in the list changes.
            Modifier rowModifier = JavaCallsKt.animateItemPlacement(itemScope, companion);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // The measure policy lays children out from the start edge and centers them
            // vertically; it is computed before the node exists and is applied to the node by the
            // first updateNode call.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read before the node is opened,
            // because they are applied to it through updateNode below.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer
                    .consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer
                    .consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            Function3 materialized = LayoutKt.materializerOf(rowModifier);
            // The node can be attached only when the composer's applier accepts UI nodes;
            // otherwise invalidApplier reports the error.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is constructed only while the composer is inserting new content; on
            // recomposition the existing node is used, and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each value is pushed to the node through its setter from ComposeUiNode.Companion, so
            // the measure policy and the three locals all follow the same update path.
            JavaCallsKt.updateNode(composer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCallsKt.updateNode(composer, density, nodeCompanion.getSetDensity());
            JavaCallsKt.updateNode(composer, layoutDirection, nodeCompanion.getSetLayoutDirection());
            JavaCallsKt.updateNode(composer, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // materialize resolves the row modifier in the current composition and applies it to
            // the node that was just opened.
            JavaCallsKt.materialize(materialized, composer);
            composer.startReplaceableGroup(2058660585);
            // Weight 1 with fill true lets the profile view take all the horizontal space left in
            // the row.
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F,
                    true);
            composer.startReplaceGroup(-1502290542);
            S3Profile profile = this.profile;
            boolean profileChanged = composer.changedInstance(profile);
            Persistence.AccessProfileDao accessProfileDao = this.dao;
            boolean daoChanged = composer.changedInstance(accessProfileDao);
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object rememberedValue = composer.rememberedValue();
            // The delete action is rebuilt when the profile, DAO or scope instance changes, or on
            // first composition; the list and the host state are not keys and are taken from the
            // fields at creation time.
            if ((profileChanged | daoChanged | scopeChanged) || rememberedValue == Composer.Companion.getEmpty()) {
                DeleteProfileAction deleteProfileAction = new DeleteProfileAction(this.profiles, profile, accessProfileDao, coroutineScope, this.snackbarHostState);
                composer.updateRememberedValue(deleteProfileAction);
                rememberedValue = deleteProfileAction;
            }
            Function0 deleteProfile = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ProfileManagerComposablesKt.ProfileView(
                    profile,
                    weightModifier,
                    deleteProfile,
                    composer, 0
            );
            // Closes, in reverse, the content group, the node, the layout group and the row group
            // opened above; changing this order would mismatch the composer's group stack.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
