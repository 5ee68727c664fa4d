/*
 * Navigation argument list for routes with one argument named applicationStatus, set up through
 * NavConfigAction(18).
 */
package app.navigation2;

import analytics.NavConfigAction;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

public abstract class ApplicationStatusFilters {

    public static final List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("applicationStatus", new NavConfigAction(18)));
}
