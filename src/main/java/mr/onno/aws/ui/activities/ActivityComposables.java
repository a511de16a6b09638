/*
 * Holds one shared composable lambda that draws the back-arrow icon by delegating to the
 * BackArrowLambda singleton.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActivityComposables {

    public static final ComposableLambda iconBackLambda = ComposableLambdaKt
            .composableLambdaInstance(-840794635, false, BackArrowLambda.instance);

}
