/*
 * Click action that writes a Boolean into the given MutableState. Kind 0 sets it to true; every
 * other kind, including the 2 passed by DialogButtonLambda, sets it to false. Each call returns
 * Unit.
 */
package app.compose;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {

    public final MutableState state;
    public final int kind;

    public SetBooleanStateAction(final MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;

            case 1:
                state.setValue(Boolean.FALSE);
                break;

            default:
                state.setValue(Boolean.FALSE);
                break;

        }

        return Unit.INSTANCE;
    }
}
