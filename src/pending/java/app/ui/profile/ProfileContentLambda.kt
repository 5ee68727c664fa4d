/*
 * Bundles several composable content bodies into one function class. Each instance holds a
 * lambdaId, up to four captured values and a changedFlags word. invoke(composer, changed) switches
 * on lambdaId, casts the captured values to the types its branch expects, and emits that branch's
 * UI. The branches cover a call into a c_2 instance, category content, a season list with a close
 * button, a filled button with a remembered action, a top bar over two caller slots, the profile
 * edit form, an error view, and a primary button with an optional secondary one. Every branch
 * except 0 starts with the same check on changed, and the layout branches open each column or box
 * node with the same repeated sequence of composer calls before emitting its children.
 */
package app.ui.profile

import actions.StateActionLambda
import androidx.compose.foundation.layout.HorizontalAlignElement
import appbar.TopBars
import br.com.sbt.mais.R
import buttons.ButtonResources
import buttons.ButtonSingletons
import callbacks.ArgumentLambda
import category.CategoryController
import app.ui.screens.CategoryDataState
import components.Components
import content.ContentComposables
import handlers.CategoryStateLambda
import app.ui.f8_2
import app.ui.g8_2
import app.ui.w0_2
import kotlin.jvm.internal.Lambda
import m0.c1_2
import m0.e2_2
import m0.g3_2
import m0.k_2
import m0.o_2
import app.ui4.ConditionalModifierLambda
import navigation.ClickContentLambda
import profile.EditableProfileState
import profileui.ProfileInputLambda
import profileui.ProfileSaveLambda
import profileui.ProfileSingletons
import screenstate.ScreenState
import seasons.SeasonClickLambda
import theme.AppColors
import theme.Dimens
import theme.ThemeLocals
import titles.TitleSingletons
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.feature.profile.ProfileViewModel
import app.ui.profile.c_2
import u1.p1_2
import widgets.Widgets
import y0.j_2
import z.i1_2
import z.j0_2
import z.q_2
import z.v_2
import z.x_2

/** Several composable content lambdas sharing one class; [lambdaId] selects the body that runs. */
@Suppress("UNCHECKED_CAST")
class ProfileContentLambda : Lambda<Unit>, (k_2, Int) -> Unit {
    /**
     * Read only by invoke: values 0 to 6 select a matching branch, and any other value, negative
     * ones included, falls to the else branch.
     */
    @JvmField val lambdaId: Int
    /**
     * Each branch casts this to its own type: c_2 in branch 0; () -> Unit in branches 1, 2, 4 and
     * 5; Function2 in branch 3; Function1 in branch 6; String in the else branch. A value that
     * does not match the chosen branch throws ClassCastException when invoke runs.
     */
    @JvmField val capturedFirst: Any?
    @JvmField val capturedSecond: Any?
    @JvmField val changedFlags: Int
    /**
     * Cast per branch as well: String in branch 2 and the else branch, ProfileViewModel in branch
     * 5, a content lambda in branch 4, and a c1_2 in branch 3.
     */
    @JvmField val capturedThird: Any?
    @JvmField val capturedFourth: Any?

    constructor(changedFlags: Int, lambdaId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) : super(2) {
        this.lambdaId = lambdaId
        capturedFirst = first
        capturedSecond = second
        this.changedFlags = changedFlags
        capturedThird = third
        capturedFourth = fourth
    }

    /**
     * Types the first capture as () -> Unit, but lambdaId is still chosen freely. That typing
     * therefore does not guard against pairing the capture with a branch that casts it
     * differently.
     */
    constructor(onAction: () -> Unit, changedFlags: Int, second: Any?, third: Any?, fourth: Any?, lambdaId: Int) : super(2) {
        this.lambdaId = lambdaId
        capturedFirst = onAction
        this.changedFlags = changedFlags
        capturedSecond = second
        capturedThird = third
        capturedFourth = fourth
    }

