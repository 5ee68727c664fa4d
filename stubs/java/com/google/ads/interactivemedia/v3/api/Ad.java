/*
 * Stand-in for the Google IMA SDK (not served by Maven Central): an ad as the app reads it
 * (its duration in seconds).
 */
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    double getDuration();
}
