/*
 * Deletes one captured profile when it is invoked as a click callback. It removes the profile from
 * the observable list, deletes it through the DAO, and then launches a coroutine that shows a
 * deletion snackbar.
 */
package app.compose;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.S3Profile;

public final class DeleteProfileAction implements Function0 {
    public final SnapshotStateList profiles;
    public final S3Profile profile;
    public final Persistence.AccessProfileDao dao;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;

    public DeleteProfileAction(SnapshotStateList profiles, S3Profile profile, Persistence.AccessProfileDao dao, CoroutineScope scope, SnackbarHostState snackbarHostState) {
        this.profiles = profiles;
        this.profile = profile;
        this.dao = dao;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke() {
        SnapshotStateList profiles = this.profiles;
        S3Profile profile = this.profile;
        // Remove from the list and the database, then report it in a snackbar
        profiles.remove(profile);
        dao.deleteProfile(profile);
        DeletedSnackbarCoroutine callback = new DeletedSnackbarCoroutine(snackbarHostState, profile);
        // launch returns at once, so invoke does not wait for the snackbar; the coroutine runs in
        // the given scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);
        return Unit.INSTANCE;
    }
}
