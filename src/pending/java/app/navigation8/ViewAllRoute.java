package app.navigation8;

import java.util.List;

import coroutines.CoroutineUtils;
import nav.NavEntry;
import reflect.FieldFactory;
import app.brightcove.serializer.ConfigBlock;

public abstract class ViewAllRoute {
    public static final List routeParams;
    public static final String viewAllPath;
    
    static {
        routeParams = CoroutineUtils.toList(new NavEntry[] { FieldFactory.create("categoryTitle", new ConfigBlock(14)), FieldFactory.create("categoryQuery", new ConfigBlock(15)), FieldFactory.create("tag", new ConfigBlock(16)) });
        // The path has placeholders for categoryTitle and categoryQuery only; tag from routeParams
        // has none here.
        viewAllPath = "view-all/{categoryTitle}/{categoryQuery}";
    }
}
