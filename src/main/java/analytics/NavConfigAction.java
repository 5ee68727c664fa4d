/*
 * Acts as a one-argument Kotlin callback whose body is picked by the id fixed at construction,
 * with each branch of invoke casting the argument to the type it expects. The branches cover
 * navigation options, an enter transition, a navigation argument, error snackbars, serial
 * descriptors for several models, and fallbacks for a CorruptionException. Branches 2–5 and 10–13
 * build new instances with ids 6–9 and 14–17 and hand them to popUpTo, so the navigation library
 * later calls back into this class with a PopUpToBuilder. Ids outside 0–28, negatives included,
 * reach the default branch.
 */
package analytics;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.EnumsKt;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import app.navigation2.ApplicationStatusFilters;

import app.error.ErrorDescriptor;

import java.util.List;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import serializers.AssetItemSerializer;
import serializers.ContainerSerializer;
import serializers.DeleteAccountContentSerializer;
import serializers.NavMenuSerializer;
import serializers.PageSerializer;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;

import tv.accedo.elevate.app.model.SnackbarManager;
import tv.accedo.elevate.data.control.model.AssetItem;
import tv.accedo.elevate.data.control.model.Container;
import tv.accedo.elevate.data.control.model.Page;
import tv.accedo.elevate.domain.model.Genre;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem;

import kotlin.jvm.internal.Intrinsics;

// Single-argument callback shared by several call sites; id selects which body runs.
public final class NavConfigAction implements Function1 {
    /**
     * Chooses the branch run by invoke and never changes after construction. Any int is accepted;
     * no range check is made, so an id such as 99 or -1 silently selects the corruption fallback
     * in the default branch.
     */
    public final int id;

    public NavConfigAction(int id) {
        this.id = id;
    }

