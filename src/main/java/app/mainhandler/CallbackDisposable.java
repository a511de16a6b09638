/*
 * Wraps a Runnable posted to an owner's handler so that disposing the handle removes that
 * Runnable's pending callbacks.
 */
package app.mainhandler;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackDisposable implements DisposableHandle {
    public final HandlerContext owner;
    public final Runnable block;

    public CallbackDisposable(HandlerContext owner, Runnable block) {
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final void dispose() {
        // Has no effect if the Runnable has already run or was removed before.
        this.owner.handler.removeCallbacks(this.block);
    }
}
