/*
 * Holds one ImageUrlNormalizer, checked for null on construction; it defines no mapping logic of
 * its own.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerToDomainMapper {

    public final ImageUrlNormalizer assetItemToDomainMapper;

    public ContainerToDomainMapper(ImageUrlNormalizer assetItemToDomainMapper) {
        Intrinsics.checkNotNullParameter(assetItemToDomainMapper, "assetItemToDomainMapper");
        this.assetItemToDomainMapper = assetItemToDomainMapper;
    }
}
