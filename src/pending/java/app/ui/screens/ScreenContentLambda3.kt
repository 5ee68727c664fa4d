/*
 * Holds a switch number, three untyped slots and a flags value, and when invoked with a Composer,
 * calls the composable that switchId selects. Cases 0 to 10 each pick one screen, and any other
 * value falls to ErrorScreen. Every call gets the three slots cast to that screen's parameter
 * types, plus the Composer and one derived flags value. The four constructors differ only in
 * parameter order and in which types each slot accepts; one of them also fixes the switch number.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.error.ErrorDescriptor
import app.liveplayer.LivePlayerStateHolder
import java.time.LocalDate
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Restart lambda that calls one of several screen composables again with its captured
 * arguments; [switchId] selects the composable.
 */
internal class ScreenContentLambda3 : Function2<Any?, Any?, Any> {
    val switchId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flags: Int

    /**
     * Stores each argument in the field of the same name, with flags first and switchId second.
     */
    constructor(flags: Int, switchId: Int, first: Any?, second: Any?, third: Any?) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    /**
     * The only constructor that fixes switchId, always to 1. bitmap lands in first, callback in
     * second and model in third, which are the slots branch 1 reads back.
     */
    constructor(
        callback: Function0<*>,
        model: Function1<*, *>,
        bitmap: Function0<*>,
        flags: Int
    ) {
        switchId = 1
        this.second = callback
        this.third = model
        this.first = bitmap
        this.flags = flags
    }

    /**
     * Same fields as the first constructor in a different order. second must be a Function0 and
     * third a Function.
     */
    constructor(
        second: Function0<*>,
        first: Any?,
        third: Function<*>,
        flags: Int,
        switchId: Int
    ) {
        this.switchId = switchId
        this.second = second
        this.first = first
        this.third = third
        this.flags = flags
    }

    /**
     * Parameter order is first, third, second, and every slot accepts any value.
     */
    constructor(first: Any?, third: Any?, second: Any?, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.first = first
        this.third = third
        this.second = second
        this.flags = flags
    }

    override fun invoke(param1: Any?, param2: Any?): Any {
        val str2: Composer = param1 as Composer
        // The second argument must be a boxed Int, or the cast throws before any screen is called.
        val icon: Int = param2 as Int
        // Sets bit 0 of the stored flags and passes the result through Compose's
        // updateChangedFlags. For example, stored flags 6 become 7 before that call, and every
        // branch passes on the same value.
        val newFlags = updateChangedFlags(flags or 1)
        // Each branch casts the slots to the types its composable takes. If a slot holds another
        // type, a ClassCastException is thrown when invoke runs.
        when(switchId) {
            0 -> {
                // Slot first holds the SearchPageViewModel, which is passed on to ColorsScreen.
                val userContext = first as SearchPageViewModel
                val value = second as () -> Unit
                var v = third as (Any?) -> Unit
                ColorsScreen(userContext, value, v, str2, newFlags);

            }
			 1 -> {
                val callback = second as () -> Unit
                val model = third as (Any?) -> Unit
                val bitmap = first as () -> Unit
                MoreNavMenus(callback, model, bitmap, str2, newFlags)
            }

            2 -> {
                var callback = second as () -> Unit
                var screenModifier  = first as () -> Unit
                val miniPlayerState = third as () -> Unit
                LoginScreen(callback, screenModifier, miniPlayerState, str2, newFlags)
            }

            3 -> {
                var uiState = first as String
                val userContext = third as String
                val llStore = second as () -> Unit
                ProfileHeader(uiState, userContext, llStore, str2, newFlags)
            }

            4 -> {
                var callback = second as () -> Unit
                val userContext = first as ProfileViewModel
                var value = third as (Any?) -> Unit
                PinEntryScreen(callback, userContext, value, str2, newFlags)
            }
            5 -> {
                // Here first must be a java.time LocalDate, and third the String given to
                // OpenDateSelection.
                val llStore = first as LocalDate
                val value = third as String
                val callback = second as () -> Unit
                OpenDateSelection(llStore, value, callback, str2, newFlags)
            }

            6 -> {
                var LlStore = first as Program
                // Nullable cast, so a null in second reaches ProgramDetailsSheet as null.
                val callback = second as Float?
                val callback2 = third as (Any?) -> Unit
                ProgramDetailsSheet(LlStore, callback, callback2, str2, newFlags)
            }

            7 -> {
                val userContext = first as ProgramListViewModel
                val llStore = third as Profile
                val store = second as () -> Unit
                GuideHeader(userContext, llStore, store, str2, newFlags)
            }

            8 -> {
                val userContext = first as Profile
                // Both player branches take the LivePlayerStateHolder and SBTLivePlayerViewModel,
                // but branch 9 keeps them in different slots.
                val stateHolder = second as LivePlayerStateHolder
                val model = third as SBTLivePlayerViewModel
                MiniPlayer(userContext, stateHolder, model, str2, newFlags)
            }

            9 -> {
                val viewsManager = first as LivePlayerStateHolder
                val clickHandler = third as (Any?) -> Unit
                val userContext = second as SBTLivePlayerViewModel
                MiniPlayerOverlay(viewsManager, clickHandler, userContext, str2, newFlags)
            }

            10 -> {
                val userContext = first as RecentSearchItem
                val chain = third as (Any?) -> Unit
                val callback = second as (Any?) -> Unit
                RecentSearchItemRow(userContext, chain, callback, str2, newFlags)
            }

            else -> {
                // Catches every switchId outside 0 to 10, including negative values, and first may
                // be null here.
                val errorState = first as ErrorDescriptor?
                val callback2 = second as () -> Unit
                val callback = third as () -> Unit
                ErrorScreen(errorState, callback2, callback, str2, newFlags)
            }
        }
        // The result is Unit, whichever branch ran.
        return Unit
    }
}
