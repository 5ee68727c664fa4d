/*
 * Builds one flow of ApplicationPreferences by combining three preference flows read from a single
 * data source, which must also be a PreferencesRepository.
 */
package app.account;

import app.data.repository.PreferencesSource;
import app.settings2.PreferencesRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AppPreferencesFlow {
    public final PreferencesSource dataSource;
    public final Flow preferencesFlow;

    public AppPreferencesFlow(PreferencesSource userAppPreferencesDataSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAppPreferencesDataSource, "userAppPreferencesDataSource");
        this.dataSource = userAppPreferencesDataSource;

        // The cast throws ClassCastException if the source is not a PreferencesRepository; combine
        // emits nothing until all three flows have emitted, then emits again on each change.
        PreferencesRepository preferences = (PreferencesRepository) userAppPreferencesDataSource;
        this.preferencesFlow = FlowKt.combine(
            preferences.getLocaleFlow(),
            preferences.getDownloadOnlyWifiFlow(),
            preferences.getOnboardingFlow(),
            new ApplicationPreferencesBuilder(null)
        );
    }
}
