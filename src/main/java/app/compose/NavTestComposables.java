/*
 * Holds the composable lambdas of the friend list screens as static fields. Each wraps a block
 * under a fixed key, and several adapt a three-argument function value to the scope, Composer and
 * changed shape the runtime calls.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Each lambda is built once, when the class loads, and then reused. Each key should equal the
 * trace key inside its block, for example 1902742195 for the back icon button.
 */
public abstract class NavTestComposables {
    /**
     * false is the tracked flag, and it is off for every field here, since none of them is created
     * inside a composition.
     */
    public static final ComposableLambda EmptyTopBarLambda = ComposableLambdaKt.composableLambdaInstance(-706564210, false, ComposableLambdaHolder.emptyContent);
    public static final ComposableLambda ClickMeLabelLambda = ComposableLambdaKt.composableLambdaInstance(-31932145, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.clickMeLabel.invoke(scope, composer, changed));
    public static final ComposableLambda FriendListTitleLambda = ComposableLambdaKt.composableLambdaInstance(-432679630, false, ComposableLambdaHolder.friendListTitle);
    public static final ComposableLambda BackIconLambda = ComposableLambdaKt.composableLambdaInstance(1902742195, false, NavTestBackIconLambda.INSTANCE);
    public static final ComposableLambda FriendActionLabelLambda = ComposableLambdaKt.composableLambdaInstance(813624789, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.friendActionLabel.invoke(scope, composer, changed));
    /**
     * FriendListBody.invoke returns Unit, which Java sees as void, so this block returns
     * Unit.INSTANCE itself.
     */
    public static final ComposableLambda FriendListBodyLambda = ComposableLambdaKt.composableLambdaInstance(-1937210559, false, (Function3<PaddingValues, Composer, Integer, Unit>) (scope, composer, changed) -> { FriendListBody.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
