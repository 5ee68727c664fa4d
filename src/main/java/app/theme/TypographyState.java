/*
 * Holds a Typography in a Compose snapshot state with structural equality, so composables that
 * read getTypography are invalidated only when a value not equal to the current one is stored
 * through typographyState.
 */
package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import androidx.compose.material.Typography;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

public final class TypographyState {

    public final ParcelableSnapshotMutableState typographyState;

    public TypographyState(Typography initialTypography) {
        Intrinsics.checkNotNullParameter(initialTypography, "typography");
        typographyState = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(initialTypography, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Typography getTypography() {
        return (Typography) typographyState.getValue();
    }
}