    /**
     * Fixes lambdaId to 3, and its parameter types line up with the casts branch 3 makes. branch 3
     * reads enabledState.value as a Boolean, so that state must hold one.
     */
    constructor(
        onClick: Function2<*, *, *>,
        firstState: c1_2<*>,
        secondState: c1_2<*>,
        changedFlags: Int,
        enabledState: g3_2<*>
    ) : super(2) {
        lambdaId = 3
        capturedFirst = onClick
        capturedSecond = firstState
        capturedThird = secondState
        this.changedFlags = changedFlags
        capturedFourth = enabledState
    }

    /**
     * Fixes lambdaId to 0. content is the c_2 whose d method branch 0 calls with the other three
     * captures, in the same order.
     */
    constructor(content: c_2, first: Any?, second: Any?, third: Any?, changedFlags: Int) : super(2) {
        lambdaId = 0
        capturedFirst = content
        capturedSecond = first
        capturedThird = second
        capturedFourth = third
        this.changedFlags = changedFlags
        }

    /**
     * changed comes from the caller on each call, while changedFlags is fixed when the instance is
     * built. Branches build their children's flag words from changedFlags by shifting and masking.
     */
    override fun invoke(composer: k_2, changed: Int) {
        // These five values are read once and shared across branches. emptyValue is only compared
        // by identity, in the remembered-action checks of branches 3 and 6.
        val itemAlignment = w7.e_2.U
        val columnScope = x_2.a
        val defaultAlignment = w7.e_2.T
        val modifier = j_2.b
        val emptyValue = j9.c_2.o
        when (lambdaId) {
            // Branch 0 is the only one without the check on changed. It passes
            // fa.c_2.p1(changedFlags) with bit 0 forced on by the or 1.
            0 -> {
                (capturedFirst as c_2).d(
                    capturedSecond, capturedThird, capturedFourth, composer,
                    fa.c_2.p1(changedFlags) or 1
                )
            }
            1 -> {
                // Nothing changed: let the composer skip this group
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // state.value is read twice as CategoryDataState, once for title and once for the
                // whole value. The event callback is CategoryStateLambda with selector 3, holding
                // both controller and state.
                val state = capturedThird as g3_2<*>
                val title = (state.value as CategoryDataState).title
                val value = state.value as CategoryDataState
                val controller = capturedFourth as CategoryController
                val onStateEvent = CategoryStateLambda(3, controller, state)
                val onBack = capturedFirst as () -> Unit
                val onItemClick = capturedSecond as Function1<*, *>
                // Builds the flag word for CategoryContent. For example, changedFlags 0x3F0 shifts
                // to 0xFC00, which masks to 0xE000 and 0x1C00; adding 0x40 gives 0xFC40.
                val shiftedFlags = changedFlags shl 6
                ContentComposables.CategoryContent(
                    title, value, onStateEvent, onBack, onItemClick, composer,
                    (shiftedFlags and 0xe000) or ((shiftedFlags and 0x1c00) or 0x40)
                )
            }
            // Season picker: a column padded through j0_2 from systemBars and density, holding a
            // box, which holds a list column. The captures are read in order as onDismiss,
            // seasons, selectedSeasonId and onSeasonSelected.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val impl = composer as o_2
                impl.T(1596175702)
                val insetsCache = i1_2.u
                val insetsHolder = w7.e_2.l(impl)
                impl.s(false)
                val density = impl.l(p1_2.e) as o2.b_2
                val systemBars = insetsHolder.e
                val rootModifier = androidx.compose.foundation.layout.a.n(fillMaxSize, j0_2(systemBars, density))
                val onDismiss = capturedFirst as () -> Unit
                val seasons = capturedSecond as List<Season>
                val selectedSeasonId = capturedThird as String
                val onSeasonSelected = capturedFourth as Function1<*, *>
                impl.T(-483455358)
                val verticalArrangement = z.l_2.c
                val columnPolicy = v_2.a(verticalArrangement, defaultAlignment, impl)
                impl.T(-1323940314)
                val columnKey = impl.P
                val columnLocals = impl.o()
                val nodeFactory = t1.f_2.b
                val columnContent = androidx.compose.ui.layout.a.i(rootModifier)
                // Computed once and reused for the box and list nodes. Whenever it is false, each
                // node site calls Components.r2 and then throws NullPointerException, so nothing
                // after that point in the branch runs.
                val hasApplier = impl.a_2 is m0.d_2
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                // Each node below repeats this order. First W, then n(nodeFactory) or h0 depending
                // on impl.O, then the measure policy and the locals. Next comes the composite key,
                // set when impl.O holds or Widgets.L0 on the stored value and the key is false.
                // The content call comes last.
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = t1.f_2.f
                mh.a.w2(impl, columnPolicy, setMeasurePolicy)
                val setLocals = t1.f_2.e
                mh.a.w2(impl, columnLocals, setLocals)
                val setCompositeKey = t1.f_2.i
                if (impl.O || !Widgets.L0(impl.J(), columnKey)) {
                    t.e_2.y(columnKey, impl, columnKey, setCompositeKey)
                }
                t.e_2.B(impl, columnContent, impl, 0, 2058660585)
                val boxModifier = x7.b_2.n(columnScope, androidx.compose.foundation.layout.d_2.f(modifier))
                impl.T(733328855)
                val boxPolicy = q_2.c(w7.e_2.d, false, impl)
                impl.T(-1323940314)
                val boxKey = impl.P
                val boxLocals = impl.o()
                val boxContent = androidx.compose.ui.layout.a.i(boxModifier)
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, boxPolicy, setMeasurePolicy)
                mh.a.w2(impl, boxLocals, setLocals)
                if (impl.O || !Widgets.L0(impl.J(), boxKey)) {
                    t.e_2.y(boxKey, impl, boxKey, setCompositeKey)
                }
                t.e_2.B(impl, boxContent, impl, 0, 2058660585)
                val listModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.b_2.a.a(
                        androidx.compose.foundation.a.m(modifier, androidx.compose.foundation.a.k(impl)),
                        w7.e_2.i
                    ),
                    0.5f
                )
                impl.T(-483455358)
                val listPolicy = v_2.a(verticalArrangement, defaultAlignment, impl)
                impl.T(-1323940314)
                val listKey = impl.P
                val listLocals = impl.o()
                val listContent = androidx.compose.ui.layout.a.i(listModifier)
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, listPolicy, setMeasurePolicy)
                mh.a.w2(impl, listLocals, setLocals)
                if (impl.O || !Widgets.L0(impl.J(), listKey)) {
                    t.e_2.y(listKey, impl, listKey, setCompositeKey)
                }
                t.e_2.B(impl, listContent, impl, 0, 2058660585)
                impl.T(1333524873)
                // Runs once per season. With an empty list, no items or dividers appear, but the
                // close button after the loop is still emitted. A divider follows every item, the
                // last one included.
                for (season in seasons) {
                    val alignedModifier = columnScope.a(modifier, itemAlignment)
                    val itemPadding = 22f
                    val paddedModifier = androidx.compose.foundation.layout.a.p(alignedModifier, itemPadding, itemPadding)
                    val isSelected = Widgets.L0(selectedSeasonId, season.id)
                    // isSelected is the Widgets.L0 result for selectedSeasonId and this season's
                    // id. The click lambda, with selector 2, holds onSeasonSelected, this season
                    // and onDismiss together.
                    Components.SeasonItem(
                        paddedModifier, season, SeasonClickLambda(onSeasonSelected, season, onDismiss, 2),
                        isSelected, impl, 64, 0
                    )
                    val dividerModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a.q(
                            androidx.compose.foundation.layout.d_2.g(modifier, 1f), 32f, 0.0f, 2
                        )
                    )
                    impl.T(2078440337)
                    // AppColors is read from ThemeLocals.LocalAppColors on every iteration, inside
                    // its own T and s pair. Its secondaryColor() fills the divider.
                    val colors = impl.l(ThemeLocals.LocalAppColors) as AppColors
                    impl.s(false)
                    androidx.compose.foundation.layout.a.d(
                        androidx.compose.foundation.a.f(dividerModifier, colors.secondaryColor()), impl
                    )
                }
                t.e_2.C(impl, false, false, true, false)
                t.e_2.C(impl, false, false, true, false)
                impl.s(false)
                // The close button is aligned through HorizontalAlignElement(itemAlignment) and
                // calls onDismiss. Its flag word is (changedFlags shr 3) and 0x70, so changedFlags
                // 0x380 gives 0x70.
                Widgets.CloseButton(
                    HorizontalAlignElement(itemAlignment), onDismiss, impl,
                    (changedFlags shr 3) and 0x70, 0
                )
                // These closing calls mirror the groups opened at the top of the branch. Their
                // order and count must change together with any node added above.
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // enabledState.value is cast to Boolean on every call, so a state holding any
                // other type throws here before the button is built.
                val enabledState = capturedFourth as g3_2<*>
                val icon = ButtonResources.icon
                val enabled = enabledState.value as Boolean
                val onClick = capturedFirst as Function2<*, *, *>
                val firstState = capturedSecond as c1_2<*>
                val secondState = capturedThird as c1_2<*>
                val impl = composer as o_2
                impl.T(1618982084)
                // Uses the non-short-circuit or, so impl.g runs for all three inputs on every call
                // even after one of them reports true.
                val inputsChanged = impl.g(onClick) or impl.g(firstState) or impl.g(secondState)
                // Remembered click action, recreated only when its inputs change
                var action = impl.J()
                if (inputsChanged || action === emptyValue) {
                    // A new StateActionLambda with selector 11 is built over onClick and both c1_2
                    // states only when an input changed or nothing was stored yet. Otherwise the
                    // stored instance is reused.
                    action = StateActionLambda(onClick, 11, firstState, secondState)
                    impl.e0(action)
                }
                impl.s(false)
                Widgets.FilledButton(
                    null, action as () -> Unit, enabled, null, null, null, null,
                    ButtonSingletons.buttonContent, impl, 12582912, 121
                )
            }
            // Header-and-body screen: an outer column with a TopBar, then an inner column holding
            // the caller's headerContent and bodyContent slots, then a 32f spacer.
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val onBack = capturedFirst as () -> Unit
                val onAction = capturedSecond as () -> Unit
                val headerContent = capturedThird as (x_2, k_2, Int) -> Unit
                val bodyContent = capturedFourth as (x_2, k_2, Int) -> Unit
                val impl = composer as o_2
                impl.T(-483455358)
                val verticalArrangement = z.l_2.c
                val outerPolicy = v_2.a(verticalArrangement, defaultAlignment, impl)
                impl.T(-1323940314)
                val outerKey = impl.P
                val outerLocals = impl.o()
                val nodeFactory = t1.f_2.b
                val outerContent = androidx.compose.ui.layout.a.i(fillMaxSize)
                val hasApplier = impl.a_2 is m0.d_2
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = t1.f_2.f
                mh.a.w2(impl, outerPolicy, setMeasurePolicy)
                val setLocals = t1.f_2.e
                mh.a.w2(impl, outerLocals, setLocals)
                val setCompositeKey = t1.f_2.i
                if (impl.O || !Widgets.L0(impl.J(), outerKey)) {
                    t.e_2.y(outerKey, impl, outerKey, setCompositeKey)
                }
                t.e_2.B(impl, outerContent, impl, 0, 2058660585)
                // On large screens the TopBar gets 24f of horizontal padding, and 0f otherwise.
                // The navigation and action slots wrap onBack and onAction in ClickContentLambda
                // with selectors 3 and 4, each through ContentComposables.I0 with its own key.
                TopBars.TopBar(
                    androidx.compose.foundation.layout.a.q(
                        modifier, if (Components.isLargeScreen(impl)) 24f else 0f, 0.0f, 2
                    ),
                    0L, 0L,
                    ContentComposables.I0(impl, -993041448, ClickContentLambda(onBack, changedFlags, 3)),
                    TitleSingletons.titleContent,
                    ContentComposables.I0(impl, -1678809066, ClickContentLambda(onAction, changedFlags, 4)),
                    0.0f, impl, 224256, 70
                )
                // The inner column uses 40f of horizontal padding on large screens and 16f
                // otherwise. It aligns with itemAlignment, while the outer column uses
                // defaultAlignment.
                val contentModifier = androidx.compose.foundation.layout.a.q(
                    fillMaxSize, if (Components.isLargeScreen(impl)) 40f else 16f, 0.0f, 2
                )
                impl.T(-483455358)
                val innerPolicy = v_2.a(verticalArrangement, itemAlignment, impl)
                impl.T(-1323940314)
                val innerKey = impl.P
                val innerLocals = impl.o()
                val innerContent = androidx.compose.ui.layout.a.i(contentModifier)
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, innerPolicy, setMeasurePolicy)
                mh.a.w2(impl, innerLocals, setLocals)
                if (impl.O || !Widgets.L0(impl.J(), innerKey)) {
                    t.e_2.y(innerKey, impl, innerKey, setCompositeKey)
                }
                t.e_2.B(impl, innerContent, impl, 0, 2058660585)
                // Each slot's flag word is built from its own 3-bit field of changedFlags, with 6
                // added. For example, changedFlags 0x380 gives the header 0x76, and 0x1C00 gives
                // the body 0x76.
                headerContent.invoke(columnScope, impl, ((changedFlags shr 3) and 0x70) or 6)
                bodyContent.invoke(columnScope, impl, ((changedFlags shr 6) and 0x70) or 6)
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.g(modifier, 32f), impl)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                impl.s(false)
                x7.b_2.h(impl, true, false, false)
            }
            // Profile edit form under a TopBar. It reads EditableProfileState from state.value
            // separately at each use, and sends edits to model through ProfileInputLambda and the
            // save through ProfileSaveLambda.
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val onBack = capturedFirst as () -> Unit
                val onEditAvatar = capturedSecond as () -> Unit
                val model = capturedThird as ProfileViewModel
                val state = capturedFourth as g3_2<*>
                val impl = composer as o_2
                impl.T(-483455358)
                val verticalArrangement = z.l_2.c
                val outerPolicy = v_2.a(verticalArrangement, itemAlignment, impl)
                impl.T(-1323940314)
                val outerKey = impl.P
                val outerLocals = impl.o()
                val nodeFactory = t1.f_2.b
                val outerContent = androidx.compose.ui.layout.a.i(fillMaxSize)
                val hasApplier = impl.a_2 is m0.d_2
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = t1.f_2.f
                mh.a.w2(impl, outerPolicy, setMeasurePolicy)
                val setLocals = t1.f_2.e
                mh.a.w2(impl, outerLocals, setLocals)
                val setCompositeKey = t1.f_2.i
                if (impl.O || !Widgets.L0(impl.J(), outerKey)) {
                    t.e_2.y(outerKey, impl, outerKey, setCompositeKey)
                }
                outerContent.invoke(e2_2(impl), impl, 0)
                impl.T(2058660585)
                TopBars.TopBar(
                    null, 0L, 0L,
                    ContentComposables.I0(impl, 703606645, ClickContentLambda(onBack, changedFlags, 6)),
                    ProfileSingletons.topBarTitle, null, 0.0f, impl, 27648, 103
                )
                val horizontalPadding = 16f
                // Widgets.conditional receives the isLargeScreen result together with
                // ConditionalModifierLambda selectors 7 and 8. The two layouts therefore differ in
                // this modifier only through those two lambdas.
                val formModifier = Widgets.conditional(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a.q(modifier, horizontalPadding, 0.0f, 2)
                    ),
                    Components.isLargeScreen(impl), ConditionalModifierLambda(7), ConditionalModifierLambda(8)
                )
                impl.T(-483455358)
                val formPolicy = v_2.a(verticalArrangement, itemAlignment, impl)
                impl.T(-1323940314)
                val formKey = impl.P
                val formLocals = impl.o()
                val formContent = androidx.compose.ui.layout.a.i(formModifier)
                if (!hasApplier) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, formPolicy, setMeasurePolicy)
                mh.a.w2(impl, formLocals, setLocals)
                if (impl.O || !Widgets.L0(impl.J(), formKey)) {
                    t.e_2.y(formKey, impl, formKey, setCompositeKey)
                }
                t.e_2.B(impl, formContent, impl, 0, 2058660585)
                // Every isLargeScreen check in this form takes the larger value on large screens.
                // The top spacer is 40 against 32, the avatar 125 against 120, the later gaps 56
                // against 32 and 32 against 24, and the bottom spacer 32 against
                // horizontalPadding, which is 16.
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (Components.isLargeScreen(impl)) 40f else 32f),
                    impl
                )
                Components.ProfileAvatar(
                    androidx.compose.foundation.layout.d_2.i(modifier, if (Components.isLargeScreen(impl)) 125f else 120f),
                    (state.value as EditableProfileState).avatar.fileUrl, impl, 0, 0
                )
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.g(modifier, 8f), impl)
                val avatarButtonModifier = androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.l(modifier, 99f), 36f
                )
                val contentPadding = w0_2.a_2
                impl.T(2078440337)
                val colors = impl.l(ThemeLocals.LocalAppColors) as AppColors
                impl.s(false)
                // The avatar button calls onEditAvatar and is coloured from
                // colors.secondaryColor(). Its flag word is ((changedFlags shr 3) and 0x70) or
                // 0xc00006, so changedFlags 0x380 gives 0xC00076.
                Widgets.StyledButton(
                    avatarButtonModifier, onEditAvatar, false, null, null,
                    w0_2.a(colors.secondaryColor(), 0L, 0L, 0L, impl, 0, 14), null,
                    ProfileSingletons.avatarButtonContent, impl,
                    ((changedFlags shr 3) and 0x70) or 0xc00006, 92
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (Components.isLargeScreen(impl)) 56f else 32f),
                    impl
                )
                // The name field shows name and nameError from the state and sends edits through
                // ProfileInputLambda(model, 0). Its error text and hint come from the
                // profileNameError and profileNameHint string resources.
                Widgets.InputField(
                    androidx.compose.foundation.layout.d_2.g(modifier, 56f),
                    (state.value as EditableProfileState).name,
                    ProfileInputLambda(model, 0),
                    (state.value as EditableProfileState).nameError,
                    rh.b_2.b(R.string.profileNameError, impl, 0),
                    rh.b_2.b(R.string.profileNameHint, impl, 0),
                    (impl.l(g8_2.b) as f8_2).i, 0, false, null, impl, 6, 896
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (Components.isLargeScreen(impl)) 32f else 24f),
                    impl
                )
                // Selector 1 routes this control's changes to model separately from selector 0,
                // which the name field uses. switchChecked supplies the current value.
                kotlin.jvm.internal.j_2.P(
                    (state.value as EditableProfileState).switchChecked, ProfileInputLambda(model, 1), impl, 0
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (Components.isLargeScreen(impl)) 32f else 24f),
                    impl
                )
                kotlin.jvm.internal.j_2.a(false, null, impl, 0, 3)
                androidx.compose.foundation.layout.a.d(x7.b_2.n(columnScope, modifier), impl)
                // The save button is enabled by saveEnabled, and its click holds both model and
                // onBack. Its width comes from conditional with selectors 9 and 10, and its height
                // from Dimens.buttonHeight.
                Widgets.StyledButton(
                    androidx.compose.foundation.layout.d_2.g(
                        Widgets.conditional(
                            modifier, Components.isLargeScreen(impl),
                            ConditionalModifierLambda(9), ConditionalModifierLambda(10)
                        ),
                        Dimens.buttonHeight
                    ),
                    ProfileSaveLambda(model, onBack, 0),
                    (state.value as EditableProfileState).saveEnabled,
                    null, null, null, null, ProfileSingletons.saveButtonContent, impl, 12582912, 120
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(
                        modifier, if (Components.isLargeScreen(impl)) 32f else horizontalPadding
                    ),
                    impl
                )
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                impl.s(false)
                x7.b_2.h(impl, true, false, false)
            }
            // Error screen: a column filling the size, which holds ErrorContent only while the
            // ScreenState error is non-null. Otherwise the column is emitted with no children.
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val onItemAction = capturedFirst as Function1<*, *>
                val itemId = capturedSecond as String
                val onBack = capturedThird as () -> Unit
                val state = capturedFourth as g3_2<*>
                val impl = composer as o_2
                impl.T(-483455358)
                val columnPolicy = v_2.a(z.l_2.c, defaultAlignment, impl)
                impl.T(-1323940314)
                val columnKey = impl.P
                val columnLocals = impl.o()
                val nodeFactory = t1.f_2.b
                val columnContent = androidx.compose.ui.layout.a.i(fillMaxSize)
                if (impl.a_2 !is m0.d_2) {
                    Components.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, columnPolicy, t1.f_2.f)
                mh.a.w2(impl, columnLocals, t1.f_2.e)
                val setCompositeKey = t1.f_2.i
                if (impl.O || !Widgets.L0(impl.J(), columnKey)) {
                    t.e_2.y(columnKey, impl, columnKey, setCompositeKey)
                }
                t.e_2.B(impl, columnContent, impl, 0, 2058660585)
                impl.T(-330991273)
                if ((state.value as ScreenState).error != null) {
                    val error = (state.value as ScreenState).error
                    impl.T(511388516)
                    // The retry action follows the same keyed pattern as branch 3. ArgumentLambda
                    // with selector 20 is rebuilt only when onItemAction or itemId changes, or
                    // when nothing was stored yet.
                    val inputsChanged = impl.g(onItemAction) or impl.g(itemId)
                    var action = impl.J()
                    if (inputsChanged || action === emptyValue) {
                        action = ArgumentLambda(20, onItemAction, itemId)
                        impl.e0(action)
                    }
                    impl.s(false)
                    // Passes onBack directly. The flag word for changedFlags 0x380000 is 0x380
                    // after shifting right by 12 and masking, with 8 added, giving 0x388.
                    Components.ErrorContent(
                        error, action as () -> Unit, onBack, impl,
                        ((changedFlags shr 12) and 0x380) or 8
                    )
                }
                t.e_2.C(impl, false, false, true, false)
                impl.s(false)
            }
            else -> {
                // Runs for every lambdaId outside 0 to 6. It emits a primary button, an 8f spacer,
                // and then, conditionally, a secondary button.
                if ((changed and 0xb) == 2) {
                    val impl = composer as o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val primaryLabel = capturedFirst as String
                val onPrimary = capturedSecond as () -> Unit
                // Worked example for the primary button: changedFlags 0x71C00 shifts right by 9 to
                // 0x38E, which masks to 0x380. Shifting right by 6 gives 0x1C70, which masks to
                // 0x70, so the combined flag word is 0x3F0.
                val shiftedFlags = changedFlags shr 9
                Components.PrimaryActionButton(
                    null, primaryLabel, onPrimary, composer,
                    (shiftedFlags and 0x380) or ((changedFlags shr 6) and 0x70), 1
                )
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.g(modifier, 8f), composer)
                val secondaryLabel = capturedThird as String
                // The secondary button is shown only when it has a label
                if (secondaryLabel.length > 0) {
                    // capturedFourth is cast only inside this check. With an empty secondary label
                    // it is never read, so it can hold any value.
                    Components.SecondaryActionButton(
                        null, secondaryLabel, capturedFourth as () -> Unit, composer,
                        ((changedFlags shr 12) and 0x380) or (shiftedFlags and 0x70), 1
                    )
                }
            }
        }
    }
}
