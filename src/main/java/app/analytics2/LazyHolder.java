/*
 * Lazily builds one Analytics from a one-shot factory. Double-checked locking lets concurrent
 * resolve callers share a single instance.
 */
package app.analytics2;

import app.contentblocked.ContentBlockingVariantLambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyHolder
{
    /**
     * Volatile makes the instance written inside the lock visible to the unlocked first read in
     * resolve.
     */
    public volatile Analytics instance;
    public Function1 factory;
    
    public LazyHolder(final ContentBlockingVariantLambda factory) {
        this.factory = factory;
    }
    
    // Creates the instance once under the lock, then releases the factory.
    public final Analytics resolve(final Function1 argument) {
        Analytics invoke;
        if ((invoke = this.instance) == null) {
            synchronized (this) {
                if ((invoke = this.instance) == null) {
                    final Function1 factory = this.factory;
                    // The factory becomes null only after an instance is stored, so this check
                    // holds on first creation.
                    Intrinsics.checkNotNull((Object)factory);
                    // The argument given to the first successful resolve decides the instance, and
                    // later arguments are ignored.
                    invoke = (Analytics)factory.invoke((Object)argument);
                    this.instance = invoke;
                    this.factory = null;
                }
            }
        }
        return invoke;
    }
}
