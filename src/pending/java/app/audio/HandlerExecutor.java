/*
 * Executor that posts every task to the given Handler whatever the kind, since all four branches
 * are identical. Tasks therefore run later on the handler's looper thread, never inline in
 * execute, and kind only tells instances apart.
 */
package app.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;
    public final int kind;

    public HandlerExecutor(int i, Handler handler) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.handler.post(runnable);
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
