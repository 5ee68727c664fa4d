/*
 * Holds one shared Json instance built from Json.Default and configured by JsonSetup.
 */
package app.model;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import app.brightcove.serializer.JsonSetup;

public abstract class Defaults {

    public static final Json fallback = JsonKt.Json(Json.Default, new JsonSetup(null, 1));
}
