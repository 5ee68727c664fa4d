package common;

/**
 * The My List button states of a detail page (InitialButtonState, DeselectEvent, ClearSelectionEvent,
 * SelectAssetEvent): a sealed-event base with no members of its own.
 */
public abstract class ContentSource {
}
