package mr.onno.aws.ui.activities;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons built once at class initialisation; each key must be unique and
 * must not change.
 */
public abstract class ActivityComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt
            .composableLambdaInstance(1568454758, false, PreferenceLambdas.lambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt
            .composableLambdaInstance(-696326563, false, PreferenceLambdas.lambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt
            .composableLambdaInstance(1528898398, false, PreferenceLambdas.lambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt
            .composableLambdaInstance(705087583, false, PreferenceLambdas.lambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt
            .composableLambdaInstance(1360163700, false, PreferenceLambdas.lambda5);

    /**
     * Its key matches the trace key used in BackArrowLambda.
     */
    public static final ComposableLambda iconBackLambda = ComposableLambdaKt
            .composableLambdaInstance(-840794635, false, BackArrowLambda.instance);
    public static final ComposableLambda lambda7 = ComposableLambdaKt
            .composableLambdaInstance(-1987765710, false, PreferenceLambdas.lambda7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt
            .composableLambdaInstance(-1049360151, false, AppBarActions.INSTANCE);

}
