/*
 * Gathers the composable lambdas the profile manager screens share into static fields, built in
 * declaration order when the class is first used. Each pairs a fixed key with an untracked block.
 * Some blocks are singleton objects, some come from holder fields, and the rest adapt a
 * three-argument function value to the scope, Composer and changed call.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Lambdas built once, when the class loads, and shared by every caller. A key must stay equal to
 * the trace key inside its block, or traces and groups no longer match. For example, -221831762
 * pairs with ProfileManagerContentLambda and 1609894231 with ProfileDeleteIconLambda. A block
 * taking a scope is a plain function of three arguments that calls the composable: the runtime
 * counts a composable lambda as one of two.
 */
public abstract class ProfileManagerComposableSingletons {
    /**
     * Class initialization reads every INSTANCE and holder field. If any of them throws, the first
     * access fails with ExceptionInInitializerError and every later access fails with
     * NoClassDefFoundError.
     */
    public static final ComposableLambda ProfileManagerContentLambda = ComposableLambdaKt.composableLambdaInstance(-221831762, false, app.compose.ProfileManagerContentLambda.INSTANCE);
    public static final ComposableLambda ProfileAddIconLambda = ComposableLambdaKt.composableLambdaInstance(1290749157, false, app.compose.ProfileAddIconLambda.INSTANCE);
    /**
     * The header block receives a LazyItemScope, as lazy list item content does, while the label
     * blocks below receive a RowScope.
     */
    public static final ComposableLambda ListHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1846835238, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.emptyItem.invoke(scope, composer, changed));
    public static final ComposableLambda SignInLabelLambda = ComposableLambdaKt.composableLambdaInstance(-94086287, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.signInLabel.invoke(scope, composer, changed));
    public static final ComposableLambda TitleLambda = ComposableLambdaKt.composableLambdaInstance(269765568, false, ComposableLambdaHolder.manageProfilesTitle);
    /**
     * ProfileBackIconLambda wraps a singleton block and BackButtonLambda wraps a holder field;
     * they are distinct lambdas with distinct keys.
     */
    public static final ComposableLambda ProfileBackIconLambda = ComposableLambdaKt.composableLambdaInstance(-1500121953, false, app.compose.ProfileBackIconLambda.INSTANCE);
    public static final ComposableLambda BackButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1012406718, false, ComposableLambdaHolder.profileManagerBackButton);
    public static final ComposableLambda EmptyActionsLambda = ComposableLambdaKt.composableLambdaInstance(1078878507, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.emptyRowContent.invoke(scope, composer, changed));
    public static final ComposableLambda ProfileMoreIconLambda = ComposableLambdaKt.composableLambdaInstance(591456968, false, app.compose.ProfileMoreIconLambda.INSTANCE);
    public static final ComposableLambda ImportLabelLambda = ComposableLambdaKt.composableLambdaInstance(1724467693, false, ComposableLambdaHolder.importText);
    public static final ComposableLambda ExportLabelLambda = ComposableLambdaKt.composableLambdaInstance(-2093304156, false, ComposableLambdaHolder.exportText);
    public static final ComposableLambda ProfileDeleteIconLambda = ComposableLambdaKt.composableLambdaInstance(1609894231, false, app.compose.ProfileDeleteIconLambda.INSTANCE);
    /**
     * ConfirmButtonLabel's invoke returns Unit, which Java sees as void, so this adapter returns
     * Unit.INSTANCE explicitly; the other adapters return whatever their function value returns.
     */
    public static final ComposableLambda ConfirmLabelLambda = ComposableLambdaKt.composableLambdaInstance(75002782, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ConfirmButtonLabel.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda CancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(1521583648, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> ComposableLambdas.cancelLabel.invoke(scope, composer, changed));
}
