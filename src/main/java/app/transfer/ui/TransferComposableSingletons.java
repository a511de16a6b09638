/*
 * Holds four ComposableLambda instances, created once when the class loads and shared by every
 * composition: the top bar title, the back icon, the navigation icon button, and a RowScope slot
 * that forwards to TopBarSlot.INSTANCE. The first three keys equal the trace keys used inside the
 * bodies they wrap, and false marks them untracked.
 */
package app.transfer.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class TransferComposableSingletons {

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-892107255, false, TransferBarLambda.MANAGE_TRANSFERS_TITLE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1130699736, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda navigationIconLambda = ComposableLambdaKt.composableLambdaInstance(-1840159221, false, TransferBarLambda.NAVIGATION_ICON);
    public static final ComposableLambda topBarSlotLambda = ComposableLambdaKt.composableLambdaInstance(2026770868, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { TopBarSlot.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
