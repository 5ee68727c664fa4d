/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): thrown by
 * ExoPlayerSourceSelector.selectSource when a video has no playable source.
 */
package com.brightcove.player.controller;

public class NoSourceFoundException extends Exception {
    public NoSourceFoundException() {
        super("No playable source found");
    }

    public NoSourceFoundException(String message) {
        super(message);
    }
}
