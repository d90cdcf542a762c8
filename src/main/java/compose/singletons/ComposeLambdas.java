/*
 * Holds two shared composable lambda instances, each built once at class load by wrapping a lambda
 * from ComposableSingletonsLambda with its own fixed integer key and with tracking turned off.
 */
package compose.singletons;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {

    public static final ComposableLambda firstComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    -1529969416, false, ComposableSingletonsLambda.firstInstance);

    public static final ComposableLambda secondComposable =
            ComposableLambdaKt.composableLambdaInstance(
                    589081559, false, ComposableSingletonsLambda.secondInstance);
}
