/*
 * Holds one composition local that Compose content reads for its default style; where no provider
 * is present, the factory's value is used.
 */
package app.cast.ui;

import app.liveplayer.DefaultFactoryLambda;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultStyles {
    public static final DynamicProvidableCompositionLocal DefaultStyle;

    static {
        // Built once at class load from the structural-equality policy and factory variant 3.
        DefaultFactoryLambda defaultFactory = new DefaultFactoryLambda(3);
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // With structural equality, providing an equal value again does not notify readers.
        DefaultStyle = new DynamicProvidableCompositionLocal(policy, defaultFactory);
    }
}
