/*
 * Top-level content of the profile manager screen. It applies AppTheme and hands it a remembered
 * composable lambda that wraps a ProfileListContentLambda for the same DAO. The DAO is the only
 * state carried, and it passes unchanged to the list view. When nothing changed and the composer
 * allows skipping, the theme and the list are not recomposed here.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import mr.onno.aws.services.Persistence;

import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileManagerScreenLambda implements Function2 {

    public final Persistence.AccessProfileDao profileDao;

    public ProfileManagerScreenLambda(Persistence.AccessProfileDao profileDao) {
        super();
        this.profileDao = profileDao;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping() ) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2130055656,
                        changed,
                        -1,
                        "mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity.onCreate.<anonymous> (ProfileManagerActivity.kt:82)"
                );
            }

            // The key -519132072 matches the trace key used inside ProfileListContentLambda.
            ThemeKt.AppTheme(
                    false,
                    false,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -519132072,
                            true,
                            new ProfileListContentLambda(this.profileDao),
                            composer,
                            54
                    ),
                    composer,
                    384);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
