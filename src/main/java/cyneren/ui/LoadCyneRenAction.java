/*
 * Turns a channels result and the active profile into view-model state. invoke builds a fresh
 * instance for each call, stores both inputs on it and runs invokeSuspend at once. On success the
 * channel list is filtered by profile type and published into viewState together with the initial
 * date, the selectable dates are rebuilt, and the channel whose id matches channelId is selected.
 * On failure only the loading and error flags of viewState change.
 */
package cyneren.ui;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.domain.model.Channel;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.account.ProfileType;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;

public final class LoadCyneRenAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Object result;
    public Profile profile;
    public final ProgramListViewModel viewModel;
    public final String channelId;

    public LoadCyneRenAction(ProgramListViewModel viewModel, String channelId, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
        this.channelId = channelId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object channelsResult = obj;
        Profile activeProfile = (Profile) obj2;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj3;
        // Each call gets its own instance, so the result and profile stored here never overwrite
        // the inputs of another call; the value returned is always Unit, whatever invokeSuspend
        // returns.
        LoadCyneRenAction action = new LoadCyneRenAction(this.viewModel, this.channelId, completion);
        action.result = channelsResult;
        action.profile = activeProfile;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure; invoke always passes Unit, so this only
        // matters when the body is resumed some other way.
        kotlin.ResultKt.throwOnFailure(obj);
        Object value = ResultParts.resultValue(this.result);
        Profile profile = this.profile;
        Throwable error = ResultParts.resultError(this.result);
        ProgramListViewModel viewModel = this.viewModel;
        if (error == null) {
            List channels = (List) value;
            viewModel.getClass();
            ProfileType profileType = profile.getProfileType();
            // PROFILE_TYPE maps Adult to 1 and Kid to 2; any other profile type maps to 0 and
            // reaches the default branch, which throws. A null profile fails earlier, on
            // getProfileType.
            switch (ProfileTypeMapping.PROFILE_TYPE[profileType.ordinal()]) {
                case 1:
                    break;
                case 2: {
                    // Kid profiles only get the channels listed in the EPG kids filter
                    ArrayList kidsChannels = new ArrayList<>();
                    Iterator iterator = channels.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Channel channel = (Channel) next;
                        // The configuration is read from the repository flow's current value once
                        // per channel, taking the ApplicationConfiguration from the second element
                        // of the Pair.
                        if (((ApplicationConfiguration) ((kotlin.Pair) viewModel.configurationRepository.flow().getValue()).getSecond()).getEpgConfiguration()
                                .getEpgKidsFilter().contains(channel.getId())) {
                            kidsChannels.add(next);
                        }
                    }
                    channels = kidsChannels;
                    break;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            MutableStateFlow viewState;
            Object current;
            LocalDate date;
            // Compare-and-set retry: if another writer changes viewState between getValue and
            // compareAndSet, the copy is rebuilt from the newer state. Mask 978 sets bits 2, 16,
            // 64, 128, 256 and 512, so those fields are kept, while loadingEpg and isError become
            // false, channels becomes the filtered list and scrollingDate becomes the initial
            // date.
            do {
                viewState = viewModel.viewState;
                current = viewState.getValue();
                date = viewModel.initialDateTime.toLocalDate();
                kotlin.jvm.internal.Intrinsics.checkNotNull(date);
            } while (!viewState.compareAndSet(current, ProgramListViewState.copy((ProgramListViewState) current, false, false, false, channels, 0, date, null, null, 0, false, 978)));
            ArrayList dates = new ArrayList<>();
            int daysCount = (int) viewModel.daysCount;
            int selectedIndex = 0;
            LocalDateTime time = viewModel.startDateTime;
            // The first entry is startDateTime unchanged and each later entry is the following day
            // at 23:59. For example, a start of day D at 10:15 with daysCount 3 gives D 10:15, D+1
            // 23:59 and D+2 23:59. A daysCount of zero or less leaves the list empty.
            for (int day = 0; day < daysCount; day++) {
                dates.add(time);
                time = time.plusDays(1L).toLocalDate().atTime(23, 59);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "atTime(...)");
            }
            viewModel.availableDates = kotlin.collections.CollectionsKt.toList(dates);
            String channelId = this.channelId;
            // An empty channelId skips the search and keeps index 0; otherwise the first channel
            // with an equal id is chosen, and an id that matches nothing also falls back to 0.
            if (channelId.length() != 0) {
                Iterator iterator = channels.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Channel) iterator.next()).getId(), channelId)) {
                        break;
                    }
                    index++;
                }
                Integer found = index;
                if (found.intValue() < 0) {
                    found = null;
                }
                if (found != null) {
                    selectedIndex = found;
                }
            }
            viewModel.selectChannel(selectedIndex);
        } else {
            MutableStateFlow viewState;
            Object current;
            // Mask 1018 keeps every field except loadingEpg and isError, so the new state has
            // loadingEpg false and isError true. The null channels argument is ignored because bit
            // 8 is set.
            do {
                viewState = viewModel.viewState;
                current = viewState.getValue();
            } while (!viewState.compareAndSet(current,
                    ProgramListViewState.copy((ProgramListViewState) current, false, false, true, null, 0, null, null, null, 0, false, 1018)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
