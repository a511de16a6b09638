package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Lambdas built once, when the class loads. StateTestAddIconLambda is the content of the floating
 * button in StateTestScreenLambda.
 */
public abstract class StateTestComposables {
    public static final ComposableLambda StateTestBackIconLambda = ComposableLambdaKt.composableLambdaInstance(1962947812, false, app.compose.StateTestBackIconLambda.INSTANCE);
    public static final ComposableLambda StateTestBackButtonLambda = ComposableLambdaKt.composableLambdaInstance(-635618425, false, ComposableLambdaHolder.stateTestBackButton);
    public static final ComposableLambda StateTestAddIconLambda = ComposableLambdaKt.composableLambdaInstance(-1996200420, false, app.compose.StateTestAddIconLambda.INSTANCE);
}
