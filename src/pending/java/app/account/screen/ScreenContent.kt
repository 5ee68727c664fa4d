/*
 * Draws the body of two screens from one two-argument composable lambda, and the constructor used
 * decides which. The help/terms constructor sets kind 0: a box that holds a web page for the
 * configured help or terms link, with a top bar over it. The profile constructor sets kind 1: a
 * column with a top bar and an inner form column (avatar, name field, save button, optional delete
 * button), followed by a confirm dialog while the dialog state is true. Both branches skip their
 * work when nothing changed. Every group they start on the `ComposerImpl` must be ended in reverse
 * order before returning, or the slot table goes out of step.
 */
package app.account.screen

import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import app.align.Alignments
import app.back.ContextModelActions
import app.ui3.ScrollComposablesKt
import app.common.CommonComposables
import app.common.DataState
import app.compose.NodeUpdater
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnContentScopeImpl
import app.layout.ColumnPolicies
import app.layout.Insets
import app.links.ContextCallback
import app.material.ButtonStyles
import app.material.TextStyleLocals
import app.material.TextStyles
import app.modifiers.ModifierLambda
import app.nodes.LayoutOutlines
import app.profile.ProfileCallback
import app.profile.ProfileLambdas
import app.profile.ProfileModelCallback
import app.profile.ProfileTextCallback
import app.profileform.ProfileFormState
import app.res.Strings
import app.spacing.Spacing
import app.state.StatePairCallback
import app.theme.AppDimens
import app.theme.AppTextStyles
import app.theme.ColorPalette
import app.ui.ComposeUtilsKt
import app.widgets.ComposeState
import br.com.sbt.mais.R
import kotlin.jvm.internal.Lambda
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel

