/*
 * Backs the profile screens. It holds the signed-in user, the avatar selection, the name being
 * edited and a PIN state, each as a separate state flow with a read-only view. The init block
 * fills the user and avatar state from the configuration, preferences and account flows, while a
 * second collector keeps the avatar image list in step with the configuration. Create, update,
 * delete and preference saving are handed to helper objects that receive this model.
 */
package tv.accedo.elevate.feature.profile

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profile.EditableProfileState
import profile.PinState
import profile.ProfileState
import profile.PreferencesSaver
import profile.ProfileActivator
import profile.ProfileLoader
import profile.ProfileUpdater
import profile.copy
import app.account.AppPreferencesFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.AppConfigFlowProvider
import app.flow.SkatProfile
import domain.SearchUseCases
import app.profile.AccountHolder
import app.profile.AccountPreferencesHolder
import app.profile.accountFlow
import app.profile.ProfilePreferencesUpdater
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.domain.model.cms.AvatarImageItem
import tv.accedo.elevate.domain.model.cms.getForId

class ProfileViewModel(
    applicationPreferencesRepository: AppPreferencesFlow,
    appConfigProvider: AppConfigFlowProvider,
    val profileRepository: SearchUseCases,
    val preferenceSource: ProfilePreferencesUpdater,
    val accountSource: AccountHolder,
    val settingsSource: AccountPreferencesHolder,
    val avatarSource: AccountHolder,
    val tracker: SkatProfile
) : ViewModel() {
    /**
     * Holds the email, the profiles and the parent profile. In this class only the init block
     * writes it, and only once a parent profile is found.
     */
    internal val userState: MutableStateFlow<User> = MutableStateFlow(User())
    val userStateFlow = userState.asStateFlow()
    val avatarState: MutableStateFlow<ProfileState> = MutableStateFlow(ProfileState.DEFAULT)
    val avatarStateFlow = avatarState.asStateFlow()
    val nameEditState: MutableStateFlow<EditableProfileState> =
        MutableStateFlow(EditableProfileState.DEFAULT)
    val nameEditStateFlow = nameEditState.asStateFlow()
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    @JvmField val errorState = MutableStateFlow(PinState.DEFAULT)
    val errorStateFlow = errorState.asStateFlow()
    // The names the profile screens' callbacks use for the edit, PIN and avatar states.
    val uiState get() = nameEditState
    val pinState get() = errorState
    val state get() = avatarState
    val showDeleteProfileDialog = MutableStateFlow(false)

    fun onProfileNameChanged(textFieldValue: TextFieldValue) = onNameChanged(textFieldValue)

    /** Creates the profile on the profile service and stores it locally; success clears the edit. */
    suspend fun createProfile(profile: Profile) = ProfileUpdater(this, profile)()

    /** Saves the edited name and avatar; success clears the edit. */
    suspend fun updateProfile(profile: Profile) = ProfileActivator(this, profile)()

    /** Deletes the profile being edited; success clears the edit. */
    suspend fun deleteProfile() = ProfileLoader(this)()

    init {
        // Emits the avatar rule as a Regex whenever the configuration or the preferences change.
        // The preferences value is dropped and only triggers a new pass, and mapLatest cancels the
        // running account collection on each emission.
        combine(
            appConfigProvider.appConfigFlow.map {
                it.getFeatureFlags().avatarRegexRule.toRegex()
            },
            applicationPreferencesRepository.preferencesFlow
        ) { regexRule, _ -> regexRule }.mapLatest { regexRule ->
            accountSource.accountFlow
                .mapNotNull { it.getOrNull() }
                .collectLatest { (user, _) ->
                    val parent = user.profiles.firstOrNull { it.isParent(regexRule) } ?: return@collectLatest
                    coroutineScope {
                        val avatar = async {
                            // A lookup that throws gives a null avatar instead of ending the
                            // collection, and the parent's id and name are still used.
                            runCatching { findAvatar(parent.imageId) }.getOrNull()
                        }
                        val profileAvatar = AvatarImageItem.ProfileAvatar(
                            id = parent.id,
                            title = parent.name,
                            avatar = avatar.await()
                        )
                        // Marks the parent as selected, copies the current availableAvatars into
                        // avatarImages and clears the loading flag.
                        avatarState.update {
                            it.copy(
                                selectedAvatar = profileAvatar,
                                avatarImages = avatarState.value.availableAvatars,
                                isLoading = false
                            )
                        }
                    }
                    // This runs after coroutineScope returns, so the user is published only once
                    // the avatar state has been set.
                    userState.update {
                        it.copy(
                            emailId = user.emailId,
                            profiles = user.profiles,
                            parentProfile = parent
                        )
                    }
                }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Runs alongside the pipeline above, replacing avatarImages with each configuration's
            // list while keeping the current selection.
            appConfigProvider.appConfigFlow.map { it.avatarImageList }.collect { images ->
                avatarState.update {
                    it.copy(
                        selectedAvatar = avatarState.value.selectedAvatar,
                        avatarImages = images,
                    )
                }
            }
        }
    }

    /**
     * Searches the state's current available avatars, so the result depends on what the state
     * holds at the time of the call.
     */
    fun findAvatar(id: String) = avatarStateFlow.value.availableAvatars.getForId(id)

    // A name may only hold letters, digits and whitespace and must not start with whitespace.
    fun onNameChanged(textFieldValue: TextFieldValue) {
        val name = textFieldValue.annotatedString
        val text = name.text
        // For example, "Anna 2" passes and enables saving, " Anna" fails on the leading space and
        // "Anna!" fails on the symbol. An empty name shows no error but stays disabled.
        val specialCharacters = text.toCharArray().filter { !(it.isLetterOrDigit() || it.isWhitespace()) }
        val containsSpecialCharacters = specialCharacters.isNotEmpty()
        val containsError = containsSpecialCharacters ||
            (text.isNotEmpty() && text[0].isWhitespace())
        nameEditState.update {
            it.copy(
                name = textFieldValue,
                isError = containsError,
                isEnabled = !containsError && text.isNotEmpty()
            )
        }
    }

    companion object {
        @JvmStatic
        fun resetNameEdit(model: ProfileViewModel) {
            // Replaces the whole edit state, including the name and error flags, with the default.
            model.nameEditState.update { EditableProfileState.DEFAULT }
        }
    }

    fun savePreferences(profile: Profile) {
        // Subtitles are always stored as off, while both locales come from the profile, and the
        // profile's id becomes the active one.
        val preferences = ProfilePreferences(
            activeProfileId = profile.id,
            isSubtitlesEnabled = false,
            preferredSubtitleLocale = profile.subtitleConfig.language,
            preferredAudioLocale = profile.audioLanguage
        )
        viewModelScope.launch { PreferencesSaver(this@ProfileViewModel, preferences)() }
    }
}
