package app.mapping;

import uc.f_2;

/**
 * Holds one PageToDomainMapper, fixed at construction by a final field.
 */
public final class PageMapperHolder {

    public final PageToDomainMapper pageToDomainMapper;

    public PageMapperHolder(PageToDomainMapper pageToDomainMapper) {
        f_2.a1(pageToDomainMapper, "pageToDomainMapper");
        this.pageToDomainMapper = pageToDomainMapper;
    }

}
