/*
 * Function applied to a grid scope that lays out the titles list and, optionally, a footer. invoke
 * null-checks the captured list and click handler, passes the scope, the title count and a
 * SearchBackdropItems built from columns, list and handler to a0.z_2.i, then adds the footer
 * through the scope's o method when hasFooter is set.
 */
package search;

import java.util.List;

import app.brightcove.serializer.RetryBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyGridContent implements Function1 {
    public final List titlesList;
    public final boolean hasFooter;
    public final Function1 onAssetClicked;
    /**
     * Used only by SearchBackdropItems; spacing below is used only by the footer's RetryBlock.
     */
    public final int columns;
    public final int spacing;

    public LazyGridContent(List titlesList, boolean z, Function1 assetClickHandler, int i, int i2) {
        this.titlesList = titlesList;
        this.hasFooter = z;
        this.onAssetClicked = assetClickHandler;
        this.columns = i;
        this.spacing = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        b0.c0_2 lazyGridScope = (b0.c0_2) obj;
        List list = this.titlesList;
        Intrinsics.checkNotNullParameter(list, "$titlesList");
        Function1 assetClickHandler = this.onAssetClicked;
        Intrinsics.checkNotNullParameter(assetClickHandler, "$onAssetClicked");
        Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
        // Passes the list size taken at this call; SearchBackdropItems receives the same list.
        int size = list.size();
        SearchBackdropItems searchBackdropItems = new SearchBackdropItems(this.columns, list, assetClickHandler);
        a0.z_2.i(lazyGridScope, size, new u0.c_2(-251351588, searchBackdropItems, true));
        // Appends a single footer item after the titles.
        if (this.hasFooter) {
            RetryBlock retryBlock = new RetryBlock(this.spacing, 2);
            // The footer content is SearchLambdas.secondLambda, one static value shared by every
            // call.
            u0.c_2 footer = SearchLambdas.secondLambda;
            ((b0.j_2) lazyGridScope).o(null, retryBlock, null, footer);
        }
        return Unit.INSTANCE;
    }
}
