/*
 * Immutable snapshot of the program list screen: loading flags, an error flag, channels, the
 * selected channel index, a scrolling date, programs, the selected program, a starting program
 * index and an initialized flag. New states come from copy, which takes each field from an
 * existing state or from an argument according to a bit mask. The constructor rejects null
 * channels, scrollingDate or programs. equals and hashCode cover all ten fields, so states with
 * equal contents compare equal and hash alike.
 */
package cyneren.ui;

import java.time.Clock;
import java.time.LocalDate;

import java.util.List;

import tv.accedo.elevate.domain.model.Program;

public final class ProgramListViewState {
    /**
     * Shared starting state: loadingEpg true, every other flag false, empty channel and program
     * lists, index 0 and no selected program.
     */
    public static final ProgramListViewState DEFAULT;
    public final List channels;
    public final boolean isError;
    public final boolean isInitialized;
    public final boolean loadingEpg;
    public final boolean loadingPrograms;
    public final List programs;
    /**
     * The only reference field that may be null; the constructor checks the other three.
     */
    public final Program selectedProgram;
    public final int selectedChannelIndex;
    public final LocalDate scrollingDate;
    public final int startingProgramIndex;

    static {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // The date is taken once, in UTC, when the class is initialized, so DEFAULT keeps that
        // date for as long as the class stays loaded.
        LocalDate localDateNow = LocalDate.now(Clock.systemUTC());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localDateNow, "now(...)");
        DEFAULT = new ProgramListViewState(true, false, false, emptyList, 0, localDateNow, emptyList, null, 0, false);
    }

    public ProgramListViewState(boolean loadingEpg, boolean loadingPrograms, boolean isError, List channels, int selectedChannelIndex, LocalDate scrollingDate, List programs, Program selectedProgram, int startingProgramIndex, boolean isInitialized) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channels, "channels");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollingDate, "scrollingDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programs, "programs");
        this.loadingEpg = loadingEpg;
        this.loadingPrograms = loadingPrograms;
        this.isError = isError;
        this.channels = channels;
        this.selectedChannelIndex = selectedChannelIndex;
        this.scrollingDate = scrollingDate;
        this.programs = programs;
        this.selectedProgram = selectedProgram;
        this.startingProgramIndex = startingProgramIndex;
        this.isInitialized = isInitialized;
    }

    /**
     * Each mask bit, in parameter order from 1 (loadingEpg) to 512 (isInitialized), means keep the
     * field from state when set and take the argument when clear. For example, mask 1018 sets
     * every bit except 1 and 4, so only loadingEpg and isError come from the arguments.
     */
    public static ProgramListViewState copy(
            ProgramListViewState state,
            boolean loadingEpg,
            boolean loadingPrograms,
            boolean isError,
            List channels,
            int selectedChannelIndex,
            LocalDate scrollingDate,
            List programs,
            Program selectedProgram,
            int startingProgramIndex,
            boolean isInitialized,
            int mask
    ) {
        boolean newLoadingEpg = (mask & 1) != 0 ? state.loadingEpg : loadingEpg;
        boolean newLoadingPrograms = (mask & 2) != 0 ? state.loadingPrograms : loadingPrograms;
        boolean newIsError = (mask & 4) != 0 ? state.isError : isError;
        List newChannels = (mask & 8) != 0 ? state.channels : channels;
        int newSelectedChannelIndex = (mask & 16) != 0 ? state.selectedChannelIndex : selectedChannelIndex;
        LocalDate newScrollingDate = (mask & 32) != 0 ? state.scrollingDate : scrollingDate;
        List newPrograms = (mask & 64) != 0 ? state.programs : programs;
        Program newSelectedProgram = (mask & 128) != 0 ? state.selectedProgram : selectedProgram;
        int newStartingProgramIndex = (mask & 256) != 0 ? state.startingProgramIndex : startingProgramIndex;
        boolean newIsInitialized = (mask & 512) != 0 ? state.isInitialized : isInitialized;
        state.getClass();
        // The null checks run on the merged values, so a null argument is accepted only when its
        // mask bit selects the state's field instead.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newChannels, "channels");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newScrollingDate, "scrollingDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPrograms, "programs");
        return new ProgramListViewState(newLoadingEpg, newLoadingPrograms, newIsError, newChannels, newSelectedChannelIndex, newScrollingDate, newPrograms, newSelectedProgram, newStartingProgramIndex, newIsInitialized);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in constructor order and the method returns on the first difference;
        // lists, the date and the program use null-safe equality.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramListViewState)) {
            return false;
        }
        ProgramListViewState other = (ProgramListViewState) obj;
        if (this.loadingEpg != other.loadingEpg) {
            return false;
        }
        if (this.loadingPrograms != other.loadingPrograms) {
            return false;
        }
        if (this.isError != other.isError) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.channels, other.channels)) {
            return false;
        }
        if (this.selectedChannelIndex != other.selectedChannelIndex) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scrollingDate, other.scrollingDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.programs, other.programs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedProgram, other.selectedProgram)) {
            return false;
        }
        if (this.startingProgramIndex != other.startingProgramIndex) {
            return false;
        }
        return this.isInitialized == other.isInitialized;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with a multiplier of 31. Booleans count as
        // 1 or 0 and a null selectedProgram as 0. Int overflow simply wraps.
        int result = (((((((((((((((this.loadingEpg ? 1 : 0) * 31) + (this.loadingPrograms ? 1 : 0)) * 31) + (this.isError ? 1 : 0)) * 31) + this.channels.hashCode()) * 31) + this.selectedChannelIndex) * 31) + this.scrollingDate.hashCode()) * 31) + this.programs.hashCode()) * 31) + (this.selectedProgram == null ? 0 : this.selectedProgram.hashCode())) * 31;
        int i = this.startingProgramIndex;
        // startingProgramIndex is added to the running result before the last multiply, and then
        // isInitialized is added.
        return ((i + result) * 31) + (this.isInitialized ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in constructor order, wrapped in
        // ProgramListViewState(...).
        StringBuilder sb = new StringBuilder("ProgramListViewState(loadingEpg=");
        sb.append(this.loadingEpg);
        sb.append(", loadingPrograms=");
        sb.append(this.loadingPrograms);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", selectedChannelIndex=");
        sb.append(this.selectedChannelIndex);
        sb.append(", scrollingDate=");
        sb.append(this.scrollingDate);
        sb.append(", programs=");
        sb.append(this.programs);
        sb.append(", selectedProgram=");
        sb.append(this.selectedProgram);
        sb.append(", startingProgramIndex=");
        sb.append(this.startingProgramIndex);
        sb.append(", isInitialized=");
        sb.append(this.isInitialized);
        sb.append(")");
        return sb.toString();
    }
}
