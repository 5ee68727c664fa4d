package app.playback;

/**
 * States of the skip-intro button (SkipIntroButtonController): DISABLED until the intro segment
 * is reached or sought to, ENABLE while its countdown runs, PAUSED while an ad interrupts it, and
 * ON_CONTROLS_VISIBILITY once it only follows the controls' visibility.
 */
public enum ButtonState {
    DISABLED,
    ENABLE,
    PAUSED,
    ON_CONTROLS_VISIBILITY
}
