/*
 * Declares the view-all navigation destination: its path template and the typed arguments it
 * accepts.
 */
package app.navigation8;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import app.navargs.ArgumentType;

public abstract class ViewAllRoute {
    public static final List<NamedNavArgument> routeParams;
    public static final String viewAllPath;
    
    static {
        routeParams = CollectionsKt.listOf(new NamedNavArgument[] { NamedNavArgumentKt.navArgument("categoryTitle", new ArgumentType(14)), NamedNavArgumentKt.navArgument("categoryQuery", new ArgumentType(15)), NamedNavArgumentKt.navArgument("tag", new ArgumentType(16)) });
        // Only categoryTitle and categoryQuery appear as path segments; tag is declared in
        // routeParams but is not placed in the path.
        viewAllPath = "view-all/{categoryTitle}/{categoryQuery}";
    }
}