// Body of the help/terms screen (kind 0) and of the profile edit screen (kind 1).
class ScreenContent : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Set only by the constructors: 0 for help/terms and 1 for the profile edit screen. The typed
     * `invoke` treats every value other than 0 as the profile screen.
     */
    val kind: Int
    val viewModel: ViewModel
    /**
     * For kind 0 this holds the `HelpScreenType`; for kind 1 it holds the profile form state,
     * later read as a `State` of `ProfileFormState`.
     */
    val argument: Any
    /**
     * For kind 0, one of the two states handed to `StatePairCallback`; for kind 1, the user state,
     * whose value must be a `User` when the delete check reads it.
     */
    val firstState: State<*>
    /**
     * For kind 0, the second state handed to `StatePairCallback`; for kind 1, the dialog state,
     * whose value must be a `Boolean`.
     */
    val secondState: State<*>
    val context: Context
    /**
     * For kind 0 this goes to the web page through `ContextCallback`. For kind 1 it drives the top
     * bar's navigation button and is wrapped by the `ProfileCallback`s for save and dialog
     * confirm.
     */
    val primaryCallback: () -> Unit
    /**
     * For kind 0 this feeds the top bar's close-help action; for kind 1 it is the avatar button's
     * click handler.
     */
    val secondaryCallback: () -> Unit
    /**
     * Forwarded to `TopBarContent` and shifted into the `AppButton` flags of the profile screen.
     */
    val flags: Int

    /**
     * Arity 2 matches `invoke(Composer, changed)`. This constructor stores its arguments in the
     * same order as the fields.
     */
    constructor(
        model: HelpAndTCViewModel,
        screenType: HelpScreenType,
        firstMutable: MutableState<*>,
        secondMutable: MutableState<*>,
        context: Context,
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit,
        flags: Int
    ) : super(2) {
        this.kind = 0
        this.viewModel = model
        this.argument = screenType
        this.firstState = firstMutable
        this.secondState = secondMutable
        this.context = context
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.flags = flags
    }

    /**
     * Parameters arrive in a different order from the fields. Profile state goes to `argument`,
     * user state to `firstState`, and dialog state to `secondState`, which the kind 1 branch
     * relies on when it casts them.
     */
    constructor(
        model: ProfileViewModel,
        primaryCallback: () -> Unit,
        flags: Int,
        secondaryCallback: () -> Unit,
        profileState: MutableState<*>,
        context: Context,
        userState: MutableState<*>,
        dialogState: MutableState<*>
    ) : super(2) {
        this.kind = 1
        this.viewModel = model
        this.primaryCallback = primaryCallback
        this.flags = flags
        this.secondaryCallback = secondaryCallback
        this.argument = profileState
        this.context = context
        this.firstState = userState
        this.secondState = dialogState
    }

    /**
     * Both branches make the same call, so `kind` does not matter here; the typed overload does
     * the real dispatch. The second argument must be a `Number`, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> invoke(p1 as Composer, (p2 as Number).toInt())
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }

    operator fun invoke(composer: Composer, changed: Int) {
        val modifier: Modifier = Modifier
        when (kind) {
            0 -> {
                // This is the skip test. With changed = 2, `2 and 11` is 2, so an unchanged
                // recomposition skips to the group end. With changed = 3 the result is 3, so the
                // body runs.
                if ((changed and 11) == 2) {
                    val c = composer as ComposerImpl
                    if (c.skipping) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                val fillElement = androidx.compose.foundation.layout.d_2.c
                val model = viewModel as HelpAndTCViewModel
                val screenType = argument as HelpScreenType
                val firstMutable = firstState as MutableState<*>
                val secondMutable = secondState as MutableState<*>
                val compFromAmbient = composer as ComposerImpl
                // This outer replaceable group and the one opened next are closed together with
                // the node by the `LayoutOutlines.endGroups` call at the end of this branch.
                compFromAmbient.startReplaceableGroup(733328855)
                // The box measure policy uses the default alignment, and the `false` argument is
                // passed straight through.
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.defaultBoxAlignment, false, compFromAmbient)
                compFromAmbient.startReplaceableGroup(-1323940314)
                val keyHash = compFromAmbient.compoundKeyHash
                val localMap = compFromAmbient.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a.i(fillElement)
                // The applier check runs before any node is created or reused.
                if (compFromAmbient.applier !is Applier<*>) {
                    ComposeState.invalidApplier()
                }
                compFromAmbient.startReusableNode()
                // On first insertion a new UI node is built with `ComposeUiNode.Constructor`; on
                // recomposition the existing node at this slot is reused.
                if (compFromAmbient.inserting) {
                    compFromAmbient.createNode(constructor)
                } else {
                    compFromAmbient.useNode()
                }
                // The measure policy and the current composition locals are written into the node
                // on every pass; `NodeUpdater.set` receives the matching `ComposeUiNode` setter.
                NodeUpdater.set(compFromAmbient, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdater.set(compFromAmbient, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting, or when the remembered value no
                // longer equals the current `compoundKeyHash`.
                if (compFromAmbient.inserting || compFromAmbient.rememberedValue() != keyHash) {
                    LayoutOutlines.updateKeyHash(keyHash, compFromAmbient, keyHash, setKeyHash)
                }
                LayoutOutlines.materialize(compFromAmbient, materializer, compFromAmbient, 0, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val pageModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a.s(modifier, 0.0f, AppDimens.topPadding, 0.0f, 0.0f, 13)
                )
                // The configuration value must be a `DataState` whose data is an
                // `ApplicationConfiguration`. Any other value, including null data, makes a cast
                // here throw.
                val settings = ((model.configProvider.getConfig().value as DataState<*>).data
                        as ApplicationConfiguration).settings
                // The screen type picks which configured page is shown
                val link = when (screenType.ordinal) {
                    // Ordinal 0 loads `helpLink` and ordinal 1 loads `tcLink`. Any further ordinal
                    // throws `NoWhenBranchMatchedException`, so no page is shown.
                    0 -> settings.helpLink
                    1 -> settings.tcLink
                    else -> throw NoWhenBranchMatchedException()
                }
                compFromAmbient.startReplaceableGroup(511388516)
                // The non-short-circuit `or` makes both `changed` calls always run; each call
                // checks its own remembered slot, so skipping the second would leave the slots out
                // of step. The calls compare the `MutableState` objects themselves, not their
                // values.
                val invalid = compFromAmbient.changed(firstMutable) or compFromAmbient.changed(secondMutable)
                var stateCallback = compFromAmbient.rememberedValue()
                // The callback is rebuilt only on the first composition (empty slot) or when
                // either state object is replaced. Otherwise `WebPage` receives the same
                // remembered instance.
                if (invalid || stateCallback === Composer.Empty) {
                    stateCallback = StatePairCallback(14, firstMutable, secondMutable)
                    compFromAmbient.updateRememberedValue(stateCallback)
                }
                // This closes the group started for the remembered callback.
                compFromAmbient.end(false)
                // `WebPage` receives the padded modifier, the selected link, the remembered state
                // callback, and a `ContextCallback` that pairs `context` with `primaryCallback`.
                CommonComposables.WebPage(
                    pageModifier,
                    link,
                    stateCallback as Function1<*, *>,
                    ContextCallback(8, context, primaryCallback),
                    compFromAmbient,
                    0,
                    0
                )
                val topBarModifier = androidx.compose.foundation.layout.d_2.f(
                    boxScope.a(modifier, Alignments.topBarAlignment)
                )
                compFromAmbient.startReplaceableGroup(2078440337)
                // The colour palette is read from `AppTextStyles.LocalColors` inside its own small
                // group, and its accent colour is passed to the top bar.
                val themeTokens = compFromAmbient.consume(AppTextStyles.LocalColors) as ColorPalette
                compFromAmbient.end(false)
                // `TopBarContent` with kind 0 supplies the bar's action, which routes
                // `secondaryCallback` to `CloseHelpButton`; the title comes from
                // `HelpTopBarLambdas.title`.
                ScrollComposablesKt.ElevateTopAppBar(
                    topBarModifier,
                    themeTokens.accent(),
                    0L,
                    null,
                    HelpTopBarLambdas.title,
                    CommonComposables.composableLambda(
                        compFromAmbient,
                        -1388760800,
                        TopBarContent(secondaryCallback, flags, 0)
                    ),
                    0.0f,
                    compFromAmbient,
                    221184,
                    76
                )
                LayoutOutlines.endGroups(compFromAmbient, false, true, false, false)
                return
            }
            else -> {
                // This is the same skip test as kind 0: changed = 2 skips when the composer is
                // skipping, changed = 3 does not.
                if ((changed and 11) == 2) {
                    val c = composer as ComposerImpl
                    if (c.skipping) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                val fillElement = androidx.compose.foundation.layout.d_2.c
                // The same horizontal alignment and `top` arrangement are used for both the outer
                // and the inner column.
                val horizontal = Alignments.columnAlignment
                val avatarCallback = secondaryCallback
                val model = viewModel as ProfileViewModel
                // `argument` must be a `State` here, which holds only when the profile constructor
                // built this object.
                val profileState = argument as State<*>
                val compFromAmbient = composer as ComposerImpl
                compFromAmbient.startReplaceableGroup(-483455358)
                val top = Arrangements.top
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(top, horizontal, compFromAmbient)
                compFromAmbient.startReplaceableGroup(-1323940314)
                val keyHash = compFromAmbient.compoundKeyHash
                val localMap = compFromAmbient.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a.i(fillElement)
                // The applier test is computed once and reused for the inner column at the second
                // check.
                val validApplier = compFromAmbient.applier is Applier<*>
                if (!validApplier) {
                    ComposeState.invalidApplier()
                }
                compFromAmbient.startReusableNode()
                if (compFromAmbient.inserting) {
                    compFromAmbient.createNode(constructor)
                } else {
                    compFromAmbient.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(compFromAmbient, measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(compFromAmbient, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (compFromAmbient.inserting || compFromAmbient.rememberedValue() != keyHash) {
                    LayoutOutlines.updateKeyHash(keyHash, compFromAmbient, keyHash, setKeyHash)
                }
                // The outer column calls its materializer directly, then opens the content group
                // by hand. The inner column does both through `LayoutOutlines.materialize`.
                materializer.invoke(SkippableUpdater<ComposeUiNode>(compFromAmbient), compFromAmbient, 0)
                compFromAmbient.startReplaceableGroup(2058660585)
                // `TopBarContent` with kind 7 renders a `NavigationButton` for `primaryCallback`;
                // the title comes from `ProfileLambdas.title`.
                ScrollComposablesKt.ElevateTopAppBar(
                    null,
                    0L,
                    0L,
                    CommonComposables.composableLambda(
                        compFromAmbient,
                        -1069359663,
                        TopBarContent(primaryCallback, flags, 7)
                    ),
                    ProfileLambdas.title,
                    null,
                    0.0f,
                    compFromAmbient,
                    27648,
                    103
                )
                // A value of 16 serves both as the form's horizontal padding and as the bottom
                // spacing on screens that are not large.
                val horizontalPadding = 16f
                // `thenIf` receives the padded modifier, the large-screen test, and
                // `ModifierLambda` 11 and 12 as the two alternatives.
                val formModifier = ComposeUtilsKt.thenIf(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a.q(modifier, horizontalPadding, 0.0f, 2)
                    ),
                    ComposeState.isLargeScreen(compFromAmbient),
                    ModifierLambda(11),
                    ModifierLambda(12)
                )
                // Inner column holding the form
                compFromAmbient.startReplaceableGroup(-483455358)
                val formPolicy = ColumnPolicies.columnMeasurePolicy(top, horizontal, compFromAmbient)
                compFromAmbient.startReplaceableGroup(-1323940314)
                val formKeyHash = compFromAmbient.compoundKeyHash
                val formLocalMap = compFromAmbient.currentCompositionLocalMap
                val formMaterializer = androidx.compose.ui.layout.a.i(formModifier)
                // This reuses the outer column's applier result, since both columns live under the
                // same composer.
                if (!validApplier) {
                    ComposeState.invalidApplier()
                }
                compFromAmbient.startReusableNode()
                if (compFromAmbient.inserting) {
                    compFromAmbient.createNode(constructor)
                } else {
                    compFromAmbient.useNode()
                }
                // The inner column reuses the same setters and node constructor as the outer one.
                NodeUpdater.set(compFromAmbient, formPolicy, setMeasurePolicy)
                NodeUpdater.set(compFromAmbient, formLocalMap, setLocals)
                if (compFromAmbient.inserting || compFromAmbient.rememberedValue() != formKeyHash) {
                    LayoutOutlines.updateKeyHash(formKeyHash, compFromAmbient, formKeyHash, setKeyHash)
                }
                LayoutOutlines.materialize(compFromAmbient, formMaterializer, compFromAmbient, 0, 2058660585)
                // `columnScope` is needed only later, by `Spacing.fillRemaining`.
                val columnScope = ColumnContentScopeImpl.instance
                // The size passed here is 40 on large screens and 32 otherwise. The later calls of
                // this form use 8, then 56 or 32, then 32 or 24.
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(
                        modifier,
                        if (ComposeState.isLargeScreen(compFromAmbient)) 40f else 32f
                    ),
                    compFromAmbient
                )
                // Avatar size is 125 on large screens and 120 otherwise. The URL is read from the
                // current `ProfileFormState` on each composition.
                ComposeState.ProfileAvatar(
                    androidx.compose.foundation.layout.d_2.i(
                        modifier,
                        if (ComposeState.isLargeScreen(compFromAmbient)) 125f else 120f
                    ),
                    (profileState.value as ProfileFormState).avatar.fileUrl,
                    compFromAmbient,
                    0,
                    0
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, 8f),
                    compFromAmbient
                )
                val avatarButtonModifier = androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.l(modifier, 99f),
                    36f
                )
                val contentPadding = ButtonStyles.contentPadding
                compFromAmbient.startReplaceableGroup(2078440337)
                val themeTokens = compFromAmbient.consume(AppTextStyles.LocalColors) as ColorPalette
                compFromAmbient.end(false)
                // The flag expression groups as ((flags shr 3) and 0x70) or 0xc00006. For flags =
                // 0x80 it gives 0x10, then 0xc00016.
                ComposeUtilsKt.AppButton(
                    avatarButtonModifier,
                    avatarCallback,
                    false,
                    null,
                    null,
                    ButtonStyles.colors(themeTokens.accent(), 0L, 0L, 0L, compFromAmbient, 0, 14),
                    null,
                    ProfileLambdas.avatarButtonContent,
                    compFromAmbient,
                    (flags shr 3) and 0x70 or 0xc00006,
                    92
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(
                        modifier,
                        if (ComposeState.isLargeScreen(compFromAmbient)) 56f else 32f
                    ),
                    compFromAmbient
                )
                // The name and its error flag come from the current form state, and edits go to
                // `ProfileTextCallback(model, 2)`. Both the error and hint texts are resolved from
                // string resources.
                ComposeUtilsKt.AppTextField(
                    null,
                    (profileState.value as ProfileFormState).name,
                    ProfileTextCallback(model, 2),
                    (profileState.value as ProfileFormState).nameError,
                    Strings.stringResource(R.string.profileNameError, compFromAmbient, 0),
                    Strings.stringResource(R.string.profileNameHint, compFromAmbient, 0),
                    (compFromAmbient.consume(TextStyleLocals.LocalTextStyles) as TextStyles).fieldStyle,
                    0,
                    false,
                    null,
                    compFromAmbient,
                    0,
                    897
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(
                        modifier,
                        if (ComposeState.isLargeScreen(compFromAmbient)) 32f else 24f
                    ),
                    compFromAmbient
                )
                // `ContextModelActions` pairs the `context` with the view model for this call.
                kotlin.jvm.internal.j_2.a(true, ContextModelActions(8, context, model), compFromAmbient, 6, 0)
                // `fillRemaining` uses the column scope, so whatever space the column has left is
                // taken here, before the save button.
                androidx.compose.foundation.layout.a.d(Spacing.fillRemaining(columnScope, modifier), compFromAmbient)
                // Save wraps both the model and `primaryCallback` in `ProfileCallback` with mode
                // 1. The button height is `AppDimens.buttonHeight`, and the width modifier is
                // chosen by `thenIf`.
                ComposeUtilsKt.AppButton(
                    androidx.compose.foundation.layout.d_2.g(
                        ComposeUtilsKt.thenIf(
                            modifier,
                            ComposeState.isLargeScreen(compFromAmbient),
                            ModifierLambda(13),
                            ModifierLambda(14)
                        ),
                        AppDimens.buttonHeight
                    ),
                    ProfileCallback(model, primaryCallback, 1),
                    false,
                    null,
                    null,
                    null,
                    null,
                    ProfileLambdas.saveButtonContent,
                    compFromAmbient,
                    12582912,
                    124
                )
                // The conditional delete part sits in its own replaceable group, closed just after
                // it. This keeps later slots in place whether or not the delete button is emitted.
                compFromAmbient.startReplaceableGroup(-1995270194)
                // Only profiles other than the account's default one can be deleted
                if ((profileState.value as ProfileFormState).profile.id != (firstState.value as User).defaultProfileId) {
                    androidx.compose.foundation.layout.a.d(
                        androidx.compose.foundation.layout.d_2.g(modifier, 14f),
                        compFromAmbient
                    )
                    // The delete text button uses zero insets on all four sides, and its click
                    // goes to `ProfileModelCallback(model, 0)`.
                    val onDelete = ProfileModelCallback(model, 0)
                    val none = 0f
                    ComposeUtilsKt.AppTextButton(
                        modifier,
                        onDelete,
                        Insets(none, none, none, none),
                        ProfileLambdas.deleteButtonContent,
                        compFromAmbient,
                        3462,
                        0
                    )
                }
                compFromAmbient.end(false)
                // Bottom spacing is 32 on large screens and `horizontalPadding` (16) otherwise.
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(
                        modifier,
                        if (ComposeState.isLargeScreen(compFromAmbient)) 32f else horizontalPadding
                    ),
                    compFromAmbient
                )
                // These eight ends close the starts in reverse order: first the inner column's
                // content group, node and two groups, then the outer column's. The two `end(true)`
                // calls are the two reusable nodes, and reordering them breaks the slot table.
                compFromAmbient.end(false)
                compFromAmbient.end(true)
                compFromAmbient.end(false)
                compFromAmbient.end(false)
                compFromAmbient.end(false)
                compFromAmbient.end(true)
                compFromAmbient.end(false)
                compFromAmbient.end(false)
                // The dialog is emitted after both columns close, so it is not part of the column
                // layout. `secondState` must hold a `Boolean`. Confirm and dismiss pass
                // `ProfileCallback` mode 2 and `ProfileModelCallback` mode 1.
                if (secondState.value as Boolean) {
                    CommonComposables.ConfirmDialog(
                        null,
                        ProfileCallback(model, primaryCallback, 2),
                        ProfileModelCallback(model, 1),
                        compFromAmbient,
                        0,
                        1
                    )
                }
                return
            }
        }
    }
}
