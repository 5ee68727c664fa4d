/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): a cue point as the app
 * builds and reads it (app/di/SwitchLambda.kt, BrightcoveViewModel.getAdCuePoint): position in ms
 * or a position type, a cue point type and a properties map (e.g. "name").
 */
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class CuePoint {
    public enum PositionType {
        BEFORE,
        POINT_IN_TIME,
        AFTER
    }

    public enum CuePointType {
        AD,
        CODE
    }

    private final PositionType positionType;
    private final long position;
    private final CuePointType cuePointType;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, CuePointType cuePointType, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = 0L;
        this.cuePointType = cuePointType;
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
    }

    public CuePoint(long position, CuePointType cuePointType, Map<String, Object> properties) {
        this.positionType = PositionType.POINT_IN_TIME;
        this.position = position;
        this.cuePointType = cuePointType;
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public long getPositionLong() {
        return position;
    }

    public CuePointType getCuePointType() {
        return cuePointType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "CuePoint{" + cuePointType + " " + positionType + " " + position + " " + properties + "}";
    }
}
