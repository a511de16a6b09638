package app.mainhandler;

import Z0.I_2;
import Z0.v0_2;

public final class CallbackDisposable implements I_2 {
    public final TextFieldLabels owner;
    public final v0_2 block;

    public CallbackDisposable(TextFieldLabels owner, v0_2 block) {
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final void dispose() {
        // Removes every pending post of block, so a second call does nothing.
        this.owner.handler.removeCallbacks(this.block);
    }
}
