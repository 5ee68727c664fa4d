/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): one playable source. The
 * properties map holds "url", "deliveryType", "key_systems" (HashMap of key system name to a
 * HashMap such as {"license_url": ...}) and the playback API's other source fields as given
 * (e.g. "profiles", "codecs"), as BrightcoveViewModel.applyVideoSource reads them.
 */
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Source {
    private final Map<String, Object> properties;

    public Source(Map<String, Object> properties) {
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public Source(String url, DeliveryType deliveryType) {
        this(new HashMap<>());
        properties.put("url", url);
        properties.put("deliveryType", deliveryType);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getUrl() {
        Object url = properties.get("url");
        return url == null ? null : url.toString();
    }

    public DeliveryType getDeliveryType() {
        Object type = properties.get("deliveryType");
        return type instanceof DeliveryType ? (DeliveryType) type : DeliveryType.UNKNOWN;
    }

    @Override
    public String toString() {
        return "Source{" + properties + "}";
    }
}
