/*
 * Immutable value holding everything the player screen shows: channel and program text, rating,
 * flags for media, error, mute, casting and playback, the device type, current media and profile,
 * an error descriptor and the casting device name. Instances never change. Updates go through the
 * static copy, which rebuilds a full instance from an existing one, using a bitmask to choose,
 * field by field, between the old value and a new argument. equals, hashCode and toString each
 * cover all 18 fields in declaration order, so two states with equal fields are interchangeable.
 */
package app.liveplayer;

import app.error.ErrorDescriptor;
import app.error.GeoBlockError;
import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.ParentalRating;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.device.DeviceType;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackViewState {

    /**
     * copy rejects null here, as it does for title, programTime, deviceType, errorType and
     * castingDevice. The other object fields, parentalRating, currentMedia and currentProfile, may
     * be null.
     */
    public final String currentChannelName;
    public final String title;
    public final String programTime;
    public final ParentalRating parentalRating;
    public final boolean showMedia;
    public final boolean isError;
    public final boolean isMuted;
    public final boolean muteButtonUnlocked;
    public final DeviceType deviceType;
    public final Media currentMedia;
    public final Profile currentProfile;
    public final ErrorDescriptor errorType;
    public final boolean isCasting;
    public final boolean isPlaying;
    /**
     * Plain int with no range check; it is compared and hashed as a number.
     */
    public final int playBackState;
    public final String castingDevice;
    public final boolean shouldAutoHideControlButtons;
    public final boolean isVODPlaying;

    /**
     * Stores each argument as given, with no null checks, so the non-null rules that copy enforces
     * don't apply to direct construction.
     */
    public PlaybackViewState(String currentChannelName, String title, String programTime, ParentalRating parentalRating, boolean showMedia, boolean isError, boolean isMuted, boolean muteButtonUnlocked, DeviceType deviceType, Media currentMedia, Profile currentProfile, ErrorDescriptor errorType, boolean isCasting, boolean isPlaying, int playBackState, String castingDevice, boolean shouldAutoHideControlButtons, boolean isVODPlaying) {
        this.currentChannelName = currentChannelName;
        this.title = title;
        this.programTime = programTime;
        this.parentalRating = parentalRating;
        this.showMedia = showMedia;
        this.isError = isError;
        this.isMuted = isMuted;
        this.muteButtonUnlocked = muteButtonUnlocked;
        this.deviceType = deviceType;
        this.currentMedia = currentMedia;
        this.currentProfile = currentProfile;
        this.errorType = errorType;
        this.isCasting = isCasting;
        this.isPlaying = isPlaying;
        this.playBackState = playBackState;
        this.castingDevice = castingDevice;
        this.shouldAutoHideControlButtons = shouldAutoHideControlButtons;
        this.isVODPlaying = isVODPlaying;
    }

    /**
     * Each bit of mask, from 1 for currentChannelName up to 131072 for isVODPlaying in declaration
     * order, keeps the source field when set and takes the matching argument when clear. 262143
     * sets all 18 bits and returns an equal copy. Example: 262079 is 262143 minus 64, so only
     * isMuted comes from the argument. Arguments for set bits are ignored, which is why callers
     * pass null, false or 0 for them.
     */
    public static PlaybackViewState copy(PlaybackViewState playbackViewState, String currentChannelName, String title, String programTime, ParentalRating parentalRating, boolean showMedia, boolean isError, boolean isMuted, boolean muteButtonUnlocked, Media media, Profile profile, GeoBlockError errorType, boolean isCasting, boolean isPlaying, int playBackState, String castingDevice, boolean shouldAutoHideControlButtons, boolean isVODPlaying, int mask) {
        String currentChannelName2 = (mask & 1) != 0 ? playbackViewState.currentChannelName : currentChannelName;
        String title2 = (mask & 2) != 0 ? playbackViewState.title : title;
        String programTime2 = (mask & 4) != 0 ? playbackViewState.programTime : programTime;
        ParentalRating parentalRating2 = (mask & 8) != 0 ? playbackViewState.parentalRating : parentalRating;
        boolean showMedia2 = (mask & 16) != 0 ? playbackViewState.showMedia : showMedia;
        boolean isError2 = (mask & 32) != 0 ? playbackViewState.isError : isError;
        boolean isMuted2 = (mask & 64) != 0 ? playbackViewState.isMuted : isMuted;
        boolean muteButtonUnlocked2 = (mask & 128) != 0 ? playbackViewState.muteButtonUnlocked : muteButtonUnlocked;
        // There is no deviceType parameter: with bit 256 clear the value is null and the check
        // below throws, so every usable mask keeps bit 256 set.
        DeviceType deviceType = (mask & 256) != 0 ? playbackViewState.deviceType : null;
        Media currentMedia = (mask & 512) != 0 ? playbackViewState.currentMedia : media;
        Profile currentProfile = (mask & 1024) != 0 ? playbackViewState.currentProfile : profile;
        // The parameter is typed GeoBlockError and is stored in the wider ErrorDescriptor field.
        ErrorDescriptor errorType2 = (mask & 2048) != 0 ? playbackViewState.errorType : errorType;
        boolean isCasting2 = (mask & 4096) != 0 ? playbackViewState.isCasting : isCasting;
        boolean isPlaying2 = (mask & 8192) != 0 ? playbackViewState.isPlaying : isPlaying;
        int playBackState2 = (mask & 16384) != 0 ? playbackViewState.playBackState : playBackState;
        String castingDevice2 = (mask & 32768) != 0 ? playbackViewState.castingDevice : castingDevice;
        boolean shouldAutoHideControlButtons2 = (mask & 65536) != 0 ? playbackViewState.shouldAutoHideControlButtons : shouldAutoHideControlButtons;
        boolean isVODPlaying2 = (mask & 131072) != 0 ? playbackViewState.isVODPlaying : isVODPlaying;
        // Throws NullPointerException for a null source, even when mask is 0 and no source field
        // has been read.
        playbackViewState.getClass();
        // These checks run after merging, so they apply to kept and replaced values alike; a null
        // in any of these six fails the copy, while parentalRating, currentMedia and
        // currentProfile may be null.
        Intrinsics.checkNotNullParameter(currentChannelName2, "currentChannelName");
        Intrinsics.checkNotNullParameter(title2, "title");
        Intrinsics.checkNotNullParameter(programTime2, "programTime");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(errorType2, "errorType");
        Intrinsics.checkNotNullParameter(castingDevice2, "castingDevice");
        return new PlaybackViewState(currentChannelName2, title2, programTime2, parentalRating2, showMedia2, isError2, isMuted2, muteButtonUnlocked2, deviceType, currentMedia, currentProfile, errorType2, isCasting2, isPlaying2, playBackState2, castingDevice2, shouldAutoHideControlButtons2, isVODPlaying2);
    }

    /**
     * Compares fields in declaration order and stops at the first difference; object fields go
     * through Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackViewState)) {
            return false;
        }
        PlaybackViewState playbackViewState = (PlaybackViewState) obj;
        if (!Intrinsics.areEqual(this.currentChannelName, playbackViewState.currentChannelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, playbackViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programTime, playbackViewState.programTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentalRating, playbackViewState.parentalRating)) {
            return false;
        }
        if (this.showMedia != playbackViewState.showMedia) {
            return false;
        }
        if (this.isError != playbackViewState.isError) {
            return false;
        }
        if (this.isMuted != playbackViewState.isMuted) {
            return false;
        }
        if (this.muteButtonUnlocked != playbackViewState.muteButtonUnlocked) {
            return false;
        }
        // deviceType is compared by reference rather than with areEqual.
        if (this.deviceType != playbackViewState.deviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMedia, playbackViewState.currentMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentProfile, playbackViewState.currentProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorType, playbackViewState.errorType)) {
            return false;
        }
        if (this.isCasting != playbackViewState.isCasting) {
            return false;
        }
        if (this.isPlaying != playbackViewState.isPlaying) {
            return false;
        }
        if (this.playBackState != playbackViewState.playBackState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.castingDevice, playbackViewState.castingDevice)) {
            return false;
        }
        if (this.shouldAutoHideControlButtons != playbackViewState.shouldAutoHideControlButtons) {
            return false;
        }
        return this.isVODPlaying == playbackViewState.isVODPlaying;
    }

    /**
     * Standard 31-multiplier fold over all fields, in the order equals checks them, so equal
     * states give equal hashes. Booleans add 1 or 0, and the nullable parentalRating, currentMedia
     * and currentProfile add 0 when null. The other object fields are dereferenced directly.
     */
    public final int hashCode() {
        int result = this.currentChannelName.hashCode() * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.programTime.hashCode()) * 31;
        ParentalRating parentalRating = this.parentalRating;
        result = (result + (parentalRating == null ? 0 : parentalRating.hashCode())) * 31;
        result = (result + (this.showMedia ? 1 : 0)) * 31;
        result = (result + (this.isError ? 1 : 0)) * 31;
        result = (result + (this.isMuted ? 1 : 0)) * 31;
        result = (result + (this.muteButtonUnlocked ? 1 : 0)) * 31;
        result = (this.deviceType.hashCode() + result) * 31;
        Media currentMedia = this.currentMedia;
        result = (result + (currentMedia == null ? 0 : currentMedia.hashCode())) * 31;
        Profile currentProfile = this.currentProfile;
        result = (result + (currentProfile == null ? 0 : currentProfile.hashCode())) * 31;
        result = (this.errorType.hashCode() + result) * 31;
        result = (result + (this.isCasting ? 1 : 0)) * 31;
        // Folds two steps: isPlaying is added and the sum multiplied by 31, then playBackState is
        // added as its int value before the next multiply. With isPlaying true and playBackState 3
        // on a running value r, this gives ((r + 1) * 31 + 3) * 31.
        result = ((result + (this.isPlaying ? 1 : 0)) * 31 + this.playBackState) * 31;
        result = (result + this.castingDevice.hashCode()) * 31;
        result = (result + (this.shouldAutoHideControlButtons ? 1 : 0)) * 31;
        return result + (this.isVODPlaying ? 1 : 0);
    }

    /**
     * Renders as PlaybackViewState(name=value, ...) with every field in declaration order; nulls
     * appear as the text null through StringBuilder.append.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackViewState(currentChannelName=");
        sb.append(this.currentChannelName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", programTime=");
        sb.append(this.programTime);
        sb.append(", parentalRating=");
        sb.append(this.parentalRating);
        sb.append(", showMedia=");
        sb.append(this.showMedia);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", isMuted=");
        sb.append(this.isMuted);
        sb.append(", muteButtonUnlocked=");
        sb.append(this.muteButtonUnlocked);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", currentMedia=");
        sb.append(this.currentMedia);
        sb.append(", currentProfile=");
        sb.append(this.currentProfile);
        sb.append(", errorType=");
        sb.append(this.errorType);
        sb.append(", isCasting=");
        sb.append(this.isCasting);
        sb.append(", isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", playBackState=");
        sb.append(this.playBackState);
        sb.append(", castingDevice=");
        sb.append(this.castingDevice);
        sb.append(", shouldAutoHideControlButtons=");
        sb.append(this.shouldAutoHideControlButtons);
        sb.append(", isVODPlaying=");
        return sb.append(this.isVODPlaying).append(")").toString();
    }

}
