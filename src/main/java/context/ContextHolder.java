/*
 * Holds an ElevateApplication as a plain Context in a final field set once in the constructor.
 */
package context;

import android.content.Context;

import tv.accedo.elevate.app.ElevateApplication;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(ElevateApplication context) {
        this.context = context;
    }
}
