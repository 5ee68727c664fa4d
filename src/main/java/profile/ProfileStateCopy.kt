@file:JvmName("ProfileStates")

package profile

import androidx.compose.ui.text.input.TextFieldValue
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.AvatarImageItem
import tv.accedo.elevate.domain.model.cms.LocaleData
import tv.accedo.elevate.domain.model.cms.ProfileAvatar

/** The empty text a new name or PIN field starts with. */
@JvmField val emptyText = TextFieldValue("")

/** The avatars the screen offers, under the name the profile callbacks read. */
val ProfileState.avatarImages: List<AvatarImageItem> get() = availableAvatars

/** Copy of the profile state with the named fields replaced; avatarImages is availableAvatars. */
fun ProfileState.copy(
    isLoading: Boolean = this.isLoading,
    isLoggedOut: Boolean = this.isLoggedOut,
    error: String? = this.error,
    selectedLocale: LocaleData = this.selectedLocale,
    availableLocales: List<LocaleData> = this.availableLocales,
    availableAvatars: List<AvatarImageItem> = this.availableAvatars,
    isDownloadOnlyOnWifi: Boolean = this.isDownloadOnlyOnWifi,
    avatarImages: List<AvatarImageItem> = availableAvatars,
    selectedAvatar: ProfileAvatar? = this.selectedAvatar,
) = ProfileState(isLoading, isLoggedOut, error, selectedLocale, availableLocales, avatarImages, isDownloadOnlyOnWifi)
    .also { it.selectedAvatar = selectedAvatar }

/** Copy of the edit state with the named fields replaced. */
fun EditableProfileState.copy(
    name: TextFieldValue = this.name,
    isError: Boolean = this.isError,
    isEnabled: Boolean = this.isEnabled,
    profileType: ProfileType = this.profileType,
    selectedAvatar: AvatarImageItem = this.selectedAvatar,
    activeProfile: Profile = this.activeProfile,
) = EditableProfileState(name, isError, isEnabled, profileType, selectedAvatar, activeProfile)

/** The profile being edited, under the name the profile actions read. */
val EditableProfileState.profile: Profile get() = activeProfile

/** Copy of the PIN state with the named fields replaced. */
fun PinState.copy(
    pin: TextFieldValue = this.pin,
    profile: Profile = this.profile,
    isError: Boolean = this.isError,
    isValid: Boolean = this.isValid,
) = PinState(pin, profile, isError, isValid)

/** Copy of the profile menu state with the named fields replaced. */
fun ProfileViewState.copy(
    avatarImages: List<AvatarImageItem> = this.avatarImages,
    currentVersion: String = this.currentVersion,
    signOutDialogVisible: Boolean = this.signOutDialogVisible,
) = ProfileViewState(currentVersion, avatarImages, signOutDialogVisible)
