/*
 * Holds the control-service settings and collaborators and exposes the application status as a
 * state flow paired with the application configuration. statusState is the writable flow, and
 * status is a read-only view of that same flow. getControlPreferences builds the app id and gid
 * from shared preferences on each call.
 */
package app.account2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

import tv.accedo.elevate.domain.model.AccedoControlPreferences;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;

import app.data.repository.ApplicationConfigDataStore;
import app.data.repository.ContinueWatchingDataSource;
import app.data.repository.PreferencesSource;
import app.mapping.PageMapperHolder;
import app.mapping.PageToDomainMapper;
import app.settings2.AppConfigRepository;
import app.settings.SettingsStore;
import control.ControlProvider;

public final class ControlRepository implements ControlProvider {
    public final Context context;
    public final CoroutineDispatcher dispatcher;
    public final String controlKey;
    public final SharedPreferences controlKeySharedPreferences;
    public final String middlewareBaseUrl;
    public final Json json;
    public final PreferencesSource userAppPreferencesDataSource;
    public final PageToDomainMapper pageToDomainMapper;
    public final PageMapperHolder navMenuToDomainMapper;
    public final SettingsStore connectivityManager;
    public final ContinueWatchingDataSource continueWatchingDataSource;
    public final ApplicationConfigDataStore applicationConfigurationDataStore;
    public final MutableStateFlow statusState;
    public final StateFlow status;

    public ControlRepository(Context context, CoroutineDispatcher dispatcher, String controlKey, SharedPreferences controlKeySharedPreferences, String middlewareBaseUrl, Json json, PreferencesSource userAppPreferencesDataSource, PageToDomainMapper pageToDomainMapper, PageMapperHolder navMenuToDomainMapper, SettingsStore connectivityManager, ContinueWatchingDataSource continueWatchingRepository, ApplicationConfigDataStore applicationConfigurationDataStore) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.controlKey = controlKey;
        this.controlKeySharedPreferences = controlKeySharedPreferences;
        this.middlewareBaseUrl = middlewareBaseUrl;
        this.json = json;
        this.userAppPreferencesDataSource = userAppPreferencesDataSource;
        this.pageToDomainMapper = pageToDomainMapper;
        this.navMenuToDomainMapper = navMenuToDomainMapper;
        this.connectivityManager = connectivityManager;
        this.continueWatchingDataSource = continueWatchingRepository;
        this.applicationConfigurationDataStore = applicationConfigurationDataStore;
        // The flow starts as NO_OP paired with the configuration current at construction. The data
        // store must be an AppConfigRepository, or this cast throws ClassCastException.
        this.statusState = StateFlowKt.MutableStateFlow(new Pair(ApplicationStatus.NO_OP, ((AppConfigRepository) applicationConfigurationDataStore).getCurrentConfig()));
        // asStateFlow wraps the same flow, so any value set on statusState shows up here.
        this.status = FlowKt.asStateFlow(this.statusState);
    }

    public final AccedoControlPreferences getControlPreferences() {
        SharedPreferences preferences = this.controlKeySharedPreferences;
        // The preference is read on every call, so a changed value takes effect on the next call
        // without rebuilding the repository.
        String appId = preferences.getString("pref_control_app_id", null);
        // Fall back to the configured control key when no app id was stored
        if (appId == null) {
            appId = this.controlKey;
        }
        // Throws if neither the stored preference nor controlKey supplied an id.
        Intrinsics.checkNotNull(appId);
        // The gid has no fallback and may be null in the returned preferences.
        String gid = preferences.getString("pref_control_gid", null);
        return new AccedoControlPreferences(appId, gid);
    }
}
