/*
 * Holds a ShowDetailState and an exception so the pair can be delivered later to a
 * PlayerEventListener, with an integer fixed at construction choosing which of four error
 * callbacks receives it.
 */
package app.events;

import util.ListenerInvocation;

public final class ErrorEventInvoker implements ListenerInvocation {
    public final int type;
    public final ShowDetailState source;
    public final Exception error;

    public ErrorEventInvoker(ShowDetailState source, Exception error, int client) {
        // The constructor's last argument becomes the selector: 0 calls onError, 1 onSourceError,
        // 2 onRendererError, and any other value onSessionError.
        this.type = client;
        this.source = source;
        this.error = error;
    }

    @Override
    public final void invoke(Object _listener) {
        switch (type) {
            case 0 -> {
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onError(source, error);
            }

            case 1 -> {
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onSourceError(source, error);
            }

            case 2 -> {
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onRendererError(source, error);
            }

            default -> {
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onSessionError(source, error);
            }
        }
    }
}