    /**
     * A null argument fails the Intrinsics check in most branches. Branches 10–17 skip that check,
     * so null there fails with a NullPointerException on the first call. An argument of the wrong
     * type fails with a ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // The empty list is passed as the annotation list of every descriptor element below, and
        // Unit is the result of every branch that only configures its argument.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            // Maps a Genre to its name string.
            case 0:
                Genre genre = (Genre) obj;
                Intrinsics.checkNotNullParameter(genre, "it");
                return genre.getName();
            // Used on a NavHost scope, where returning EnterTransition None makes entering content
            // appear with no animation.
            case 1:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
                return EnterTransition.Companion.getNone();
            // Pops the back stack up to the "profile" route. Id 8 makes the pop inclusive, so
            // "profile" itself is also removed.
            case 2:
                NavOptionsBuilder appDependencies = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(appDependencies, "$this$navigate");
                appDependencies.popUpTo("profile", new NavConfigAction(8));
                return unit;
            // Branches 3, 4 and 5 each pop up to "splash" and pair with ids 7, 9 and 6, which all
            // set inclusive. For a back stack of splash then home, navigating with any of them
            // removes both entries, leaving the new destination alone.
            case 3:
                NavOptionsBuilder appDependencies2 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(appDependencies2, "$this$navigate");
                appDependencies2.popUpTo("splash", new NavConfigAction(7));
                return unit;
            case 4:
                NavOptionsBuilder appDependencies3 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(appDependencies3, "$this$navigate");
                appDependencies3.popUpTo("splash", new NavConfigAction(9));
                return unit;
            case 5:
                NavOptionsBuilder appDependencies4 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(appDependencies4, "$this$navigate");
                appDependencies4.popUpTo("splash", new NavConfigAction(6));
                return unit;
            // Ids 6–9 are the pop-up configurations created by branches 2–5. They run only when
            // the navigation library invokes them on a PopUpToBuilder.
            case 6:
                PopUpToBuilder navPopUpToBuilder = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(navPopUpToBuilder, "$this$popUpTo");
                navPopUpToBuilder.setInclusive(true);
                return unit;
            case 7:
                PopUpToBuilder navPopUpToBuilder2 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(navPopUpToBuilder2, "$this$popUpTo");
                navPopUpToBuilder2.setInclusive(true);
                return unit;
            case 8:
                PopUpToBuilder navPopUpToBuilder3 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(navPopUpToBuilder3, "$this$popUpTo");
                navPopUpToBuilder3.setInclusive(true);
                return unit;
            case 9:
                PopUpToBuilder navPopUpToBuilder4 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(navPopUpToBuilder4, "$this$popUpTo");
                navPopUpToBuilder4.setInclusive(true);
                return unit;
            // Pops up to "main" inclusively through id 17 and launches single-top, so navigating
            // to the destination already on top reuses it instead of stacking a second copy.
            case 10:
                NavOptionsBuilder appDependencies5 = (NavOptionsBuilder) obj;
                appDependencies5.popUpTo("main", new NavConfigAction(17));
                appDependencies5.setLaunchSingleTop(true);
                return unit;
            // Branches 11–13 behave like 3–5, pairing with ids 15, 16 and 14, but run no null
            // check on the builder.
            case 11:
                ((NavOptionsBuilder) obj).popUpTo("splash", new NavConfigAction(15));
                return unit;
            case 12:
                ((NavOptionsBuilder) obj).popUpTo("splash", new NavConfigAction(16));
                return unit;
            case 13:
                ((NavOptionsBuilder) obj).popUpTo("splash", new NavConfigAction(14));
                return unit;
            // Ids 14–17 are the inclusive pop-up configurations created by branches 10–13.
            case 14:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 15:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 16:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 17:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            // Declares a string-typed navigation argument whose default is the name of the
            // ApplicationStatus ERROR constant, so a route that omits the argument gets that
            // string.
            case 18:
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) obj;
                List list = ApplicationStatusFilters.arguments;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                navArgumentBuilder.setType(NavType.StringType);
                navArgumentBuilder.setDefaultValue(ApplicationStatus.ERROR.name());
                return unit;
            // Pops without removing the target destination itself, and saves the state of the
            // popped destinations so they can be restored later.
            case 19:
                PopUpToBuilder navPopUpToBuilder5 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(navPopUpToBuilder5, "$this$null");
                navPopUpToBuilder5.setInclusive(false);
                navPopUpToBuilder5.setSaveState(true);
                return unit;
            // Checks that a String was passed, then discards it and returns Unit, so it serves
            // where a string callback is required but nothing should happen.
            case 20:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            // Branches 21 and 22 both forward the ErrorDescriptor to the shared SnackbarManager
            // instance to show it as an error message.
            case 21:
                ErrorDescriptor errorDescriptor = (ErrorDescriptor) obj;
                Intrinsics.checkNotNullParameter(errorDescriptor, "it");
                SnackbarManager.INSTANCE.showErrorMessage(errorDescriptor);
                return unit;
            case 22:
                ErrorDescriptor errorDescriptor2 = (ErrorDescriptor) obj;
                Intrinsics.checkNotNullParameter(errorDescriptor2, "it");
                SnackbarManager.INSTANCE.showErrorMessage(errorDescriptor2);
                return unit;
            // Builds the Container descriptor. Elements get indices in call order, from id at 0 to
            // showIfKids at 8, so reordering these calls changes which index each field is read
            // and written under. Every element is marked non-optional.
            case 23:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                ContainerSerializer containerSerializer = ContainerSerializer.instance;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                SerialDescriptor stringDescriptor = StringSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder.element("id", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.element("title", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.element("displayText", stringDescriptor, emptyList, false);
                // Enum descriptors are built from a fixed serial name plus the constants from
                // values(), so adding or reordering Template constants changes the descriptor's
                // element list.
                classSerialDescriptorBuilder.element("template",
                        EnumsKt.createSimpleEnumSerializer("tv.accedo.elevate.data.control.model.Container.Template",
                        Container.Template.values()).getDescriptor(), emptyList, false);
                SerialDescriptor booleanDescriptor = BooleanSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder.element("isViewAll", booleanDescriptor, emptyList, false);
                // Items is described as a list whose elements use the AssetItem descriptor.
                KSerializer assetItemSerializer2 = AssetItem.Companion.serializer();
                Intrinsics.checkNotNullParameter(assetItemSerializer2, "element");
                classSerialDescriptorBuilder.element("items", new ArrayListClassDesc(assetItemSerializer2.getDescriptor()), emptyList, false);
                classSerialDescriptorBuilder.element("query", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.element("type",
                        EnumsKt.createSimpleEnumSerializer("tv.accedo.elevate.data.control.model.Container.ContentEndpointType",
                        Container.ContentEndpointType.values()).getDescriptor(), emptyList, false);
                classSerialDescriptorBuilder.element("showIfKids", booleanDescriptor, emptyList, false);
                return unit;
            // Describes delete-account content as a title at index 0 and a list of
            // DeleteAccountContentItem elements at index 1.
            case 24:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                DeleteAccountContentSerializer deleteAccountContentSerializer = DeleteAccountContentSerializer.instance;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder2, "$this$buildClassSerialDescriptor");
                classSerialDescriptorBuilder2.element("title", StringSerializer.INSTANCE.getDescriptor(), emptyList, false);
                KSerializer deleteAccountItemSerializer = DeleteAccountContentItem.Companion.serializer();
                Intrinsics.checkNotNullParameter(deleteAccountItemSerializer, "element");
                classSerialDescriptorBuilder2.element("items", new ArrayListClassDesc(deleteAccountItemSerializer.getDescriptor()), emptyList, false);
                return unit;
            // Describes an asset item as four string elements, with type, id, title and imageUrl
            // at indices 0 to 3, all sharing one string descriptor.
            case 25:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder3 = (ClassSerialDescriptorBuilder) obj;
                AssetItemSerializer assetItemSerializer = AssetItemSerializer.instance;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder3, "$this$buildClassSerialDescriptor");
                StringSerializer stringSerializer3 = StringSerializer.INSTANCE;
                SerialDescriptor stringDescriptor3 = StringSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder3.element("type", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.element("id", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.element("title", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.element("imageUrl", stringDescriptor3, emptyList, false);
                return unit;
            // Describes a navigation menu entry: title and icon strings, a nested Page descriptor
            // for page, then two booleans at indices 3 and 4.
            case 26:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder4 = (ClassSerialDescriptorBuilder) obj;
                NavMenuSerializer navMenuSerializer = NavMenuSerializer.instance;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder4, "$this$buildClassSerialDescriptor");
                StringSerializer stringSerializer4 = StringSerializer.INSTANCE;
                SerialDescriptor stringDescriptor4 = StringSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder4.element("title", stringDescriptor4, emptyList, false);
                classSerialDescriptorBuilder4.element("icon", stringDescriptor4, emptyList, false);
                classSerialDescriptorBuilder4.element("page", Page.Companion.serializer().getDescriptor(), emptyList, false);
                BooleanSerializer booleanSerializer2 = BooleanSerializer.INSTANCE;
                SerialDescriptor booleanDescriptor2 = BooleanSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder4.element("hiddenWhenUserAuthenticated", booleanDescriptor2, emptyList, false);
                classSerialDescriptorBuilder4.element("requireAuthentication", booleanDescriptor2, emptyList, false);
                return unit;
            // Builds the Page descriptor. Its containerList nests the Container descriptor, which
            // in turn nests AssetItem, so building a Page descriptor pulls in both.
            case 27:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder5 = (ClassSerialDescriptorBuilder) obj;
                PageSerializer pageSerializer = PageSerializer.instance;
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder5, "$this$buildClassSerialDescriptor");
                StringSerializer stringSerializer5 = StringSerializer.INSTANCE;
                SerialDescriptor stringDescriptor5 = StringSerializer.INSTANCE.getDescriptor();
                classSerialDescriptorBuilder5.element("id", stringDescriptor5, emptyList, false);
                classSerialDescriptorBuilder5.element("title", stringDescriptor5, emptyList, false);
                classSerialDescriptorBuilder5.element("template",
                        EnumsKt.createSimpleEnumSerializer("tv.accedo.elevate.data.control.model.Page.Template", Page.Template.values())
                        .getDescriptor(), emptyList, false);
                KSerializer containerSerializer2 = Container.Companion.serializer();
                Intrinsics.checkNotNullParameter(containerSerializer2, "element");
                classSerialDescriptorBuilder5.element("containerList", new ArrayListClassDesc(containerSerializer2.getDescriptor()), emptyList, false);
                IntSerializer colorSerializer = IntSerializer.INSTANCE;
                // colorsMap is a map from string keys to int values, described as a linked hash
                // map.
                classSerialDescriptorBuilder5.element("colorsMap", new LinkedHashMapClassDesc(stringDescriptor5, IntSerializer.INSTANCE.getDescriptor()), emptyList, false);
                classSerialDescriptorBuilder5.element("haveMiniplayer", BooleanSerializer.INSTANCE.getDescriptor(), emptyList, false);
                return unit;
            // Ignores the CorruptionException apart from the null check and yields empty
            // preferences as replacement data.
            case 28:
                Intrinsics.checkNotNullParameter((CorruptionException) obj, "it");
                return PreferencesFactory.createEmpty();
            // Yields the EMPTY application configuration as replacement data for a
            // CorruptionException. Every id not handled above lands here.
            default:
                Intrinsics.checkNotNullParameter((CorruptionException) obj, "it");
                return ApplicationConfiguration.Companion.getEMPTY();
        }
    }
}
