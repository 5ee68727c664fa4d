package app.mapping;

import uc.f_2;

/**
 * Holds the normalizer given at construction in a final field.
 */
public final class ContainerToDomainMapper {

    public final ImageUrlNormalizer assetItemToDomainMapper;

    public ContainerToDomainMapper(ImageUrlNormalizer assetItemToDomainMapper) {
        f_2.a1(assetItemToDomainMapper, "assetItemToDomainMapper");
        this.assetItemToDomainMapper = assetItemToDomainMapper;
    }
}
