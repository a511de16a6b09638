/*
 * Composable body that shows ProfileListView for the stored profile DAO, and skips when nothing
 * changed and the composer allows skipping. ProfileManagerScreenLambda wraps it in AppTheme
 * through rememberComposableLambda, under the same key traced here.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import mr.onno.aws.services.Persistence;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileListContentLambda implements Function2 {

    public final Persistence.AccessProfileDao profileDao;

    public ProfileListContentLambda(final Persistence.AccessProfileDao profileDao) {
        super();
        this.profileDao = profileDao;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only when the low two bits of changed equal 2 and the composer permits skipping is the
        // output of the last run kept.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-519132072, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity.onCreate.<anonymous>.<anonymous> (ProfileManagerActivity.kt:83)");
            }
            // The DAO is the only input this object passes to the list view.
            ProfileManagerComposablesKt.ProfileListView(
                    this.profileDao,
                    null,
                    composer,
                    0,
                    2
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
