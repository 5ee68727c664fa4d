/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the sources of one delivery
 * type; getSources() is a HashSet, as BrightcoveViewModel casts it.
 */
package com.brightcove.player.model;

import java.util.HashSet;
import java.util.Set;

public class SourceCollection {
    private final HashSet<Source> sources;
    private final DeliveryType deliveryType;

    public SourceCollection(Set<Source> sources, DeliveryType deliveryType) {
        this.sources = sources == null ? new HashSet<>() : new HashSet<>(sources);
        this.deliveryType = deliveryType;
    }

    public Set<Source> getSources() {
        return sources;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }
}
