package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.ui.AppTypography;

import checks.NullChecks;

import state.ComposeState;

/**
 * Holds one AppTypography in snapshot state; replacing it recomposes readers of getTypography.
 */
public final class TypographyState {

    public final ParcelableSnapshotMutableState typographyState;

    public TypographyState(AppTypography initialTypography) {
        NullChecks.checkParameter(initialTypography, "typography");
        typographyState = ComposeState.createState(initialTypography);
    }

    public final AppTypography getTypography() {
        return (AppTypography) typographyState.getValue();
    }
}
