/*
 * Compose UI for content modules, written directly against the composer. modules walks a map from
 * container to a StateFlow of ModuleViewState and calls moduleSection for each entry.
 * moduleSection collects the flow and starts an error effect keyed on the error descriptor. When
 * the module should show, it builds the header and remembered click and next-page handlers and
 * hands them to containerRow, which picks a hero, carousel or grid layout from the template.
 * titledModule is a second path that renders through a titled carousel row, and containerHeader
 * draws a title with an optional button. Each function wraps its body in a restart group and, on
 * exit, stores a block that can call it again with the same arguments.
 */
package app.containers;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

import tv.accedo.elevate.domain.model.cms.Container;

import app.di.SwitchLambda;
import alignment.Alignments;
import app.asset.CarouselSections;
import app.asset.ContainerComposables;
import app.asset.ExpressiveHeroLayoutKt;
import app.error.ErrorDescriptor;
import app.theme.AppDimens;
import app.ui.ComposeState;
import callbacks.SharedLambda;
import clicks.ItemClickLambda;
import common.Utils;
import app.ui.profile.ComposableLambda;
import core.ComposableLambdas;
import defaults.ComposerDefaults;
import app.navigation3.ActionLambda2;
import flows.ComposeUtilsKt;
import foundation.ContentLambda;
import foundation.ScrollState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import groups.GroupHelpers;
import handlers.ClickLambda;
import home.ModulesRecompose;
import inlines.Inlines;
import layout.Arrangements;
import layout.BoxMeasure;
import layout.HorizontalArrangement;
import layout.Padding;
import layout.PaddingValues;
import layout.RowMeasure;
import markers.EmptyMarker;
import material.NodeSetter;
import material.ShapeLocals;
import material.Shapes;
import material.Typography;
import material.TypographyLocals;
import measure.LayoutMeasurePolicy;
import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.VerticalAlignment;
import node.NodeFactory;
import node.NodeOps;
import paging.NextPageLambda;
import platform.AndroidLocals;
import runtime.AppDependencies;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RecomposeScope;
import runtime.SkippableUpdater;
import runtime.State;
import screen.ScreenChecks;
import sections.HeaderRecompose;
import shape.CornerShape;
import text.TextStyle;
import updater.Updaters;

public abstract class ModuleComposables {

