/*
 * Wraps one PageToDomainMapper, rejected when null, in a public final field so callers can reach
 * it.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class PageMapperHolder {

    public final PageToDomainMapper pageToDomainMapper;

    public PageMapperHolder(PageToDomainMapper pageToDomainMapper) {
        Intrinsics.checkNotNullParameter(pageToDomainMapper, "pageToDomainMapper");
        this.pageToDomainMapper = pageToDomainMapper;
    }

}
