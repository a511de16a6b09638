package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is built once, when the class loads, and then reused. Each key should equal the
 * trace key inside its block, for example 1902742195 for the back icon button.
 */
public abstract class SharedComposables {
    public static final ComposableLambda ArrowBackIconLambda = ComposableLambdaKt.composableLambdaInstance(-706564210, false, ComposableLambdaHolder.emptyContent);
    public static final ComposableLambda AddIconLambda = ComposableLambdaKt.composableLambdaInstance(-31932145, false, ComposableLambdas.clickMeButton);
    public static final ComposableLambda TopBarLambda = ComposableLambdaKt.composableLambdaInstance(-432679630, false, ComposableLambdaHolder.friendListTitle);
    public static final ComposableLambda BackIconButtonLambda = ComposableLambdaKt.composableLambdaInstance(1902742195, false, NavTestBackIconLambda.INSTANCE);
    public static final ComposableLambda FriendListContentLambda = ComposableLambdaKt.composableLambdaInstance(813624789, false, ComposableLambdas.friendActionButton);
    public static final ComposableLambda FriendListFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1937210559, false, HelloFriendListContent.INSTANCE);
}
