package analytics;

import ed.k_2;

import app.serial.g_2;
import app.serial.h0_2;
import app.serial.k1_2;
import app.serial.n0_2;
import app.serial.s1_2;

import app.navigation2.ApplicationStatusFilters;

import app.error.ErrorDescriptor;

import java.util.List;

import app.ui.nav.a1_2;
import app.ui.nav.h_2;
import app.ui.nav.m0_2;
import app.ui.nav.t0_2;

import qc.y_2;

import rc.u_2;

import serializers.AssetItemSerializer;
import serializers.ContainerSerializer;
import serializers.DeleteAccountContentSerializer;
import serializers.NavMenuSerializer;
import serializers.PageSerializer;

import app.player.callbacks.p_2;
import app.player.callbacks.s0_2;

import tv.accedo.elevate.app.model.SnackbarManager;
import tv.accedo.elevate.data.control.model.AssetItem;
import tv.accedo.elevate.data.control.model.Container;
import tv.accedo.elevate.data.control.model.Page;
import tv.accedo.elevate.domain.model.Genre;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem;

import uc.f_2;

// Single-argument callback shared by several call sites; id selects which body runs.
public final class NavConfigAction implements k_2 {
    /**
     * Fixed at construction, so one instance always runs the same case.
     */
    public final int id;