    // Title row of a container with an optional trailing action button.
    public static final void containerHeader(int changed, int defaults, Composer composer, String title, Function0 onAction,
            boolean showAction) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every group opened below must be closed in reverse order; this restart group is closed
        // by endRestartGroup at the bottom.
        composerImpl.startRestartGroup(-275876538);
        // Each parameter owns a three-bit slot in changed and dirty: title 0xe, showAction 0x70,
        // onAction 0x380. A default bit marks the slot static (6, 0x30, 0x180). Otherwise, if the
        // caller left the slot empty, the composer is asked whether the value changed, giving 4
        // for changed or 2 for same in the title slot.
        int titleDefault = defaults & 1;
        int dirty;
        String titleText;
        if (titleDefault != 0) {
            dirty = changed | 6;
            titleText = title;
        } else if ((changed & 0xe) == 0) {
            titleText = title;
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            titleText = title;
            dirty = changed;
        }
        int showActionDefault = defaults & 2;
        if (showActionDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(showAction) ? 32 : 16;
        }
        int onActionDefault = defaults & 4;
        Function0 action;
        if (onActionDefault != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x380) == 0) {
            action = onAction;
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        // 146 is 0x92, the 'same' value in each of the three slots (2, 0x10, 0x80). The body is
        // skipped only when none of the three reports a change and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved only on the non-skipped path, and the restart block below
            // receives the values as resolved here, along with the original changed and defaults.
            if (titleDefault != 0) {
                titleText = "";
            }
            if (showActionDefault != 0) {
                showAction = false;
            }
            if (onActionDefault != 0) {
                action = new SharedLambda(25);
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d_2.f(modifier),
                    AppDimens.horizontalPadding(composerImpl), 0.0F, AppDimens.horizontalPadding(composerImpl),
                    AppDimens.headerBottomPadding, 2);
            // With a button, space-between pushes the title and button to opposite ends; without
            // one, the title sits at the start.
            HorizontalArrangement arrangement = showAction ? Arrangements.spaceBetween : Arrangements.start;
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            LayoutMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            NodeFactory factory = NodeOps.constructor;
            ComposableLambda rowContent = androidx.compose.ui.layout.a.i(rowModifier);
            // The row and the box below emit layout nodes, which requires the composer's applier
            // to be an Applier; otherwise invalidApplier is called and the code throws.
            boolean validApplier = composerImpl.applier instanceof Applier;
            if (!validApplier) {
                ComposeState.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new layout node is created; on later passes the node already
            // at this position is reused and only updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Updaters.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setCompositionLocalMap;
            Updaters.set(composerImpl, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, so recompositions where it is unchanged leave the node alone.
            if (composerImpl.inserting || !Utils.areEqual(composerImpl.rememberedValue(), keyHash)) {
                GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Inlines.materializeWithGroups(0, rowContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585,
                    -2131727163);
            // An empty title, including the default "", emits no text and leaves only the optional
            // button.
            if (titleText.length() > 0) {
                TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyLocals.localTypography)).titleStyle;
                Modifier titleModifier = androidx.compose.foundation.layout.d_2.p(modifier);
                if (!(0.8F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 0.8; must be greater than zero");
                }
                // The 0.8 weight with fill false lets the title share the row width with the
                // button instead of pushing it out; dirty & 0xe forwards the title's change slot.
                Utils.text(titleText, titleModifier.then(new LayoutWeightElement(0.8F, false)), 0L, titleStyle,
                        composerImpl, dirty & 0xe, 4);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-324101950);
            // The button sits in its own box node and is emitted only when showAction is true, so
            // a supplied action has no visible effect when the flag is false.
            if (showAction) {
                composerImpl.startReplaceableGroup(733328855);
                LayoutMeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int boxKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                ComposableLambda boxContent = androidx.compose.ui.layout.a.i(modifier);
                if (!validApplier) {
                    ComposeState.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, boxPolicy, setMeasurePolicy);
                Updaters.set(composerImpl, boxLocalMap, setLocalMap);
                if (composerImpl.inserting || !Utils.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                    GroupHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                }
                Inlines.materialize(0, boxContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
                Modifier buttonModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.buttonAlignment);
                CornerShape shape = ((Shapes) composerImpl.consume(ShapeLocals.localShapes)).medium;
                float padding = 0;
                // dirty >> 6 & 0xe moves the onAction slot (0x380) down to the first slot, the
                // button's action parameter; the padding is zero on all four sides.
                Utils.button(action, buttonModifier, shape, null, new Padding(padding, padding, padding, padding),
                        ComposableSingletons.buttonContent, composerImpl, dirty >> 6 & 0xe | 0x36000000, 220);
                GroupHelpers.endGroups(composerImpl, false, true, false, false);
            }
            GroupHelpers.endGroups(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }
        // When a scope is returned, its block lets this header be called again with the same
        // arguments and flags without its caller recomposing.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRecompose(titleText, showAction, action, changed, defaults, 2);
        }
    }

    // One module section per container, in map order.
    public static final void modules(ScrollState parentScrollState, Map moduleViewStateMap, Function2 onNextPage,
            Function1 onItemClick, Function1 onContainerError, Composer composer, int changed) {
        Utils.checkParameterNotNull(parentScrollState, "parentScrollState");
        Utils.checkParameterNotNull(moduleViewStateMap, "moduleViewStateMap");
        Utils.checkParameterNotNull(onNextPage, "onNextPage");
        Utils.checkParameterNotNull(onItemClick, "onItemClick");
        Utils.checkParameterNotNull(onContainerError, "onContainerError");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1245694105);
        // Each section gets a new ClickLambda built over onItemClick and that entry's container
        // key as its header action.
        for (Map.Entry entry : (Set<Map.Entry>) moduleViewStateMap.entrySet()) {
            Container key = (Container) entry.getKey();
            // moduleSection has one extra parameter, onHeaderAction, in slot 4. So the
            // scroll-state, onNextPage and onItemClick slots (0xe, 0x380, 0x1c00) are copied in
            // place, while onContainerError moves from slot 4 (0xe000) to slot 5 (0x70000) by <<
            // 3.
            moduleSection(parentScrollState, (StateFlow) entry.getValue(), onNextPage, onItemClick,
                    new ClickLambda(16, onItemClick, key), onContainerError, composerImpl,
                    changed & 0xe | 0x40 | changed & 0x380 | changed & 0x1c00 | changed << 3 & 0x70000);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModulesRecompose(parentScrollState, moduleViewStateMap, onNextPage, onItemClick,
                    onContainerError, changed);
        }
    }

    // Lays out the items as hero, carousel or grid depending on the container template.
    public static final void containerRow(ScrollState parentScrollState, List items, boolean isLoading, Function2 header,
            TemplateLayout layout, int position, Function1 onClick, Function0 loadNextPage, Composer composer, int changed,
            int defaults) {
        Utils.checkParameterNotNull(parentScrollState, "parentScrollState");
        Utils.checkParameterNotNull(items, "items");
        Utils.checkParameterNotNull(onClick, "onClick");
        Utils.checkParameterNotNull(loadNextPage, "loadNextPage");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-461504999);
        // Defaults bit 0x4 resets isLoading to false and bit 0x20 forces position to 1;
        // moduleSection passes 32, so its position 0 becomes 1. The position is read only by the
        // restart block.
        if ((defaults & 4) != 0) {
            isLoading = false;
        }
        int rowPosition = (defaults & 0x20) != 0 ? 1 : position;
        Container.Template template = layout.template;
        if (template instanceof Container.Template.Hero) {
            composerImpl.startReplaceableGroup(25417683);
            // changed & 0x380 keeps isLoading in slot 2, and changed >> 9 & 0x1c00 moves onClick
            // from slot 6 (0x380000) to slot 3, the hero's click parameter.
            ExpressiveHeroLayoutKt.heroLayout(null, items, isLoading, onClick, composerImpl,
                    changed & 0x380 | 0x40 | changed >> 9 & 0x1c00, 1);
            composerImpl.end(false);
        } else if (template instanceof Container.Template.Carousel) {
            composerImpl.startReplaceableGroup(25417874);
            Container.ItemType itemType = template.getItemType();
            Container.ItemType.Top10 top10 = Container.ItemType.Top10.INSTANCE;
            // Top10 is passed to the carousel as a separate flag, and below it is sized like Wide.
            boolean isTop10 = Utils.areEqual(itemType, top10);
            // changed >> 12 & 0xe moves the layout's slot 4 (0xe000) into itemSpacing's first
            // slot.
            float spacing = layout.itemSpacing(composerImpl, changed >> 12 & 0xe);
            composerImpl.startReplaceableGroup(268593258);
            float itemSize;
            if (template instanceof Container.Template.Carousel) {
                Container.ItemType carouselItemType = template.getItemType();
                if (Utils.areEqual(carouselItemType, Container.ItemType.Category.INSTANCE)) {
                    composerImpl.startReplaceableGroup(-1950859033);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(182497675);
                    int screenWidthDp = ((Configuration) composerImpl.consume(AndroidLocals.localConfiguration)).screenWidthDp;
                    // Category size depends on screen width in dp: only widths from 1240 to 1439
                    // give 204, and every other width, including negatives and 1440 up, gives 102.
                    // Example: 1300 fails the first three ranges and matches the fourth, so the
                    // negation is false and 204 is chosen; 1500 satisfies the negation and gives
                    // 102.
                    itemSize = (screenWidthDp >= 0 && screenWidthDp < 600)
                            || (600 <= screenWidthDp && screenWidthDp < 905)
                            || (905 <= screenWidthDp && screenWidthDp < 1240)
                            || !(1240 <= screenWidthDp && screenWidthDp < 1440) ? 102 : 204;
                    composerImpl.end(false);
                    composerImpl.end(false);
                } else if (Utils.areEqual(carouselItemType, Container.ItemType.ContinueWatching.INSTANCE)) {
                    composerImpl.startReplaceableGroup(-1950858948);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(643205439);
                    // ContinueWatching and MyList share one size: 126 on a tablet, 140 otherwise.
                    itemSize = ComposeState.isTablet(composerImpl) ? 126 : 140;
                    composerImpl.end(false);
                    composerImpl.end(false);
                } else if (Utils.areEqual(carouselItemType, Container.ItemType.MyList.INSTANCE)) {
                    composerImpl.startReplaceableGroup(-1950858865);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(-1797103009);
                    itemSize = ComposeState.isTablet(composerImpl) ? 126 : 140;
                    composerImpl.end(false);
                    composerImpl.end(false);
                } else if (Utils.areEqual(carouselItemType, Container.ItemType.Portrait.INSTANCE)) {
                    composerImpl.startReplaceableGroup(-1950858790);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(-796290575);
                    // Portrait uses a fixed size on every device.
                    itemSize = 249;
                    composerImpl.end(false);
                    composerImpl.end(false);
                } else if (Utils.areEqual(carouselItemType, Container.ItemType.Wide.INSTANCE)) {
                    composerImpl.startReplaceableGroup(-1950858710);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(69345137);
                    // Wide, and Top10 below, use 126 on a tablet and 94 otherwise, so here a
                    // tablet gets the larger size, while for ContinueWatching and MyList it gets
                    // the smaller one.
                    itemSize = ComposeState.isTablet(composerImpl) ? 126 : 94;
                    composerImpl.end(false);
                    composerImpl.end(false);
                } else {
                    // An item type outside the six handled here closes its group and then throws,
                    // so every carousel item type needs a size branch here.
                    if (!Utils.areEqual(carouselItemType, top10)) {
                        composerImpl.startReplaceableGroup(-1950860671);
                        composerImpl.end(false);
                        throw new androidx.fragment.app.x_2(6);
                    }
                    composerImpl.startReplaceableGroup(-1950858633);
                    float unit = AppDimens.baseUnit;
                    composerImpl.startReplaceableGroup(69345137);
                    itemSize = ComposeState.isTablet(composerImpl) ? 126 : 94;
                    composerImpl.end(false);
                    composerImpl.end(false);
                }
            } else {
                if (!(template instanceof Container.Template.Grid) && !(template instanceof Container.Template.Hero)) {
                    throw new androidx.fragment.app.x_2(6);
                }
                itemSize = Float.POSITIVE_INFINITY;
            }
            composerImpl.end(false);
            Container.ItemType rowItemType = template.getItemType();
            // Slots are remapped to the carousel's parameter order. changed >> 9 & 0xe moves
            // header from slot 3 to slot 0, and isLoading stays at 0x380. In the second flag word,
            // changed >> 18 brings onClick (0x380000) to 0xe and loadNextPage (0x1c00000) to 0x70.
            int shifted = changed >> 18;
            ContainerComposables.carousel(header, items, isLoading, isTop10, spacing, null, null, itemSize, 0.0F, 0, onClick,
                    loadNextPage, rowItemType, composerImpl, changed >> 9 & 0xe | 0x40 | changed & 0x380,
                    shifted & 0xe | 0x200 | shifted & 0x70, 864);
            composerImpl.end(false);
        } else {
            int maxColumns = 6;
            if (template instanceof Container.Template.Grid) {
                composerImpl.startReplaceableGroup(25418418);
                float spacing = layout.itemSpacing(composerImpl, changed >> 12 & 0xe);
                float unit = AppDimens.baseUnit;
                composerImpl.startReplaceableGroup(1281123862);
                composerImpl.startReplaceableGroup(904000829);
                boolean expandedWidth = ComposeState.isExpandedWidth(composerImpl);
                composerImpl.end(false);
                // Columns follow the width class: 6 on an expanded width, 4 on a medium width, 2
                // otherwise; the medium check runs only when the width is not expanded.
                int columns = !expandedWidth
                        ? ScreenChecks.isMediumWidth(composerImpl, 904000864, composerImpl, false) ? 4 : 2
                        : maxColumns;
                composerImpl.end(false);
                // Grid takes scroll state, header, isLoading and items in slots 0 to 3, so only
                // header moves, from slot 3 to slot 1 by >> 6. 0x1000 is written into the items
                // slot, and onClick and loadNextPage keep slots 6 and 7.
                CarouselSections.grid(parentScrollState, header, isLoading, items, columns, spacing, onClick, loadNextPage,
                        composerImpl,
                        changed & 0xe | 0x1000 | changed >> 6 & 0x70 | changed & 0x380 | 0x380000 & changed
                                | 0x1c00000 & changed,
                        0);
                composerImpl.end(false);
            } else {
                // Any template other than Hero, Carousel and Grid emits nothing but still opens
                // and closes its own group.
                composerImpl.startReplaceableGroup(25418820);
                composerImpl.end(false);
            }
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainersRowLambda(parentScrollState, items, isLoading, header, layout, rowPosition, onClick,
                    loadNextPage, changed, defaults);
        }
    }

    // A module with its header and row; shown while loading or once it has items without error.
    public static final void moduleSection(ScrollState parentScrollState, StateFlow viewStateFlow, Function2 onNextPage,
            Function1 onClick, Function0 onHeaderAction, Function1 onContainerError, Composer composer, int changed) {
        Utils.checkParameterNotNull(parentScrollState, "parentScrollState");
        Utils.checkParameterNotNull(viewStateFlow, "viewStateFlow");
        Utils.checkParameterNotNull(onNextPage, "onNextPage");
        Utils.checkParameterNotNull(onClick, "onClick");
        Utils.checkParameterNotNull(onContainerError, "onContainerError");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1760948193);
        // collectAsState turns the flow into Compose state, so each getValue below reads the
        // newest snapshot and a new emission recomposes this section.
        State viewState = ComposeUtilsKt.collectAsState(viewStateFlow, composerImpl);
        ErrorDescriptor errorType = ((ModuleViewState) viewState.getValue()).errorType;
        composerImpl.startReplaceableGroup(511388516);
        // The effect lambda is remembered and rebuilt only when the state holder or the error
        // callback changes; EMPTY marks a slot that holds nothing yet on first composition.
        boolean effectInvalid = composerImpl.changed(viewState) | composerImpl.changed(onContainerError);
        Object effect = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (effectInvalid || effect == empty) {
            effect = new ModuleErrorEffect(onContainerError, viewState, null);
            composerImpl.updateRememberedValue(effect);
        }
        composerImpl.end(false);
        // Keyed on the current error descriptor, the effect starts on first composition and is
        // relaunched each time the descriptor differs from the previous key.
        AppDependencies.launchedEffect(errorType, (Function2) effect, composerImpl);
        // A module shows while loading, or once it has items and no error. Example: isError true
        // with isLoading false hides it, as does an empty list when not loading; the error effect
        // above runs in both cases.
        if (!((ModuleViewState) viewState.getValue()).isError && !((ModuleViewState) viewState.getValue()).items.isEmpty()
                || ((ModuleViewState) viewState.getValue()).isLoading) {
            List items = ((ModuleViewState) viewState.getValue()).items;
            boolean isLoading = ((ModuleViewState) viewState.getValue()).isLoading;
            // The header is wrapped as a keyed composable lambda over the header action, the
            // caller's flags and the state holder, so it can be tracked across recompositions.
            ComposableLambda header = ComposableLambdas.composableLambda(composerImpl, -1746104603,
                    new ContentLambda(onHeaderAction, changed, viewState, 13));
            TemplateLayout layout = new TemplateLayout(((ModuleViewState) viewState.getValue()).container.getTemplate());
            composerImpl.startReplaceableGroup(511388516);
            // The click and next-page adapters follow the same remember pattern and are rebuilt
            // only when the state holder or their own callback changes, so otherwise containerRow
            // receives the same instances each time.
            boolean clickInvalid = composerImpl.changed(viewState) | composerImpl.changed(onClick);
            Object clickHandler = composerImpl.rememberedValue();
            if (clickInvalid || clickHandler == empty) {
                clickHandler = new ItemClickLambda(20, onClick, viewState);
                composerImpl.updateRememberedValue(clickHandler);
            }
            composerImpl.end(false);
            Function1 onItemClick = (Function1) clickHandler;
            composerImpl.startReplaceableGroup(511388516);
            boolean nextPageInvalid = composerImpl.changed(viewState) | composerImpl.changed(onNextPage);
            Object nextPage = composerImpl.rememberedValue();
            if (nextPageInvalid || nextPage == empty) {
                nextPage = new NextPageLambda(21, onNextPage, viewState);
                composerImpl.updateRememberedValue(nextPage);
            }
            composerImpl.end(false);
            // changed & 0xe forwards the scroll state's slot, and 0xc40 fills the items and header
            // slots.
            containerRow(parentScrollState, items, isLoading, header, layout, 0, onItemClick, (Function0) nextPage,
                    composerImpl, changed & 0xe | 0xc40, 32);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            float unit = AppDimens.baseUnit;
            composerImpl.startReplaceableGroup(1526115121);
            // The gap after each module is 24 on a tablet and 16 otherwise.
            float spacerHeight = ComposeState.isTablet(composerImpl) ? 24 : 16;
            composerImpl.end(false);
            androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.g(modifier, spacerHeight)), composerImpl);
            // Returning here keeps the visible branch from reaching the second registration below;
            // the last argument tells the two registrations apart, 1 here and 0 below.
            RecomposeScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                scope.block = new ModuleRecompose(parentScrollState, viewStateFlow, onNextPage, onClick, onHeaderAction,
                        onContainerError, changed, 1);
            }
            return;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModuleRecompose(parentScrollState, viewStateFlow, onNextPage, onClick, onHeaderAction,
                    onContainerError, changed, 0);
        }
    }

    // A titled module rendered through the carousel sections; shown while loading or once it has items without error.
    public static final void titledModule(PaddingValues contentPadding, Container container, StateFlow viewStateFlow,
            Function2 onNextPage, Function1 onClick, Function1 onContainerError, Composer composer, int changed) {
        Utils.checkParameterNotNull(container, "container");
        Utils.checkParameterNotNull(viewStateFlow, "viewStateFlow");
        Utils.checkParameterNotNull(onClick, "onClick");
        Utils.checkParameterNotNull(onContainerError, "onContainerError");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1432315820);
        // Uses the same collect, remembered error effect and visibility rule as moduleSection, but
        // the effect is ContainerErrorEffect, and the title and click handler come from the
        // container argument rather than from the state.
        State viewState = ComposeUtilsKt.collectAsState(viewStateFlow, composerImpl);
        ErrorDescriptor errorDescriptor = ((ModuleViewState) viewState.getValue()).errorType;
        composerImpl.startReplaceableGroup(511388516);
        boolean effectInvalid = composerImpl.changed(viewState) | composerImpl.changed(onContainerError);
        Object effect = composerImpl.rememberedValue();
        if (effectInvalid || effect == ComposerDefaults.EMPTY) {
            effect = new ContainerErrorEffect(onContainerError, viewState, null);
            composerImpl.updateRememberedValue(effect);
        }
        composerImpl.end(false);
        AppDependencies.launchedEffect(errorDescriptor, (Function2) effect, composerImpl);
        if (!((ModuleViewState) viewState.getValue()).isError && !((ModuleViewState) viewState.getValue()).items.isEmpty()
                || ((ModuleViewState) viewState.getValue()).isLoading) {
            // changed << 9 & 0x1c00 moves contentPadding from slot 0 to slot 3, its place in
            // titledRow's parameters; items and the loading flag are read from the latest state.
            CarouselSections.titledRow(container.getDisplayTitle(), ((ModuleViewState) viewState.getValue()).isLoading,
                    ((ModuleViewState) viewState.getValue()).items, contentPadding, new SwitchLambda(19, container, onClick),
                    0, new ActionLambda2(onNextPage, 5, container, viewState), composerImpl,
                    changed << 9 & 0x1c00 | 0x200, 32);
            RecomposeScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                scope.block = new ScreenCallback(contentPadding, container, viewStateFlow, onNextPage, onClick,
                        onContainerError, changed, 1);
            }
            return;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenCallback(contentPadding, container, viewStateFlow, onNextPage, onClick,
                    onContainerError, changed, 0);
        }
    }

    /**
     * A bare cast of the holder's current value, which throws ClassCastException if the holder
     * carries any other type.
     */
    public static final ModuleViewState getViewState(State viewState) {
        return (ModuleViewState) viewState.getValue();
    }
}
