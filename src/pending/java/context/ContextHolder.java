package context;

import android.content.Context;

import app.AppContext;

/**
 * Keeps an AppContext, typed as a plain Android Context.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(AppContext context) {
        this.context = context;
    }
}
