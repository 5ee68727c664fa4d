/*
 * Marker interface that adds no members to DefaultLifecycleObserver.
 */
package app.ui.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface ScreenLifecycleObserver extends DefaultLifecycleObserver {}
