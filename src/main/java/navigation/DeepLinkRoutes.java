/*
 * Turns a route path into deep-link URLs for each host in the shared static hosts list.
 */
package navigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeepLinkRoutes {
    public static final List hosts = CollectionsKt.listOf(new String[]{"web.stg.videoapp.example", "web.uat.videoapp.example", "videoapp.example"});

    // Builds the web and app-scheme URL of the route for every known host.
    public static final ArrayList<String> deepLinkUrls(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        List list = hosts;
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        // Three hosts give six entries, each host adding its https form then its videoapp form;
        // the route is joined with no separator, so it must start with its own slash.
        while (it.hasNext()) {
            String str = (String) it.next();
            arrayList.add("https://" + str + route);
            arrayList.add("videoapp://" + str + route);
        }
        return arrayList;
    }
}
