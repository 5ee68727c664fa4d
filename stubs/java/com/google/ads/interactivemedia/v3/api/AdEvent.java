/*
 * Stand-in for the Google IMA SDK (not served by Maven Central): an ad event as the app reads it
 * (the ad of an "adStarted" event of the Brightcove IMA plugin).
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    Ad getAd();
}
