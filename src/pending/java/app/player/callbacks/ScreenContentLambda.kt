/*
 * Implements one composable lambda class in which the variant field picks one of five bodies: an
 * animated visibility call, a call to a stored composable lambda, a live player column with a
 * channel list, a details screen with an error fallback, and an onboarding box. Each constructor
 * stores up to six argument slots and a changed mask. The generic two-argument invoke unboxes the
 * composer and the changed value and passes them to the typed invoke. That invoke casts the slots
 * back to the types its branch needs. Branches 2, 3 and the last build layout nodes by hand,
 * opening composer groups and a node that must be closed in reverse order.
 */
package app.player.callbacks

import alignment.Alignments
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import callbacks.GuideCallback
import channels.ChannelList
import components.Components
import composables.ComposeFunctions
import details.DetailsDefaults
import details.DetailsLayout
import details.DetailsSectionLambda
import app.ui.details.DetailsSections
import details.DetailsSlotLambda
import details.DetailsState
import errors.ErrorMessage
import foundation.ScrollPosition
import foundation.SectionLambda
import guide.GuideController
import kotlin.jvm.internal.Lambda
import lambdas.ComposableArgument
import lambdas.ComposableLambdas
import layouts.BoxLayouts
import layouts.ColumnLayouts
import liveplayer.LivePlayerState
import liveplayer.LivePlayerUiState
import mainscreen.MainScreenCallback
import node.ForwardingLambda
import onboarding.OnboardingAction
import recompose.RecomposeFlags
import screens.ScaffoldContentLambda
import screens.ScreenScaffold
import theme.ThemeColors
import theme.ThemeLocals
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Shared composable lambda; [variant] selects which content is emitted with the captured
 * arguments.
 */
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0, 1, 2 and 3 each have their own body, and any other
     * value runs the onboarding body.
     */
    @JvmField val variant: Int
    /**
     * The six slots hold different types for each variant and are cast back only in invoke. If a
     * variant is paired with the wrong arguments, the ClassCastException is thrown there, not at
     * construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changedFlags: Int

    /**
     * General constructor: each argument goes into the slot of the same name, and the caller
     * chooses the variant.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changedFlags: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedFlags = changedFlags
    }

    /**
     * Fills the same slots as the general constructor, but the changed mask is the third argument
     * and four slots are typed ComposableArgument. The caller still chooses the variant.
     */
    constructor(
        first: Any?,
        second: ComposableArgument,
        changedFlags: Int,
        third: Any?,
        fourth: ComposableArgument,
        fifth: ComposableArgument,
        sixth: ComposableArgument,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.changedFlags = changedFlags
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Live player constructor: always sets variant 2. It stores player state, controller, view
     * model, channel state, UI state and main view model in the order the variant 2 branch casts
     * them back.
     */
    constructor(
        playerState: LivePlayerState,
        controller: GuideController,
        viewModel: SBTLivePlayerViewModel,
        changedFlags: Int,
        channelsState: State<*>,
        uiState: MutableState<*>,
        mainViewModel: MainScreenViewModel
    ) : super(2) {
        this.variant = 2
        this.first = playerState
        this.second = controller
        this.third = viewModel
        this.changedFlags = changedFlags
        this.fourth = channelsState
        this.fifth = uiState
        this.sixth = mainViewModel
    }

    /**
     * Every branch does the same cast and delegation; the real choice by variant happens in the
     * typed invoke. A first argument that is not a Composer, or a second that is not a Number,
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (variant) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
            1 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
        }
    }

    /**
     * The changed argument is used only for the skip checks in branch 2, branch 3 and the last
     * branch. The stored changedFlags are what feed the flag values passed to child calls.
     */
    fun invoke(composer: Composer, changed: Int) {
        val startAlignment = Alignment.Start
        val modifier: Modifier = Modifier
        val zero = 0
        val empty = Composer.Empty
        val variant = this.variant
        val sixth = this.sixth
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val changedFlags = this.changedFlags
        val first = this.first
        when (variant) {
            0 -> {
                // Slot one must be the Transition, slot two a function, then come modifier, enter,
                // exit and content. The stored mask has its lowest bit forced on before
                // RecomposeFlags.updateChangedFlags.
                ComposeFunctions.animatedVisibilityImpl(
                    first as Transition<*>,
                    second as Function1<*, *>,
                    third as Modifier,
                    fourth as EnterTransition,
                    fifth as ExitTransition,
                    sixth as Function3<*, *, *, *>,
                    composer,
                    RecomposeFlags.updateChangedFlags(changedFlags or 1)
                )
                return
            }
            // Passes the five remaining slots to the stored ComposableLambdaImpl. Unlike branch 0,
            // the lowest bit is set after updateChangedFlags rather than before it.
            1 -> {
                (first as ComposableLambdaImpl).invoke(
                    this.second,
                    this.third,
                    this.fourth,
                    this.fifth,
                    this.sixth,
                    composer,
                    RecomposeFlags.updateChangedFlags(changedFlags) or 1
                )
                return
            }
            2 -> {
                val sentryTag = io.sentry.compose.a.a
                // Standard Compose skip check: if the changed bits masked with 0xb equal 2 and the
                // composer is skipping, nothing is emitted and the composer jumps to the end of
                // the group.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // These casts follow the slot order of the live player constructor. uiState was
                // stored as a MutableState but is only read here.
                val playerState = first as LivePlayerState
                val controller = second as GuideController
                val viewModel = third as SBTLivePlayerViewModel
                val channelsState = fourth as State<*>
                val uiState = fifth as State<*>
                val mainViewModel = sixth as MainScreenViewModel
                val composerImpl = composer as ComposerImpl
                // Opens a column with top arrangement and start alignment. Every group and node
                // started from here must be ended in reverse order before the branch returns.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a.i(modifier)
                // If the composer's applier is not an Applier, the code calls
                // ComposeFunctions.invalidApplier before any node is touched.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeFunctions.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On the first composition the layout node is created from
                // ComposeUiNode.Constructor; on later passes the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy and resolved composition locals are set through Updater on every
                // pass.
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when the node is new or the remembered
                // value differs from the current hash. Recompositions with an unchanged hash skip
                // the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeGroups.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ComposeGroups.applySkippableUpdate(composerImpl, materializer, composerImpl, zero, 2058660585)
                // Remembers the guide callback. A new GuideCallback is built only when the
                // controller changed or nothing has been stored yet (the Composer.Empty sentinel);
                // otherwise livePlayer receives the same instance on each pass.
                composerImpl.startReplaceableGroup(1157296644)
                val controllerChanged = composerImpl.changed(controller)
                var callback = composerImpl.rememberedValue()
                if (controllerChanged || callback === empty) {
                    callback = GuideCallback(controller, 22)
                    composerImpl.updateRememberedValue(callback)
                }
                composerImpl.endReplaceableGroup()
                // Worked values: with changedFlags 0 this passes 8 or 0x200, which is 0x208. Bits
                // 13 to 15 of changedFlags land in 0xe, so 0x4000 gives 0x20C. Bits 10 to 12 land
                // in 0x380.
                ComposeFunctions.livePlayer(
                    playerState,
                    callback as Function1<*, *>,
                    viewModel,
                    composerImpl,
                    ((changedFlags shr 12) and 0xe) or 8 or 0x200 or ((changedFlags shr 3) and 0x380)
                )
                // The spacer is emitted between the player and the list, with all four color
                // arguments set to 0L and fixed flag values 6 and 30.
                ComposeFunctions.colorSpacer(
                    androidx.compose.foundation.layout.d_2.f(modifier),
                    0L,
                    0L,
                    0L,
                    0L,
                    composerImpl,
                    6,
                    30
                )
                // Both states are read through value during composition, so a change to either one
                // recomposes this body. The list gets the negation of isFullScreen as its third
                // argument and a MainScreenCallback built on the main view model.
                ChannelList.channelList(
                    controller,
                    channelsState.value as List<*>,
                    !(uiState.value as LivePlayerUiState).isFullScreen,
                    MainScreenCallback(mainViewModel, 1),
                    composerImpl,
                    64,
                    0
                )
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
                return
            }
            3 -> {
                // Same skip check as branch 2.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val detailsState = first as DetailsState
                // The error view replaces the whole details layout. Each side sits in its own
                // replaceable group with a distinct key, so switching between them swaps groups
                // instead of reusing slots.
                if (detailsState.isErrorShown) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-263402579)
                    val message = ErrorMessage(1)
                    val onEvent = second as Function1<*, *>
                    // The two actions are remembered separately, each keyed on onEvent. Both are
                    // rebuilt when onEvent changes and reused otherwise. They differ only in the
                    // ForwardingLambda index, 2 or 3.
                    composerImpl.startReplaceableGroup(1157296644)
                    val firstChanged = composerImpl.changed(onEvent)
                    var firstAction = composerImpl.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = ForwardingLambda(2, onEvent)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    composerImpl.endReplaceableGroup()
                    val primaryAction = firstAction as Function0<*>
                    composerImpl.startReplaceableGroup(1157296644)
                    val secondChanged = composerImpl.changed(onEvent)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ForwardingLambda(3, onEvent)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    composerImpl.endReplaceableGroup()
                    // The error view receives the message, false, the two remembered actions and
                    // the fixed flag values 8 and 2.
                    ComposableLambdas.errorView(
                        message,
                        false,
                        primaryAction,
                        secondAction as Function0<*>,
                        composerImpl,
                        8,
                        2
                    )
                    composerImpl.endReplaceableGroup()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-263402194)
                    // The column's modifier is built in steps: first a FillElement, then a call
                    // with the scroll position from slot three, then a call with the theme
                    // background color.
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val scrollPosition = third as ScrollPosition
                    val scrolled = androidx.compose.foundation.a.m(fill, scrollPosition)
                    composerImpl.startReplaceableGroup(2078440337)
                    // Colors come from the ThemeLocals.localColors composition local and are cast
                    // to ThemeColors; any other type there throws.
                    val colors = composerImpl.consume(ThemeLocals.localColors) as ThemeColors
                    composerImpl.endReplaceableGroup()
                    val background = androidx.compose.foundation.a.f(scrolled, colors.background())
                    val topBar = fourth as Function2<*, *, *>
                    val bottomContent = fifth as Function2<*, *, *>
                    val footer = sixth as Function2<*, *, *>
                    val onEvent = second as Function1<*, *>
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = androidx.compose.ui.layout.a.i(background)
                    if (composerImpl.applier !is Applier<*>) {
                        ComposeFunctions.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeGroups.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    // Here the modifier-derived value is invoked directly with a SkippableUpdater,
                    // and the 2058660585 group is opened explicitly right after. Branch 2 and the
                    // last branch instead pass both to ComposeGroups.applySkippableUpdate.
                    materializer.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, zero)
                    composerImpl.startReplaceableGroup(2058660585)
                    // detailsLayout receives four keyed composable lambdas, plus the top bar and
                    // bottom content from slots four and five. With changedFlags 0 its flags are
                    // 0x6c36; bits 10 to 12 of changedFlags move to 0x380 and bits 13 to 15 to
                    // 0x70000.
                    DetailsLayout.detailsLayout(
                        ComposableLambdas.composableLambda(composerImpl, -376153411, DetailsSectionLambda(detailsState, 0)),
                        ComposableLambdas.composableLambda(
                            composerImpl,
                            975588839,
                            DetailsSlotLambda(detailsState, changedFlags, 0)
                        ),
                        topBar,
                        ComposableLambdas.composableLambda(
                            composerImpl,
                            863680617,
                            SectionLambda(detailsState, onEvent, changedFlags, 10)
                        ),
                        ComposableLambdas.composableLambda(
                            composerImpl,
                            -1339757142,
                            DetailsSlotLambda(detailsState, changedFlags, 1)
                        ),
                        bottomContent,
                        composerImpl,
                        ((changedFlags shr 3) and 0x380) or 0x6c36 or ((changedFlags shl 3) and 0x70000),
                        0
                    )
                    // Bits 1 to 3 of changedFlags are passed as the state flags to both header and
                    // overlay; for example, changedFlags 0x36 gives 6.
                    val stateFlags = changedFlags and 0xe
                    DetailsSections.header(detailsState, composerImpl, stateFlags)
                    // The footer from slot six is invoked with bits 16 to 18 of changedFlags
                    // shifted down into 0xe.
                    ComposeGroups.invokeAndEndGroups(
                        (changedFlags shr 15) and 0xe,
                        footer,
                        composerImpl,
                        false,
                        true,
                        false
                    )
                    composerImpl.endReplaceableGroup()
                    // The overlay group is opened and closed whether or not the overlay is shown,
                    // so the group structure is the same in both cases. The overlay's flags also
                    // keep bits 4 to 6 of changedFlags (0x70).
                    composerImpl.startReplaceableGroup(-263400821)
                    if (detailsState.isOverlayShown) {
                        DetailsSections.overlay(detailsState, onEvent, composerImpl, stateFlags or (changedFlags and 0x70))
                    }
                    composerImpl.endReplaceableGroup()
                    // The scaffold comes after the column and gets the same scroll position, a
                    // ScaffoldContentLambda that carries onEvent, a second details section lambda
                    // and DetailsDefaults.bottomBar. Its flags keep bits 7 to 9 of changedFlags on
                    // top of the fixed 0x36c00.
                    ScreenScaffold.scaffold(
                        null,
                        0.0f,
                        scrollPosition,
                        ComposableLambdas.composableLambda(
                            composerImpl,
                            -543058873,
                            ScaffoldContentLambda(onEvent, changedFlags, 3)
                        ),
                        ComposableLambdas.composableLambda(composerImpl, -784756186, DetailsSectionLambda(detailsState, 1)),
                        DetailsDefaults.bottomBar,
                        composerImpl,
                        (changedFlags and 0x380) or 0x36c00,
                        3
                    )
                    // Closes the -263402194 group opened for the non-error side.
                    composerImpl.endReplaceableGroup()
                }
                return
            }
            else -> {
                // Same skip check; this body runs for every variant other than 0 to 3.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Unlike branch 3, the background color is applied directly on top of the
                // FillElement, with no scroll position step.
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(2078440337)
                val colors = composerImpl.consume(ThemeLocals.localColors) as ThemeColors
                composerImpl.endReplaceableGroup()
                val background = androidx.compose.foundation.a.f(fill, colors.background())
                // Slots one, two, four, five and six hold actions; slot three holds the onboarding
                // view model.
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                val viewModel = third as OnboardingViewModel
                val thirdAction = fourth as Function0<*>
                val fourthAction = fifth as Function0<*>
                val fifthAction = sixth as Function0<*>
                // Opens a box with top-start alignment instead of a column; the node setup that
                // follows matches branch 2.
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a.i(background)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeFunctions.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeGroups.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ComposeGroups.applySkippableUpdate(composerImpl, materializer, composerImpl, zero, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                kotlin.jvm.internal.j_2.d(boxScope.a(modifier, Alignments.contentAlignment), composerImpl, 0, 0)
                // The three handlers pair the view model with the actions from slots four, five
                // and six under indexes 0, 1 and 2. They are created on every pass rather than
                // remembered.
                val firstHandler = OnboardingAction(viewModel, thirdAction, 0)
                val secondHandler = OnboardingAction(viewModel, fourthAction, 1)
                val thirdHandler = OnboardingAction(viewModel, fifthAction, 2)
                // Together the two masks keep bits 10 to 15 of the shifted value, which are bits
                // 13 to 18 of changedFlags; for example, changedFlags 0x10000 gives 0x2000.
                val shiftedFlags = changedFlags shr 3
                kotlin.jvm.internal.j_2.i(
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    firstAction,
                    secondAction,
                    composerImpl,
                    (shiftedFlags and 0x1c00) or (shiftedFlags and 0xe000)
                )
                // The button is aligned with Alignments.buttonAlignment and wraps the slot six
                // action again through an OnboardingAction with index 3. It therefore shares its
                // action with the third handler.
                Components.actionButton(
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.a.s(
                            boxScope.a(modifier, Alignments.buttonAlignment),
                            0.0f,
                            24.0f,
                            16.0f,
                            0.0f,
                            9
                        ),
                        48.0f
                    ),
                    OnboardingAction(viewModel, fifthAction, 3),
                    composerImpl,
                    0,
                    0
                )
                // Closes in reverse order of opening: the inner group, then the node, then the
                // -1323940314 group and finally the 733328855 group. Reordering or dropping one of
                // these calls leaves the composer's groups unbalanced.
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                return
            }
        }
    }
}