    public NavConfigAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        u_2 emptyList = u_2.a;
        y_2 unit = y_2.a;
        // Each case casts obj to its own type, so an argument of another type throws
        // ClassCastException. Any id outside 0 to 28, including negatives, falls through to the
        // default.
        switch (this.id) {
            case 0:
                Genre genre = (Genre) obj;
                f_2.a1(genre, "it");
                return genre.getName();
            case 1:
                f_2.a1((p_2) obj, "$this$NavHost");
                return s0_2.b;
            case 2:
                m0_2 appDependencies = (m0_2) obj;
                f_2.a1(appDependencies, "$this$navigate");
                // Cases 2 to 5 each nest a fresh instance of a pop-up body. Here 2 uses 8, 3 uses
                // 7, 4 uses 9 and 5 uses 6. Changing one of those ids changes what the route
                // registration runs.
                appDependencies.a("profile", new NavConfigAction(8));
                return unit;
            case 3:
                m0_2 appDependencies2 = (m0_2) obj;
                f_2.a1(appDependencies2, "$this$navigate");
                appDependencies2.a("splash", new NavConfigAction(7));
                return unit;
            case 4:
                m0_2 appDependencies3 = (m0_2) obj;
                f_2.a1(appDependencies3, "$this$navigate");
                appDependencies3.a("splash", new NavConfigAction(9));
                return unit;
            case 5:
                m0_2 appDependencies4 = (m0_2) obj;
                f_2.a1(appDependencies4, "$this$navigate");
                appDependencies4.a("splash", new NavConfigAction(6));
                return unit;
            // Cases 6 to 9 and 14 to 17 have the same body. Each sets a to true on the pop-up
            // builder.
            case 6:
                a1_2 navPopUpToBuilder = (a1_2) obj;
                f_2.a1(navPopUpToBuilder, "$this$popUpTo");
                navPopUpToBuilder.a = true;
                return unit;
            case 7:
                a1_2 navPopUpToBuilder2 = (a1_2) obj;
                f_2.a1(navPopUpToBuilder2, "$this$popUpTo");
                navPopUpToBuilder2.a = true;
                return unit;
            case 8:
                a1_2 navPopUpToBuilder3 = (a1_2) obj;
                f_2.a1(navPopUpToBuilder3, "$this$popUpTo");
                navPopUpToBuilder3.a = true;
                return unit;
            case 9:
                a1_2 navPopUpToBuilder4 = (a1_2) obj;
                f_2.a1(navPopUpToBuilder4, "$this$popUpTo");
                navPopUpToBuilder4.a = true;
                return unit;
            // This is the only navigate body here that sets b, and it does so after registering
            // "main" with case 17.
            case 10:
                m0_2 appDependencies5 = (m0_2) obj;
                appDependencies5.a("main", new NavConfigAction(17));
                appDependencies5.b = true;
                return unit;
            // Cases 11 to 13 make no f_2.a1 call on obj before using it, unlike cases 2 to 5.
            case 11:
                ((m0_2) obj).a("splash", new NavConfigAction(15));
                return unit;
            case 12:
                ((m0_2) obj).a("splash", new NavConfigAction(16));
                return unit;
            case 13:
                ((m0_2) obj).a("splash", new NavConfigAction(14));
                return unit;
            case 14:
                ((a1_2) obj).a = true;
                return unit;
            case 15:
                ((a1_2) obj).a = true;
                return unit;
            case 16:
                ((a1_2) obj).a = true;
                return unit;
            case 17:
                ((a1_2) obj).a = true;
                return unit;
            case 18:
                h_2 navArgumentBuilder = (h_2) obj;
                List list = ApplicationStatusFilters.applicationStatusFilters;
                f_2.a1(navArgumentBuilder, "$this$navArgument");
                // The argument defaults to the string "ERROR", which is the enum constant's
                // name().
                navArgumentBuilder.b(t0_2.k);
                navArgumentBuilder.a(ApplicationStatus.ERROR.name());
                return unit;
            case 19:
                a1_2 navPopUpToBuilder5 = (a1_2) obj;
                // This is the only pop-up body that sets a to false, and it also sets b to true.
                f_2.a1(navPopUpToBuilder5, "$this$null");
                navPopUpToBuilder5.a = false;
                navPopUpToBuilder5.b = true;
                return unit;
            case 20:
                // Any string passed here gives unit, whatever its content.
                f_2.a1((String) obj, "it");
                return unit;
            case 21:
                ErrorDescriptor errorDescriptor = (ErrorDescriptor) obj;
                f_2.a1(errorDescriptor, "it");
                // Cases 21 and 22 are identical. Both hand the descriptor to the shared
                // SnackbarManager.
                SnackbarManager.INSTANCE.showErrorMessage(errorDescriptor);
                return unit;
            case 22:
                ErrorDescriptor errorDescriptor2 = (ErrorDescriptor) obj;
                f_2.a1(errorDescriptor2, "it");
                SnackbarManager.INSTANCE.showErrorMessage(errorDescriptor2);
                return unit;
            case 23:
                // Each call appends one element, so order fixes element indices. Inserting or
                // moving a field shifts every later index.
                cg.a classSerialDescriptorBuilder = (cg.a) obj;
                ContainerSerializer containerSerializer = ContainerSerializer.instance;
                f_2.a1(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                k1_2 stringDescriptor = s1_2.b;
                classSerialDescriptorBuilder.a("id", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.a("title", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.a("displayText", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.a("template",
                        fa.c_2.R("tv.accedo.elevate.data.control.model.Container.Template",
                        Container.Template.values()).getDescriptor(), emptyList, false);
                k1_2 booleanDescriptor = g_2.b;
                classSerialDescriptorBuilder.a("isViewAll", booleanDescriptor, emptyList, false);
                bg.c_2 assetItemSerializer2 = AssetItem.Companion.serializer();
                f_2.a1(assetItemSerializer2, "element");
                // "items" is a list whose element descriptor comes from AssetItem's serializer. It
                // is fetched again each time this body runs.
                classSerialDescriptorBuilder.a("items", new eg.c_2(assetItemSerializer2.getDescriptor(), 1), emptyList, false);
                classSerialDescriptorBuilder.a("query", stringDescriptor, emptyList, false);
                classSerialDescriptorBuilder.a("type",
                        fa.c_2.R("tv.accedo.elevate.data.control.model.Container.ContentEndpointType",
                        Container.ContentEndpointType.values()).getDescriptor(), emptyList, false);
                classSerialDescriptorBuilder.a("showIfKids", booleanDescriptor, emptyList, false);
                return unit;
            case 24:
                cg.a classSerialDescriptorBuilder2 = (cg.a) obj;
                DeleteAccountContentSerializer deleteAccountContentSerializer = DeleteAccountContentSerializer.instance;
                f_2.a1(classSerialDescriptorBuilder2, "$this$buildClassSerialDescriptor");
                classSerialDescriptorBuilder2.a("title", s1_2.b, emptyList, false);
                bg.c_2 deleteAccountItemSerializer = DeleteAccountContentItem.Companion.serializer();
                f_2.a1(deleteAccountItemSerializer, "element");
                classSerialDescriptorBuilder2.a("items", new eg.c_2(deleteAccountItemSerializer.getDescriptor(), 1), emptyList, false);
                return unit;
            case 25:
                cg.a classSerialDescriptorBuilder3 = (cg.a) obj;
                AssetItemSerializer assetItemSerializer = AssetItemSerializer.instance;
                f_2.a1(classSerialDescriptorBuilder3, "$this$buildClassSerialDescriptor");
                s1_2 stringSerializer3 = s1_2.a;
                k1_2 stringDescriptor3 = s1_2.b;
                // Field order here is type, id, title, imageUrl, and all four use the string
                // descriptor.
                classSerialDescriptorBuilder3.a("type", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.a("id", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.a("title", stringDescriptor3, emptyList, false);
                classSerialDescriptorBuilder3.a("imageUrl", stringDescriptor3, emptyList, false);
                return unit;
            case 26:
                cg.a classSerialDescriptorBuilder4 = (cg.a) obj;
                NavMenuSerializer navMenuSerializer = NavMenuSerializer.instance;
                f_2.a1(classSerialDescriptorBuilder4, "$this$buildClassSerialDescriptor");
                s1_2 stringSerializer4 = s1_2.a;
                k1_2 stringDescriptor4 = s1_2.b;
                classSerialDescriptorBuilder4.a("title", stringDescriptor4, emptyList, false);
                classSerialDescriptorBuilder4.a("icon", stringDescriptor4, emptyList, false);
                // "page" embeds Page's descriptor, which case 27 builds with Container's
                // descriptor nested inside.
                classSerialDescriptorBuilder4.a("page", Page.Companion.serializer().getDescriptor(), emptyList, false);
                g_2 booleanSerializer2 = g_2.a;
                k1_2 booleanDescriptor2 = g_2.b;
                classSerialDescriptorBuilder4.a("hiddenWhenUserAuthenticated", booleanDescriptor2, emptyList, false);
                classSerialDescriptorBuilder4.a("requireAuthentication", booleanDescriptor2, emptyList, false);
                return unit;
            case 27:
                cg.a classSerialDescriptorBuilder5 = (cg.a) obj;
                PageSerializer pageSerializer = PageSerializer.instance;
                f_2.a1(classSerialDescriptorBuilder5, "$this$buildClassSerialDescriptor");
                s1_2 stringSerializer5 = s1_2.a;
                k1_2 stringDescriptor5 = s1_2.b;
                classSerialDescriptorBuilder5.a("id", stringDescriptor5, emptyList, false);
                classSerialDescriptorBuilder5.a("title", stringDescriptor5, emptyList, false);
                classSerialDescriptorBuilder5.a("template",
                        fa.c_2.R("tv.accedo.elevate.data.control.model.Page.Template", Page.Template.values())
                        .getDescriptor(), emptyList, false);
                bg.c_2 containerSerializer2 = Container.Companion.serializer();
                f_2.a1(containerSerializer2, "element");
                classSerialDescriptorBuilder5.a("containerList", new eg.c_2(containerSerializer2.getDescriptor(), 1), emptyList, false);
                n0_2 colorSerializer = n0_2.a;
                // Map keys use the string descriptor and values use n0_2.b.
                classSerialDescriptorBuilder5.a("colorsMap", new h0_2(stringDescriptor5, n0_2.b, 1), emptyList, false);
                classSerialDescriptorBuilder5.a("haveMiniplayer", g_2.b, emptyList, false);
                return unit;
            case 28:
                f_2.a1((v3.a) obj, "it");
                // Case 28 and the default take the same argument type but return different
                // results.
                return qc.c_2.Q0();
            default:
                f_2.a1((v3.a) obj, "it");
                return ApplicationConfiguration.Companion.getEMPTY();
        }
    }
}
